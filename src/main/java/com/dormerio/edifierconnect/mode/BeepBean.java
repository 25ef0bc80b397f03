package com.dormerio.edifierconnect.mode;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A start-up beep offered by the server: its name, sound file and picture.
 */
@Entity
public class BeepBean {
    @PrimaryKey
    private int id;
    private String name;
    /**
     * Paired with file_path_url and image_url below; each form is stored in its own column, and
     * nothing in this class keeps them in step.
     */
    private String file_path;
    private String image;
    private String file_path_url;
    private String image_url;
    /**
     * A third URL, separate from file_path_url, kept in its own column.
     */
    private String play_file_url;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFile_path_url() {
        return file_path_url;
    }

    public void setFile_path_url(String file_path_url) {
        this.file_path_url = file_path_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPlay_file_url() {
        return play_file_url;
    }

    public void setPlay_file_url(String play_file_url) {
        this.play_file_url = play_file_url;
    }
}
