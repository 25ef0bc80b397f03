package com.dormerio.edifierconnect.view.dialog;

import android.content.Context;

import com.dormerio.edifierconnect.view.CommonLoadDialog;

/**
 * The spinning loading dialog of the settings screens. The skin is accepted for the callers' sake;
 * the loading look is the same for every skin.
 */
public class LoadDia extends CommonLoadDialog {

    public LoadDia(Context context, int skinValue) {
        super(context);
    }
}
