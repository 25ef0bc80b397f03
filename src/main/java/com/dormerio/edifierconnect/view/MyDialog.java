/*
 * Builds a confirmation dialog that cannot be dismissed except by its buttons, taking its title
 * and message as string resource ids and its theme from a saved skin setting. shareInstance
 * creates the fragment and stores the ids and listener. onSaveInstanceState writes the ids to the
 * bundle, and onCreateDialog reads them back when the fragment is recreated. onCreateDialog then
 * builds a new AlertDialog whose buttons forward to the listener.
 */
package com.dormerio.edifierconnect.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

public class MyDialog extends DialogFragment {
    /**
     * Null until onCreateDialog runs, and replaced by a new builder on each call.
     */
    private AlertDialog.Builder builder;
    private PositiveClickListener positiveClickListener;
    private int title;
    private int content;

    /**
     * A dialog with the given title and message (string resource ids) and listener.
     */
    public static MyDialog shareInstance(int title, int content, PositiveClickListener listener) {
        MyDialog dialog = new MyDialog();
        dialog.setInfo(title, content);
        dialog.setPositiveClickListener(listener);
        return dialog;
    }

    public void setPositiveClickListener(PositiveClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }

    /**
     * Returns null if called before the first onCreateDialog.
     */
    public AlertDialog.Builder getBuilder() {
        return builder;
    }

    public void setInfo(int title, int content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onCreateDialog, or restored dialogs lose their text.
        outState.putInt("title", title);
        outState.putInt("content", content);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // If a key is absent, the current field value is used as the default, so the value set
            // in setInfo is kept.
            title = savedInstanceState.getInt("title", title);
            content = savedInstanceState.getInt("content", content);
        }

        SharedPreferencesInfo sharedPreferencesInfo = new SharedPreferencesInfo(DormerioApplication.context);
        // Any stored value other than SkinType.MARVEL falls through to the default DialogTheme.
        int skin = sharedPreferencesInfo.LoadInt("skin");
        int style;
        if(skin == SkinType.MARVEL) {
             style = R.style.Marvel_DialogTheme;
        }
        else {
             style = R.style.DialogTheme;
        }
        builder = new AlertDialog.Builder(getActivity(),style);
        builder.setMessage(content);
        // Cancel calls onNegativeClick, which does nothing by default, so callers need only
        // implement onPositiveClick.
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            if (positiveClickListener != null) positiveClickListener.onNegativeClick();
        });
        builder.setTitle(title);
        // The listener is called only if one has been set when the confirm button is pressed.
        builder.setPositiveButton(R.string.sure, (dialog, which) -> {
            if (positiveClickListener != null) positiveClickListener.onPositiveClick();
        });
        // Back presses and outside touches do not close the dialog; only the two buttons do.
        setCancelable(false);

        return builder.create();
    }
    public interface PositiveClickListener {
        void onPositiveClick();

        default void onNegativeClick() {
        }
    }
}
