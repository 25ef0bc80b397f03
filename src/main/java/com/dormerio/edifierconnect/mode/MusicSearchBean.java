package com.dormerio.edifierconnect.mode;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One music search keyword of a user and the time it was last searched.
 */
@Entity
public class MusicSearchBean {
    /**
     * With autoGenerate, an id of 0 at insert lets SQLite choose the next key, so new beans leave
     * it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int userid;
    private String keyword;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
