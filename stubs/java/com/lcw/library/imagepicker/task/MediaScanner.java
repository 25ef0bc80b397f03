// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Reads images and/or videos from MediaStore, newest first, and groups them into folders:
// one folder with every file, then one per directory.
package com.lcw.library.imagepicker.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lcw.library.imagepicker.data.MediaFile;
import com.lcw.library.imagepicker.data.MediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MediaScanner {
    /** Name of the folder that holds every file. */
    static final String ALL_FOLDER_NAME = "All";

    private MediaScanner() {
    }

    static List<MediaFolder> scan(Context context, boolean images, boolean videos) {
        ArrayList<MediaFile> files = new ArrayList<>();
        if (images) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, files);
        }
        if (videos) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.getDateToken(), a.getDateToken()));
        List<MediaFolder> folders = new ArrayList<>();
        if (files.isEmpty()) {
            return folders;
        }
        folders.add(new MediaFolder(ALL_FOLDER_NAME, files));
        Map<String, ArrayList<MediaFile>> byFolder = new LinkedHashMap<>();
        for (MediaFile f : files) {
            String key = f.getFolderName() == null ? "" : f.getFolderName();
            ArrayList<MediaFile> list = byFolder.get(key);
            if (list == null) {
                list = new ArrayList<>();
                byFolder.put(key, list);
            }
            list.add(f);
        }
        for (Map.Entry<String, ArrayList<MediaFile>> e : byFolder.entrySet()) {
            folders.add(new MediaFolder(e.getKey(), e.getValue()));
        }
        return folders;
    }

    @SuppressWarnings("deprecation")
    private static void query(Context context, Uri uri, boolean video, List<MediaFile> out) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor c = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (c == null) {
                return;
            }
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaFile file = new MediaFile();
                file.setPath(path);
                file.setDateToken(c.getLong(1) * 1000L);
                if (video) {
                    file.setDuration(c.getLong(2));
                }
                File parent = new File(path).getParentFile();
                file.setFolderName(parent == null ? "" : parent.getName());
                out.add(file);
            }
        } catch (RuntimeException e) {
            // A provider that refuses the query leaves the list as it is.
        }
    }
}
