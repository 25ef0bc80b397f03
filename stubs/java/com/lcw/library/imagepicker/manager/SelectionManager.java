// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Keeps the ticked file paths, up to maxCount of them.
package com.lcw.library.imagepicker.manager;

import com.lcw.library.imagepicker.utils.MediaFileUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectionManager {
    private static final SelectionManager INSTANCE = new SelectionManager();

    private final ArrayList<String> selectPaths = new ArrayList<>();
    private int maxCount = 1;

    public static SelectionManager getInstance() {
        return INSTANCE;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ArrayList<String> getSelectPaths() {
        return selectPaths;
    }

    /** Ticks the path, or unticks it when already ticked; false when the limit is reached. */
    public boolean addImageToSelectList(String path) {
        if (selectPaths.contains(path)) {
            selectPaths.remove(path);
            return true;
        }
        if (selectPaths.size() < maxCount) {
            selectPaths.add(path);
            return true;
        }
        return false;
    }

    public void addImagePathsToSelectList(List<String> paths) {
        for (String path : paths) {
            if (!selectPaths.contains(path) && selectPaths.size() < maxCount) {
                selectPaths.add(path);
            }
        }
    }

    public boolean isImageSelect(String path) {
        return selectPaths.contains(path);
    }

    public void removeAll() {
        selectPaths.clear();
    }

    /** True when both paths are videos or both are not, so they may be ticked together. */
    public static boolean isCanAddSelectionPaths(String currentPath, String filePath) {
        return MediaFileUtil.isVideoFileType(currentPath) == MediaFileUtil.isVideoFileType(filePath);
    }
}
