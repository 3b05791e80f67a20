/*
 * Shows an indeterminate loading dialog as a DialogFragment. show() always adds it under one fixed
 * tag, and find() looks up that same tag, so a caller can locate the shown instance later, for
 * example to dismiss it.
 */
package com.welmevia.library.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.welmevia.library.R;

public class ProgressDialogFragment extends DialogFragment {

    /**
     * show() and find() match each other only through this shared value.
     */
    private static final String TAG = ProgressDialogFragment.class.getName();

    public static ProgressDialogFragment create() {
        return new ProgressDialogFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(R.string.loading));
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Nullable
    public static ProgressDialogFragment find(FragmentManager fragmentManager) {
        // Returns null when no fragment is registered under the tag, for example before show() or
        // after the dialog is dismissed.
        return (ProgressDialogFragment) fragmentManager.findFragmentByTag(TAG);
    }
}
