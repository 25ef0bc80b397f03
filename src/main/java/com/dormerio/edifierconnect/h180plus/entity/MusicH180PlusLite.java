/*
 * Maps MusicH180Plus entities to and from rows of the musicH180Plus SQLite table for the OnLite
 * base class, with the table name and version set on inherited fields in the constructor. Every
 * method handles the same thirteen fields the same way. createObject copies a cursor row into a
 * new entity, createContentValues writes the non-null fields, and createSelection and
 * createSelectionArgv build a where clause and its arguments from those same fields. A null entity
 * makes the three builders return null, and the column names must agree across all methods and the
 * CREATE TABLE statement.
 */
package com.dormerio.edifierconnect.h180plus.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hacknife.onlite.OnLite;

import java.util.ArrayList;
import java.util.List;

public class MusicH180PlusLite extends OnLite<MusicH180Plus> {
    public MusicH180PlusLite() {
        tableName = "musicH180Plus";
        version = 6;
    }

    @Override
    protected MusicH180Plus createObject(Cursor cursor) {
        // The cursor must contain every column named here, since getColumnIndex returns -1 for an
        // absent name.
        MusicH180Plus musicH180Plus = new MusicH180Plus();
        musicH180Plus.setAudio_name(cursor.getString(cursor.getColumnIndex("music_audio_name")));
        musicH180Plus.setAudio_info(cursor.getString(cursor.getColumnIndex("audio_info")));
        musicH180Plus.setAudio_cover_img_url(cursor.getString(cursor.getColumnIndex("audio_cover_img_url")));
        musicH180Plus.setAudio_name_lang(cursor.getString(cursor.getColumnIndex("music_audio_name_lang")));
        musicH180Plus.setGroup_name(cursor.getString(cursor.getColumnIndex("music_group_name")));
        musicH180Plus.setAudio_bg_img_url(cursor.getString(cursor.getColumnIndex("audio_bg_img_url")));
        musicH180Plus.setAudio_info_lang(cursor.getString(cursor.getColumnIndex("audio_info_lang")));
        // music_isLiked is a varchar column, so liked is read, written and compared as text.
        musicH180Plus.setLiked(cursor.getString(cursor.getColumnIndex("music_isLiked")));
        musicH180Plus.setAudio_icon_url(cursor.getString(cursor.getColumnIndex("audio_icon_url")));
        // total_duration, music_group_id and music_id go through getInt, and what that returns for
        // a NULL column is left to the cursor implementation. So a row stored without these values
        // may still come back with a number.
        musicH180Plus.setTotal_duration(cursor.getInt(cursor.getColumnIndex("total_duration")));
        musicH180Plus.setGroup_id(cursor.getInt(cursor.getColumnIndex("music_group_id")));
        musicH180Plus.setId(cursor.getInt(cursor.getColumnIndex("music_id")));
        musicH180Plus.setAudio_link_url(cursor.getString(cursor.getColumnIndex("audio_link_url")));
        return musicH180Plus;
    }

    @Override
    protected ContentValues createContentValues(MusicH180Plus musicH180Plus) {
        if (musicH180Plus == null) {
            return null;
        }

        // Only non-null fields are put, so writing a partly filled entity leaves the other columns
        // out of the values instead of setting them to NULL. An all-null entity yields empty
        // values.
        ContentValues values = new ContentValues();
        if (musicH180Plus.getAudio_name() != null) {
            values.put("music_audio_name", musicH180Plus.getAudio_name());
        }

        if (musicH180Plus.getAudio_info() != null) {
            values.put("audio_info", musicH180Plus.getAudio_info());
        }

        if (musicH180Plus.getAudio_cover_img_url() != null) {
            values.put("audio_cover_img_url", musicH180Plus.getAudio_cover_img_url());
        }

        if (musicH180Plus.getAudio_name_lang() != null) {
            values.put("music_audio_name_lang", musicH180Plus.getAudio_name_lang());
        }

        if (musicH180Plus.getGroup_name() != null) {
            values.put("music_group_name", musicH180Plus.getGroup_name());
        }

        if (musicH180Plus.getAudio_bg_img_url() != null) {
            values.put("audio_bg_img_url", musicH180Plus.getAudio_bg_img_url());
        }

        if (musicH180Plus.getAudio_info_lang() != null) {
            values.put("audio_info_lang", musicH180Plus.getAudio_info_lang());
        }

        if (musicH180Plus.getLiked() != null) {
            values.put("music_isLiked", musicH180Plus.getLiked());
        }

        if (musicH180Plus.getAudio_icon_url() != null) {
            values.put("audio_icon_url", musicH180Plus.getAudio_icon_url());
        }

        if (musicH180Plus.getTotal_duration() != null) {
            values.put("total_duration", musicH180Plus.getTotal_duration());
        }

        if (musicH180Plus.getGroup_id() != null) {
            values.put("music_group_id", musicH180Plus.getGroup_id());
        }

        if (musicH180Plus.getId() != null) {
            values.put("music_id", musicH180Plus.getId());
        }

        if (musicH180Plus.getAudio_link_url() != null) {
            values.put("audio_link_url", musicH180Plus.getAudio_link_url());
        }

        return values;
    }

    @Override
    protected String createSelection(MusicH180Plus musicH180Plus) {
        if (musicH180Plus == null) {
            return null;
        }

        // The always-true 1 = 1 lets every clause start with and, and an entity with all fields
        // null leaves just "1 = 1 ", matching every row. The tests and their order must stay in
        // step with createSelectionArgv so each ? binds to its own argument.
        StringBuilder selection = new StringBuilder();
        selection.append("1 = 1 ");
        if (musicH180Plus.getAudio_name() != null) {
            selection.append("and music_audio_name = ? ");
        }

        if (musicH180Plus.getAudio_info() != null) {
            selection.append("and audio_info = ? ");
        }

        if (musicH180Plus.getAudio_cover_img_url() != null) {
            selection.append("and audio_cover_img_url = ? ");
        }

        if (musicH180Plus.getAudio_name_lang() != null) {
            selection.append("and music_audio_name_lang = ? ");
        }

        if (musicH180Plus.getGroup_name() != null) {
            selection.append("and music_group_name = ? ");
        }

        if (musicH180Plus.getAudio_bg_img_url() != null) {
            selection.append("and audio_bg_img_url = ? ");
        }

        if (musicH180Plus.getAudio_info_lang() != null) {
            selection.append("and audio_info_lang = ? ");
        }

        if (musicH180Plus.getLiked() != null) {
            selection.append("and music_isLiked = ? ");
        }

        if (musicH180Plus.getAudio_icon_url() != null) {
            selection.append("and audio_icon_url = ? ");
        }

        if (musicH180Plus.getTotal_duration() != null) {
            selection.append("and total_duration = ? ");
        }

        if (musicH180Plus.getGroup_id() != null) {
            selection.append("and music_group_id = ? ");
        }

        if (musicH180Plus.getId() != null) {
            selection.append("and music_id = ? ");
        }

        if (musicH180Plus.getAudio_link_url() != null) {
            selection.append("and audio_link_url = ? ");
        }

        return selection.toString();
    }

    @Override
    protected String[] createSelectionArgv(MusicH180Plus musicH180Plus) {
        if (musicH180Plus == null) {
            return null;
        }

        // Worked case: group_id 3 and id 12, with everything else null, give the arguments ["3",
        // "12"] for the clause "1 = 1 and music_group_id = ? and music_id = ? ". SQLite applies
        // numeric affinity to these text arguments against the INTEGER-affinity columns, so "3"
        // matches a stored 3.
        List<String> selectionArgv = new ArrayList<>();
        if (musicH180Plus.getAudio_name() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_name()));
        }

        if (musicH180Plus.getAudio_info() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_info()));
        }

        if (musicH180Plus.getAudio_cover_img_url() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_cover_img_url()));
        }

        if (musicH180Plus.getAudio_name_lang() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_name_lang()));
        }

        if (musicH180Plus.getGroup_name() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getGroup_name()));
        }

        if (musicH180Plus.getAudio_bg_img_url() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_bg_img_url()));
        }

        if (musicH180Plus.getAudio_info_lang() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_info_lang()));
        }

        if (musicH180Plus.getLiked() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getLiked()));
        }

        if (musicH180Plus.getAudio_icon_url() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_icon_url()));
        }

        // String.valueOf turns the boxed integers into decimal text, because selection arguments
        // are bound as strings.
        if (musicH180Plus.getTotal_duration() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getTotal_duration()));
        }

        if (musicH180Plus.getGroup_id() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getGroup_id()));
        }

        if (musicH180Plus.getId() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getId()));
        }

        if (musicH180Plus.getAudio_link_url() != null) {
            selectionArgv.add(String.valueOf(musicH180Plus.getAudio_link_url()));
        }

        return selectionArgv.toArray(new String[0]);
    }

    @Override
    protected String createTable() {
        // IF NOT EXISTS makes the statement a no-op once the table exists. Every column defaults
        // to NULL and none is a key, so identical rows can coexist, and SQLite does not enforce
        // the varchar and int lengths.
        return "CREATE TABLE IF NOT EXISTS musicH180Plus(music_audio_name varchar(255) DEFAULT NULL,audio_info varchar(255) DEFAULT NULL,audio_cover_img_url varchar(255) DEFAULT NULL,music_audio_name_lang varchar(255) DEFAULT NULL,music_group_name varchar(255) DEFAULT NULL,audio_bg_img_url varchar(255) DEFAULT NULL,audio_info_lang varchar(255) DEFAULT NULL,music_isLiked varchar(255) DEFAULT NULL,audio_icon_url varchar(255) DEFAULT NULL,total_duration int(32) DEFAULT NULL,music_group_id int(32) DEFAULT NULL,music_id int(32) DEFAULT NULL,audio_link_url varchar(255) DEFAULT NULL)";
    }
}
