/*
 * Maps MusicGroupH180Plus entities to and from rows of the musicGroupH180Plus SQLite table for the
 * OnLite base class, which gets the table name and version through inherited fields set in the
 * constructor. createObject reads a cursor row into a new entity, and createContentValues writes
 * the entity's non-null fields. createSelection and createSelectionArgv turn those same non-null
 * fields into an equality filter and its bound arguments. A null entity makes these three builders
 * return null. createTable supplies the schema whose column names every other method relies on.
 */
package com.dormerio.edifierconnect.h180plus.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hacknife.onlite.OnLite;

import java.util.ArrayList;
import java.util.List;

public class MusicGroupH180PlusLite extends OnLite<MusicGroupH180Plus> {
    public MusicGroupH180PlusLite() {
        tableName = "musicGroupH180Plus";
        version = 4;
    }

    @Override
    protected MusicGroupH180Plus createObject(Cursor cursor) {
        MusicGroupH180Plus musicGroupH180Plus = new MusicGroupH180Plus();
        musicGroupH180Plus.setGroup_name_lang(cursor.getString(cursor.getColumnIndex("music_group_name_lang")));
        musicGroupH180Plus.setGroup_info(cursor.getString(cursor.getColumnIndex("music_group_info")));
        musicGroupH180Plus.setGroup_name(cursor.getString(cursor.getColumnIndex("music_group_name")));
        musicGroupH180Plus.setGroup_cover_url(cursor.getString(cursor.getColumnIndex("music_group_cover_url")));
        musicGroupH180Plus.setId(cursor.getInt(cursor.getColumnIndex("music_id")));
        musicGroupH180Plus.setGroup_cover(cursor.getString(cursor.getColumnIndex("music_group_cover")));
        musicGroupH180Plus.setGroup_info_lang(cursor.getString(cursor.getColumnIndex("music_group_info_lang")));
        return musicGroupH180Plus;
    }

    @Override
    protected ContentValues createContentValues(MusicGroupH180Plus musicGroupH180Plus) {
        if (musicGroupH180Plus == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        // A null field is left out rather than written as NULL, so an entity with every field null
        // gives empty values.
        if (musicGroupH180Plus.getGroup_name_lang() != null) {
            values.put("music_group_name_lang", musicGroupH180Plus.getGroup_name_lang());
        }

        if (musicGroupH180Plus.getGroup_info() != null) {
            values.put("music_group_info", musicGroupH180Plus.getGroup_info());
        }

        if (musicGroupH180Plus.getGroup_name() != null) {
            values.put("music_group_name", musicGroupH180Plus.getGroup_name());
        }

        if (musicGroupH180Plus.getGroup_cover_url() != null) {
            values.put("music_group_cover_url", musicGroupH180Plus.getGroup_cover_url());
        }

        if (musicGroupH180Plus.getId() != null) {
            values.put("music_id", musicGroupH180Plus.getId());
        }

        if (musicGroupH180Plus.getGroup_cover() != null) {
            values.put("music_group_cover", musicGroupH180Plus.getGroup_cover());
        }

        if (musicGroupH180Plus.getGroup_info_lang() != null) {
            values.put("music_group_info_lang", musicGroupH180Plus.getGroup_info_lang());
        }

        return values;
    }

    @Override
    protected String createSelection(MusicGroupH180Plus musicGroupH180Plus) {
        if (musicGroupH180Plus == null) {
            return null;
        }

        // The always-true 1 = 1 lets each field add its clause with a leading and. The tests and
        // their order must match createSelectionArgv so the nth ? binds the nth argument. For
        // example, group_name "Pop" and id 7 give "1 = 1 and music_group_name = ? and music_id = ?
        // ". An entity with all fields null gives just "1 = 1 ", which matches every row.
        StringBuilder selection = new StringBuilder();
        selection.append("1 = 1 ");
        if (musicGroupH180Plus.getGroup_name_lang() != null) {
            selection.append("and music_group_name_lang = ? ");
        }

        if (musicGroupH180Plus.getGroup_info() != null) {
            selection.append("and music_group_info = ? ");
        }

        if (musicGroupH180Plus.getGroup_name() != null) {
            selection.append("and music_group_name = ? ");
        }

        if (musicGroupH180Plus.getGroup_cover_url() != null) {
            selection.append("and music_group_cover_url = ? ");
        }

        if (musicGroupH180Plus.getId() != null) {
            selection.append("and music_id = ? ");
        }

        if (musicGroupH180Plus.getGroup_cover() != null) {
            selection.append("and music_group_cover = ? ");
        }

        if (musicGroupH180Plus.getGroup_info_lang() != null) {
            selection.append("and music_group_info_lang = ? ");
        }

        return selection.toString();
    }

    @Override
    protected String[] createSelectionArgv(MusicGroupH180Plus musicGroupH180Plus) {
        if (musicGroupH180Plus == null) {
            return null;
        }

        // Every argument is a string, so the id becomes its decimal text, for example 7 becomes
        // "7". SQLite applies numeric affinity to that text when comparing it with the
        // INTEGER-affinity music_id column.
        List<String> selectionArgv = new ArrayList<>();
        if (musicGroupH180Plus.getGroup_name_lang() != null) {
            selectionArgv.add(String.valueOf(musicGroupH180Plus.getGroup_name_lang()));
        }

        if (musicGroupH180Plus.getGroup_info() != null) {
            selectionArgv.add(String.valueOf(musicGroupH180Plus.getGroup_info()));
        }

        if (musicGroupH180Plus.getGroup_name() != null) {
            selectionArgv.add(String.valueOf(musicGroupH180Plus.getGroup_name()));
        }

        if (musicGroupH180Plus.getGroup_cover_url() != null) {
            selectionArgv.add(String.valueOf(musicGroupH180Plus.getGroup_cover_url()));
        }

        if (musicGroupH180Plus.getId() != null) {
            selectionArgv.add(String.valueOf(musicGroupH180Plus.getId()));
        }

        if (musicGroupH180Plus.getGroup_cover() != null) {
            selectionArgv.add(String.valueOf(musicGroupH180Plus.getGroup_cover()));
        }

        if (musicGroupH180Plus.getGroup_info_lang() != null) {
            selectionArgv.add(String.valueOf(musicGroupH180Plus.getGroup_info_lang()));
        }

        return selectionArgv.toArray(new String[0]);
    }

    @Override
    protected String createTable() {
        // IF NOT EXISTS makes a repeat call a no-op. There is no primary key, every column is
        // nullable, and SQLite gives varchar(255) TEXT affinity and int(32) INTEGER affinity
        // without enforcing the lengths.
        return "CREATE TABLE IF NOT EXISTS musicGroupH180Plus(music_group_name_lang varchar(255) DEFAULT NULL,music_group_info varchar(255) DEFAULT NULL,music_group_name varchar(255) DEFAULT NULL,music_group_cover_url varchar(255) DEFAULT NULL,music_id int(32) DEFAULT NULL,music_group_cover varchar(255) DEFAULT NULL,music_group_info_lang varchar(255) DEFAULT NULL)";
    }
}
