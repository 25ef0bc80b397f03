// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. The folder list of the picker's folder popup: cover, name and file count per row, the
// chosen row marked. A tap selects the row and calls onImageFolderChange with its position.
package com.lcw.library.imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.data.MediaFolder;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.List;

public class ImageFoldersAdapter extends RecyclerView.Adapter<ImageFoldersAdapter.Holder> {

    public interface OnImageFolderChangeListener {
        void onImageFolderChange(android.view.View view, int position);
    }

    private final Context context;
    private final List<MediaFolder> mediaFolderList;
    private int currentIndex;
    private OnImageFolderChangeListener listener;

    public ImageFoldersAdapter(Context context, List<MediaFolder> mediaFolderList, int position) {
        this.context = context;
        this.mediaFolderList = mediaFolderList;
        this.currentIndex = position;
    }

    public void setOnImageFolderChangeListener(OnImageFolderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mediaFolderList == null ? 0 : mediaFolderList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        MediaFolder folder = mediaFolderList.get(position);
        holder.name.setText(folder.getFolderName());
        holder.count.setText(String.valueOf(folder.getMediaFileList().size()));
        holder.itemView.setBackgroundColor(position == currentIndex ? 0xFFE3F2FD : Color.WHITE);
        ImageLoader loader = ConfigManager.getInstance().getImageLoader();
        if (loader != null && folder.getFolderCover() != null) {
            loader.loadImage(holder.cover, folder.getFolderCover());
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            currentIndex = pos;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onImageFolderChange(v, pos);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        Holder(Context c) {
            super(new LinearLayout(c));
            float density = c.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * density);
            int size = (int) (56 * density);
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            cover = new ImageView(c);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setBackgroundColor(0xFFE0E0E0);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            name = new TextView(c);
            name.setTextColor(Color.BLACK);
            name.setPadding(pad, 0, pad, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            count = new TextView(c);
            count.setTextColor(Color.GRAY);
            row.addView(count);
        }
    }
}
