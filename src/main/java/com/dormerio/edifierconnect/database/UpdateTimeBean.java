package com.dormerio.edifierconnect.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The UpdateTime value last seen for a request path in one country.
 */
@Entity
public class UpdateTimeBean {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String time;
    private String url;
    private String country;

    /**
     * The no-argument constructor Room uses to build rows read from the table.
     */
    public UpdateTimeBean() {
    }

    /**
     * Room ignores this constructor. The arguments come in the order url, time, country, and id
     * stays 0 so an insert assigns one.
     */
    @Ignore
    public UpdateTimeBean(String url, String time, String country) {
        this.url = url;
        this.time = time;
        this.country = country;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
