// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Receives the folders a scan found, on the scan's thread.
package com.lcw.library.imagepicker.listener;

import com.lcw.library.imagepicker.data.MediaFolder;

import java.util.List;

public interface MediaLoadCallback {
    void loadMediaSuccess(List<MediaFolder> mediaFolderList);
}
