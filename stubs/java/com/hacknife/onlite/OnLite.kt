// Stand-in for the OnLite library's table access class (com.hacknife.onlite, not served by the
// Maven registry), written from its callers. A subclass names its table and schema version and
// maps objects to rows; this class runs the SQL on an Android SQLite database. Values always go
// in as bound arguments.
package com.hacknife.onlite

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.File

abstract class OnLite<T> {
    @JvmField
    protected var tableName: String = ""

    /** Schema version of the table. When the stored one differs, the table is dropped and made anew. */
    @JvmField
    protected var version: Int = 0

    private var database: SQLiteDatabase? = null

    protected abstract fun createObject(cursor: Cursor): T

    protected abstract fun createContentValues(t: T?): ContentValues?

    /** Where-clause with `?` for each set field of t; null matches every row. */
    protected abstract fun createSelection(t: T?): String?

    protected abstract fun createSelectionArgv(t: T?): Array<String>?

    protected abstract fun createTable(): String

    /** Opens (or creates) the table's database file in dir; OnLiteFactory calls this once. */
    fun openDatabase(dir: String) {
        val db = SQLiteDatabase.openOrCreateDatabase(File(dir, "$tableName.db"), null)
        if (db.version != version) {
            db.execSQL("DROP TABLE IF EXISTS $tableName")
            db.version = version
        }
        db.execSQL(createTable())
        database = db
    }

    fun closeDatabase() {
        database?.close()
        database = null
    }

    private fun db(): SQLiteDatabase =
        database ?: throw IllegalStateException("$tableName is not open: use OnLiteFactory.create")

    /**
     * Rows matching the set fields of t (all rows for null), further narrowed by whereClause and
     * whereArgs when given, sorted by orderBy.
     */
    @JvmOverloads
    fun select(
        t: T?,
        whereClause: String? = null,
        whereArgs: Array<String>? = null,
        orderBy: String? = null,
        desc: Boolean = false
    ): MutableList<T> {
        val where = where(t, whereClause, whereArgs)
        val order = orderBy?.let { if (desc) "$it DESC" else it }
        db().query(tableName, null, where.first, where.second, null, null, order).use { cursor ->
            val list = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) list.add(createObject(cursor))
            return list
        }
    }

    /** Deletes the rows matching the set fields of t, or every row for null. */
    fun delete(t: T?): Int = db().delete(tableName, createSelection(t), createSelectionArgv(t))

    /** Writes the set fields of t into the rows matching where; returns how many rows changed. */
    fun updata(t: T, where: T?): Int {
        val values = createContentValues(t)
        if (values == null || values.size() == 0) return 0
        return db().update(tableName, values, createSelection(where), createSelectionArgv(where))
    }

    /** Updates the rows matching where, or inserts t when none does. */
    fun updataOrInsert(t: T, where: T?) {
        val db = db()
        db.beginTransaction()
        try {
            if (updata(t, where) == 0) {
                val values = createContentValues(t)
                if (values != null && values.size() > 0) db.insertOrThrow(tableName, null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun where(t: T?, clause: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val selection = createSelection(t)
        val selectionArgs = createSelectionArgv(t)
        if (clause == null) return Pair(selection, selectionArgs)
        if (selection == null) return Pair(clause, args)
        return Pair("($selection) and ($clause)", (selectionArgs ?: emptyArray()) + (args ?: emptyArray()))
    }
}
