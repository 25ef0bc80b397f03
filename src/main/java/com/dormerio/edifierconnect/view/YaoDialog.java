package com.dormerio.edifierconnect.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The OTA progress dialog slot of UpdateOTAData, which only cancels it.
 */
public class YaoDialog extends Dialog {

    public YaoDialog(Context context) {
        super(context);
    }
}
