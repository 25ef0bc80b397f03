package com.dormerio.library.service.file;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the app's private data folder without a Context, for when external storage cannot be
 * used: the package name is read from the APK path of this class's loader
 * (/data/app/[...]/<package>-<suffix>/base.apk) and gives /data/data/<package>/cache. When that
 * folder cannot be found or written, the JVM temp folder is used.
 */
public class AppDataDirGuesser {

    private static final Pattern APK_PATH = Pattern.compile("/data/app/(?:[^/]+/)?([A-Za-z][\\w.]*)-[^/]*/");

    /**
     * The guessed cache folder.
     */
    public File guess() {
        ClassLoader loader = AppDataDirGuesser.class.getClassLoader();
        Matcher matcher = APK_PATH.matcher(String.valueOf(loader));
        while (matcher.find()) {
            File dir = new File("/data/data/" + matcher.group(1) + "/cache");
            if (dir.isDirectory() && dir.canWrite()) {
                return dir;
            }
        }
        return new File(System.getProperty("java.io.tmpdir", "/tmp"));
    }

    /**
     * The folder name inside the guessed cache folder (not created).
     */
    public File guess(String name) {
        return new File(guess(), name);
    }
}
