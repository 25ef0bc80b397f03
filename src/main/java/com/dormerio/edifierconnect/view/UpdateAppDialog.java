/*
 * Shows a non-cancelable confirm dialog with an optional title and message given as string
 * resource ids, and forwards OK and cancel taps to a listener. setInfo and
 * setPositiveClickListener write static fields that onCreateDialog and the button handlers read.
 * They should therefore be called before the dialog is created, and a later call affects every
 * instance.
 */
package com.dormerio.edifierconnect.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import com.dormerio.edifierconnect.R;

public class UpdateAppDialog extends BDialogFragment {
    /**
     * Null until onCreateDialog runs.
     */
    private AlertDialog.Builder builder;
    /**
     * These are static, so title, content and listener are shared by every instance. Title and
     * content survive the fragment being recreated; the listener is cleared when the fragment
     * that set it is destroyed.
     */
    private static int title;
    private static int content;

    private static PositiveClickListener positiveClickListener;
    /**
     * Remembers which listener this instance installed, so onDestroy can tell whether the shared
     * one is still its own.
     */
    private PositiveClickListener ownListener;

    public void setPositiveClickListener(PositiveClickListener positiveClickListener) {
        UpdateAppDialog.positiveClickListener = positiveClickListener;
        this.ownListener = positiveClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared listener only if no other instance has replaced it since, so
        // destroying an old dialog does not drop a newer one's listener.
        if (positiveClickListener == ownListener) {
            positiveClickListener = null;
        }
    }

    public AlertDialog.Builder getBuilder() {
        return builder;
    }

    public void setInfo(int title, int content) {
        UpdateAppDialog.title = title;
        UpdateAppDialog.content = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        // A resource id of 0 means not set and leaves that part out.
        if (content != 0) {
            builder.setMessage(content);
        }
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positiveClickListener != null) {
                    positiveClickListener.onPositiveClick();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (positiveClickListener != null) {
                    positiveClickListener.onNegativeClick();
                }
            }
        });
        // Back presses and outside taps do not dismiss it; only the two buttons close it.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onResume() {
        // The buttons exist only after the dialog has been shown, which DialogFragment does in
        // onStart, so they are coloured here rather than in onCreateDialog.
        super.onResume();
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

    public interface PositiveClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
