/*
 * Shows the static Log buffer in a RecyclerView. Each row is a plain TextView built in code rather
 * than inflated from a layout. The item count and each row's text are read from Log only when the
 * view asks for them, so a row shows whichever entry sits at its position when it is bound.
 */
package com.dormerio.library.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the Log buffer, newest first, one text row per entry.
 */
public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogHolder> {

    @NonNull
    @Override
    public LogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(11);
        // Converts 4 dp to pixels, and the int cast truncates. At a density of 2.625 that gives
        // 10.5, so the padding is 10 px on every side.
        int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        return new LogHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull LogHolder holder, int position) {
        holder.textView.setText(Log.get(position));
    }

    @Override
    public int getItemCount() {
        return Log.size();
    }

    static class LogHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        LogHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
