// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. A popup window listing the media folders; the picker listens on its adapter.
package com.lcw.library.imagepicker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.adapter.ImageFoldersAdapter;
import com.lcw.library.imagepicker.data.MediaFolder;

import java.util.List;

public class ImageFolderPopupWindow extends PopupWindow {
    private final ImageFoldersAdapter adapter;

    public ImageFolderPopupWindow(Context context, List<MediaFolder> mediaFolderList) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ImageFoldersAdapter(context, mediaFolderList, 0);
        list.setAdapter(adapter);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public ImageFoldersAdapter getAdapter() {
        return adapter;
    }
}
