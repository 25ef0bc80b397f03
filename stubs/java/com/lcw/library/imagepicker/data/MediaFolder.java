// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. A folder of media files; the first folder a scan returns holds every file.
package com.lcw.library.imagepicker.data;

import java.util.ArrayList;

public class MediaFolder {
    private final String folderName;
    private final ArrayList<MediaFile> mediaFileList;

    public MediaFolder(String folderName, ArrayList<MediaFile> mediaFileList) {
        this.folderName = folderName;
        this.mediaFileList = mediaFileList;
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<MediaFile> getMediaFileList() {
        return mediaFileList;
    }

    /** Path of the folder's first (newest) file, or null when it is empty. */
    public String getFolderCover() {
        return mediaFileList.isEmpty() ? null : mediaFileList.get(0).getPath();
    }
}
