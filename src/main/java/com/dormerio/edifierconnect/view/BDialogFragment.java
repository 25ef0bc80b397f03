package com.dormerio.edifierconnect.view;

import android.app.DialogFragment;

/**
 * Base of the app's framework dialog fragments; subclasses build the dialog in onCreateDialog.
 */
public class BDialogFragment extends DialogFragment {
}
