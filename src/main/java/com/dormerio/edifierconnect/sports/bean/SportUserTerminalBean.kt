/*
 * Holds an sid, a tid and a name as one read-only value.
 */
package com.dormerio.edifierconnect.sports.bean

data class SportUserTerminalBean(
    val sid: Long,
    val tid: Long,
    val name: String
) {
    /**
     * Quotes only the name, e.g. SportUserTerminalBean(sid=1, tid=2, name='a').
     */
    override fun toString(): String {
        return "SportUserTerminalBean(sid=$sid, tid=$tid, name='$name')"
    }
}
