// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. The media grid: square thumbnails with a tick box in the corner (filled when the path
// is selected), a duration label on videos and, when the camera is shown, a camera cell first.
// A tap on the picture calls onMediaClick, a tap on the tick box onMediaCheck, both with the
// adapter position.
package com.lcw.library.imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.data.MediaFile;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.manager.SelectionManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.List;
import java.util.Locale;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_MEDIA = 1;

    public interface OnItemClickListener {
        void onMediaClick(View view, int position);

        void onMediaCheck(View view, int position);
    }

    private final Context context;
    private final List<MediaFile> mediaFileList;
    private final boolean showCamera;
    private OnItemClickListener onItemClickListener;

    public ImagePickerAdapter(Context context, List<MediaFile> mediaFileList) {
        this.context = context;
        this.mediaFileList = mediaFileList;
        this.showCamera = ConfigManager.getInstance().isShowCamera();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The file shown at the adapter position, or null for the camera cell or a bad position. */
    public MediaFile getMediaFile(int position) {
        int index = showCamera ? position - 1 : position;
        if (mediaFileList == null || index < 0 || index >= mediaFileList.size()) {
            return null;
        }
        return mediaFileList.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_MEDIA;
    }

    @Override
    public int getItemCount() {
        int size = mediaFileList == null ? 0 : mediaFileList.size();
        return showCamera ? size + 1 : size;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new SquareCell(context), viewType == TYPE_CAMERA);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMediaClick(v, holder.getAdapterPosition());
            }
        });
        if (holder.camera) {
            return;
        }
        holder.check.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMediaCheck(v, holder.getAdapterPosition());
            }
        });
        MediaFile file = getMediaFile(position);
        if (file == null) {
            return;
        }
        boolean selected = SelectionManager.getInstance().isImageSelect(file.getPath());
        holder.check.setSelected(selected);
        holder.check.setText(selected ? "\u2713" : "");
        holder.image.setColorFilter(selected ? 0x66000000 : 0);
        ImageLoader loader = ConfigManager.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadImage(holder.image, file.getPath());
        }
        if (file.getDuration() > 0) {
            long s = file.getDuration() / 1000;
            holder.duration.setText(String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60));
            holder.duration.setVisibility(View.VISIBLE);
        } else {
            holder.duration.setVisibility(View.GONE);
        }
    }

    /** A cell whose height equals its width. */
    private static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final boolean camera;
        final ImageView image;
        final TextView check;
        final TextView duration;

        Holder(FrameLayout cell, boolean camera) {
            super(cell);
            this.camera = camera;
            Context c = cell.getContext();
            float density = c.getResources().getDisplayMetrics().density;
            int margin = (int) (1 * density);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setPadding(margin, margin, margin, margin);
            image = new ImageView(c);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFE0E0E0);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (camera) {
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_menu_camera);
                check = null;
                duration = null;
                return;
            }
            int box = (int) (24 * density);
            check = new TextView(c);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setStroke((int) (2 * density), Color.WHITE);
            ring.setColor(0x33000000);
            GradientDrawable filled = new GradientDrawable();
            filled.setShape(GradientDrawable.OVAL);
            filled.setColor(0xFF1E88E5);
            android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, filled);
            states.addState(new int[]{}, ring);
            check.setBackground(states);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(box, box, Gravity.TOP | Gravity.END);
            lp.setMargins(0, margin * 6, margin * 6, 0);
            cell.addView(check, lp);
            duration = new TextView(c);
            duration.setTextColor(Color.WHITE);
            duration.setShadowLayer(2, 0, 0, Color.BLACK);
            FrameLayout.LayoutParams dl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            dl.setMargins(0, 0, margin * 6, margin * 4);
            cell.addView(duration, dl);
        }
    }
}
