#!/usr/bin/env python3
"""Keeps excluded-sources.txt: compile; add every file with a compile error to excluded-sources.txt; repeat until the build is green.
Usage: exclude-loop.py [--reset] [--kt]   (--kt adds only Kotlin files, to reach javac's errors)   (--reset starts from an empty list: the list can only shrink then)."""
import re, subprocess, sys, os
root = subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip()
os.chdir(root)
LIST = 'excluded-sources.txt'
if '--reset' in sys.argv:
    open(LIST,'w').close()
pat = re.compile(r'/target/(?:test-)?src/([^\s:]+\.(?:kt|java))')
for it in range(40):
    r = subprocess.run(['mvn','-B','-o','-q','test-compile'],capture_output=True,text=True)
    out = r.stdout + r.stderr
    open('target/exclude-loop-last.log','w').write(out)
    if r.returncode == 0:
        print('green after', it, 'rounds'); break
    bad = set()
    for line in out.splitlines():
        if 'ERROR' in line or 'error:' in line:
            m = pat.search(line)
            if m and '/R.java' not in m.group(1) and not ('--kt' in sys.argv and m.group(1).endswith('.java')):
                bad.add(m.group(1))
    cur = set(l.strip() for l in open(LIST) if l.strip())
    new = bad - cur
    print('round', it, 'errors in', len(bad), 'files, new', len(new), flush=True)
    if not new:
        if '--kt' in sys.argv: print('kotlin green; javac errors in target/exclude-loop-last.log'); sys.exit(0)
        print(out[-3000:]); sys.exit(1)
    with open(LIST,'w') as f:
        f.write(''.join(p+'\n' for p in sorted(cur|new)))
