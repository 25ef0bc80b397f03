/*
 * Maps UpdateTime objects, each a time string and a url string, to and from rows of an updateTime
 * SQLite table through the OnLite base class hooks. A field left null is neither written nor used
 * as a filter.
 */
package com.dormerio.edifierconnect.neobuds_s.http;

import android.content.ContentValues;
import android.database.Cursor;

import com.hacknife.onlite.OnLite;

import java.util.ArrayList;
import java.util.List;

public class UpdateTimeLite extends OnLite<UpdateTime> {

    /**
     * Sets the inherited table name and version that the base class reads.
     */
    public UpdateTimeLite() {
        tableName = "updateTime";
        version = 0;
    }

    @Override
    protected UpdateTime createObject(Cursor cursor) {
        UpdateTime updateTime = new UpdateTime();
        updateTime.setTime(cursor.getString(cursor.getColumnIndex("time")));
        updateTime.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        return updateTime;
    }

    @Override
    protected ContentValues createContentValues(UpdateTime updateTime) {
        if (updateTime == null) return null;
        ContentValues contentValues = new ContentValues();
        if (updateTime.getTime() != null)
            contentValues.put("time", updateTime.getTime());
        if (updateTime.getUrl() != null)
            contentValues.put("url", updateTime.getUrl());
        return contentValues;
    }

    @Override
    protected String createSelection(UpdateTime updateTime) {
        if (updateTime == null) return null;
        // The constant 1 = 1 lets every condition start with and; with both fields null the
        // selection is just 1 = 1, which matches every row.
        StringBuilder stringBuilder = new StringBuilder("1 = 1 ");
        if (updateTime.getTime() != null)
            stringBuilder.append("and time = ? ");
        if (updateTime.getUrl() != null)
            stringBuilder.append("and url = ? ");
        return stringBuilder.toString();
    }

    /**
     * Arguments are added in the same field order as createSelection appends its placeholders, so
     * each ? binds to its own value; time "t" with url null gives ["t"] for "1 = 1 and time = ? ".
     */
    @Override
    protected String[] createSelectionArgv(UpdateTime updateTime) {
        if (updateTime == null) return null;
        List<String> argv = new ArrayList<>();
        if (updateTime.getTime() != null)
            argv.add(String.valueOf(updateTime.getTime()));
        if (updateTime.getUrl() != null)
            argv.add(String.valueOf(updateTime.getUrl()));
        return argv.toArray(new String[0]);
    }

    @Override
    protected String createTable() {
        return "CREATE TABLE IF NOT EXISTS updateTime(time varchar(255) DEFAULT NULL,url varchar(255) DEFAULT NULL)";
    }

}
