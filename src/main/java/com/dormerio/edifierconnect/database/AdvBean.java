/*
 * Carries one flat record between layers as a mutable bean: a no-argument constructor plus a
 * getter and setter per field, with no checks and no derived values, so every field reads back
 * exactly what was last set. It implements Serializable, and every field is a primitive or a
 * String, so a whole instance can go through Java serialization. Nothing here keeps the text time
 * fields and the int timestamp fields in step, so callers that set one pair must set the other
 * themselves.
 */
package com.dormerio.edifierconnect.database;

import java.io.Serializable;

public class AdvBean implements Serializable {

    private int id;
    private int event;
    private String img;
    private String app;
    private String title;
    private String title_text_color;
    private String remark;
    private int weight;
    /**
     * Defaults to false, so a bean built with the no-argument constructor reads as unpublished
     * until it is set.
     */
    private boolean publish;
    /**
     * Start and end times are held as raw text; this class never parses or compares them.
     */
    private String publish_start_time;
    private String publish_end_time;
    private String route_path;
    private boolean auth;
    private int show_area;
    private String create_time;
    /**
     * Numeric counterparts of the two text times, stored as int; they are independent fields, so a
     * value set here is not reflected in the text form, or the reverse.
     */
    private int publish_start_timestamp;
    private int publish_end_timestamp;

    /**
     * These two fields and their accessors sit apart from the rest but behave the same way: plain
     * storage, null until set.
     */
    private String link_title;
    private String link_type;

    public void setLink_title(String link_title) {
        this.link_title = link_title;
    }

    public String getLink_title() {
        return link_title;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    /**
     * Leaves every field at its Java default: 0 for ints, false for booleans and null for Strings.
     */
    public AdvBean() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle_text_color() {
        return title_text_color;
    }

    public void setTitle_text_color(String title_text_color) {
        this.title_text_color = title_text_color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public String getPublish_start_time() {
        return publish_start_time;
    }

    public void setPublish_start_time(String publish_start_time) {
        this.publish_start_time = publish_start_time;
    }

    public String getPublish_end_time() {
        return publish_end_time;
    }

    public void setPublish_end_time(String publish_end_time) {
        this.publish_end_time = publish_end_time;
    }

    public String getRoute_path() {
        return route_path;
    }

    public void setRoute_path(String route_path) {
        this.route_path = route_path;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public int getShow_area() {
        return show_area;
    }

    public void setShow_area(int show_area) {
        this.show_area = show_area;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPublish_start_timestamp() {
        return publish_start_timestamp;
    }

    public void setPublish_start_timestamp(int publish_start_timestamp) {
        this.publish_start_timestamp = publish_start_timestamp;
    }

    public int getPublish_end_timestamp() {
        return publish_end_timestamp;
    }

    public void setPublish_end_timestamp(int publish_end_timestamp) {
        this.publish_end_timestamp = publish_end_timestamp;
    }
}
