/*
 * Maps Adv objects to and from rows of the adv SQLite table through the OnLite base class hooks.
 * Each hook walks the same twelve fields in the same order: createObject reads every column from a
 * cursor, createContentValues writes only non-null fields, and createSelection with
 * createSelectionArgv build a WHERE clause and its bound values from the non-null fields. A partly
 * filled Adv therefore acts as a query pattern. The Adv id lives in the adv_id column; adv_id,
 * show_count and event are integers, the rest text.
 */
package com.dormerio.edifierconnect.neobuds_s.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.hacknife.onlite.OnLite;

import java.util.ArrayList;
import java.util.List;

public class AdvLite extends OnLite<Adv> {

    /**
     * Table name and version go into fields inherited from OnLite.
     */
    public AdvLite() {
        tableName = "adv";
        version = 3;
    }

    @Override
    protected Adv createObject(Cursor cursor) {
        Adv adv = new Adv();
        adv.setApp(cursor.getString(cursor.getColumnIndex("app")));
        adv.setImg(cursor.getString(cursor.getColumnIndex("img")));
        adv.setTitle_text_color(cursor.getString(cursor.getColumnIndex("title_text_color")));
        adv.setAuth(cursor.getString(cursor.getColumnIndex("auth")));
        adv.setPublish(cursor.getString(cursor.getColumnIndex("publish")));
        adv.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
        adv.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
        // The three integer columns go through getIntOrNull so that a NULL cell becomes a null
        // Integer, matching how createContentValues leaves null fields unwritten.
        adv.setId(getIntOrNull(cursor, "adv_id"));
        adv.setShow_count(getIntOrNull(cursor, "show_count"));
        adv.setEvent(getIntOrNull(cursor, "event"));
        adv.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        adv.setRoute_path(cursor.getString(cursor.getColumnIndex("route_path")));
        return adv;
    }

    /**
     * Reads an integer column, returning null when the stored value is SQL NULL instead of calling
     * getInt on it. The column must be present in the cursor, since getColumnIndex gives -1 for a
     * name it does not have.
     */
    private static Integer getIntOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    @Override
    protected ContentValues createContentValues(Adv adv) {
        // A null Adv yields null rather than an empty ContentValues; the two selection hooks do
        // the same.
        if (adv == null) return null;
        ContentValues contentValues = new ContentValues();
        if (adv.getApp() != null)
            contentValues.put("app", adv.getApp());
        if (adv.getImg() != null)
            contentValues.put("img", adv.getImg());
        if (adv.getTitle_text_color() != null)
            contentValues.put("title_text_color", adv.getTitle_text_color());
        if (adv.getAuth() != null)
            contentValues.put("auth", adv.getAuth());
        if (adv.getPublish() != null)
            contentValues.put("publish", adv.getPublish());
        if (adv.getWeight() != null)
            contentValues.put("weight", adv.getWeight());
        if (adv.getRemark() != null)
            contentValues.put("remark", adv.getRemark());
        // The model's id is stored under adv_id, not id.
        if (adv.getId() != null)
            contentValues.put("adv_id", adv.getId());
        if (adv.getShow_count() != null)
            contentValues.put("show_count", adv.getShow_count());
        if (adv.getEvent() != null)
            contentValues.put("event", adv.getEvent());
        if (adv.getTitle() != null)
            contentValues.put("title", adv.getTitle());
        if (adv.getRoute_path() != null)
            contentValues.put("route_path", adv.getRoute_path());
        return contentValues;
    }

    @Override
    protected String createSelection(Adv adv) {
        if (adv == null) return null;
        // Starting from 1 = 1 lets each present field append and column = ?; an Adv with only app
        // "a" and event 2 gives "1 = 1 and app = ? and event = ? ".
        StringBuilder stringBuilder = new StringBuilder("1 = 1 ");
        if (adv.getApp() != null)
            stringBuilder.append("and app = ? ");
        if (adv.getImg() != null)
            stringBuilder.append("and img = ? ");
        if (adv.getTitle_text_color() != null)
            stringBuilder.append("and title_text_color = ? ");
        if (adv.getAuth() != null)
            stringBuilder.append("and auth = ? ");
        if (adv.getPublish() != null)
            stringBuilder.append("and publish = ? ");
        if (adv.getWeight() != null)
            stringBuilder.append("and weight = ? ");
        if (adv.getRemark() != null)
            stringBuilder.append("and remark = ? ");
        if (adv.getId() != null)
            stringBuilder.append("and adv_id = ? ");
        if (adv.getShow_count() != null)
            stringBuilder.append("and show_count = ? ");
        if (adv.getEvent() != null)
            stringBuilder.append("and event = ? ");
        if (adv.getTitle() != null)
            stringBuilder.append("and title = ? ");
        if (adv.getRoute_path() != null)
            stringBuilder.append("and route_path = ? ");
        return stringBuilder.toString();
    }

    /**
     * Values must follow the exact field order of createSelection, since placeholders bind by
     * position; for the example there, app "a" and event 2 give ["a", "2"], with integers turned
     * into text by String.valueOf.
     */
    @Override
    protected String[] createSelectionArgv(Adv adv) {
        if (adv == null) return null;
        List<String> argv = new ArrayList<>();
        if (adv.getApp() != null)
            argv.add(String.valueOf(adv.getApp()));
        if (adv.getImg() != null)
            argv.add(String.valueOf(adv.getImg()));
        if (adv.getTitle_text_color() != null)
            argv.add(String.valueOf(adv.getTitle_text_color()));
        if (adv.getAuth() != null)
            argv.add(String.valueOf(adv.getAuth()));
        if (adv.getPublish() != null)
            argv.add(String.valueOf(adv.getPublish()));
        if (adv.getWeight() != null)
            argv.add(String.valueOf(adv.getWeight()));
        if (adv.getRemark() != null)
            argv.add(String.valueOf(adv.getRemark()));
        if (adv.getId() != null)
            argv.add(String.valueOf(adv.getId()));
        if (adv.getShow_count() != null)
            argv.add(String.valueOf(adv.getShow_count()));
        if (adv.getEvent() != null)
            argv.add(String.valueOf(adv.getEvent()));
        if (adv.getTitle() != null)
            argv.add(String.valueOf(adv.getTitle()));
        if (adv.getRoute_path() != null)
            argv.add(String.valueOf(adv.getRoute_path()));
        return argv.toArray(new String[0]);
    }

    /**
     * Column names and order match those read in createObject; the three integer fields are
     * declared int(32), and every column defaults to NULL.
     */
    @Override
    protected String createTable() {
        return "CREATE TABLE IF NOT EXISTS adv(app varchar(255) DEFAULT NULL,img varchar(255) DEFAULT NULL,title_text_color varchar(255) DEFAULT NULL,auth varchar(255) DEFAULT NULL,publish varchar(255) DEFAULT NULL,weight varchar(255) DEFAULT NULL,remark varchar(255) DEFAULT NULL,adv_id int(32) DEFAULT NULL,show_count int(32) DEFAULT NULL,event int(32) DEFAULT NULL,title varchar(255) DEFAULT NULL,route_path varchar(255) DEFAULT NULL)";
    }

}
