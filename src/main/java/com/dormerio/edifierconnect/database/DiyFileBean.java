package com.dormerio.edifierconnect.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.util.List;

/**
 * A DIY light-effect file of a device (by mac), with its preview links and colour choices.
 */
@Entity
public class DiyFileBean {
    /**
     * No autoGenerate: beans with the same id address the same row, so the id has to come with the
     * data.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String file_path;
    private String color;
    private String file_path_url;
    private String gif_url;
    private String icon_url;
    private String key;
    /**
     * Each entry is one effect with its own list of ColorValueBean colours, and each colour holds
     * channel values in value_arr.
     */
    private List<LightEffectColor> light_effect_color;
    /**
     * The address of the device the file belongs to.
     */
    private String mac;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFile_path_url() {
        return file_path_url;
    }

    public void setFile_path_url(String file_path_url) {
        this.file_path_url = file_path_url;
    }

    public String getGif_url() {
        return gif_url;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<LightEffectColor> getLight_effect_color() {
        return light_effect_color;
    }

    public void setLight_effect_color(List<LightEffectColor> light_effect_color) {
        this.light_effect_color = light_effect_color;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
