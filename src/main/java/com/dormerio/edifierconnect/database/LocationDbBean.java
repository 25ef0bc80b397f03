package com.dormerio.edifierconnect.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recorded position of a headphone, stored locally and uploaded to the server.
 */
@Entity
public class LocationDbBean {
    /**
     * Leave the id at 0 for a new reading. A bean that carries an existing id replaces that row,
     * because the DAO inserts with REPLACE.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String mac;
    private String model;
    private String name;
    private int user_id;
    /**
     * Coordinates are kept as text, in the form the caller wrote them; nothing here parses them.
     */
    private String longitude;
    private String latitude;
    private String address;
    /**
     * 1 when the device was connected at the time of the reading, 0 when not.
     */
    private int state;
    /**
     * Stored as text, so rows are ordered by id, not by this time.
     */
    private String create_time;
    private String imageLink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    @Override
    public String toString() {
        // Leaves out imageLink, so logged readings do not show the picture link.
        return "LocationDbBean{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", user_id=" + user_id +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", address='" + address + '\'' +
                ", state=" + state +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
