// Stand-in for the OnLite library's factory (com.hacknife.onlite, not served by the Maven
// registry), written from its callers: init(dir) sets the folder for the database files, and
// create(SomeLite::class.java) hands back the one open instance of that table class.
package com.hacknife.onlite

object OnLiteFactory {
    private var dir: String? = null
    private val lites = HashMap<Class<*>, OnLite<*>>()

    @JvmStatic
    @Synchronized
    fun init(path: String) {
        if (path == dir) return
        lites.values.forEach { it.closeDatabase() }
        lites.clear()
        dir = path
    }

    @JvmStatic
    @Synchronized
    fun <T, L : OnLite<T>> create(clazz: Class<L>): L {
        val path = dir ?: throw IllegalStateException("OnLiteFactory.init must be called first")
        @Suppress("UNCHECKED_CAST")
        return lites.getOrPut(clazz) {
            clazz.getDeclaredConstructor().newInstance().also { it.openDatabase(path) }
        } as L
    }
}
