/*
 * Pairs a picture captcha's id with its image string; both stay null until the two-argument
 * constructor or the setters fill them.
 */
package com.dormerio.edifierconnect.login.bean;

/**
 * Legacy picture captcha: its id and the image (Base64).
 */
public class PicCodeBean {
    private String id;
    private String image;

    public PicCodeBean() {
    }

    /**
     * The id comes first, then the image.
     */
    public PicCodeBean(String id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
