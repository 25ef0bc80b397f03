// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. One image or video found on the device.
package com.lcw.library.imagepicker.data;

public class MediaFile {
    private String path;
    private String folderName;
    private long duration;
    private long dateToken;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /** Length of a video in milliseconds, 0 for images. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** When the file was taken or added, in milliseconds since the epoch. */
    public long getDateToken() {
        return dateToken;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }
}
