/*
 * Shows a dialog with confirm and cancel buttons and reports a confirmation to its target fragment
 * by calling that fragment's onActivityResult directly.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.welmevia.library.R;

public class PhoneConfirmationDialogFragment extends DialogFragment {

    public static final String TAG = PhoneConfirmationDialogFragment.class.getName() + ".TAG";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.phone_confirm_dialog_msg)
                .setPositiveButton(R.string.phone_confirm_dialog_ok, (dialog, which) -> {
                    // setTargetFragment must have been called before show, or getTargetFragment
                    // returns null here. The hosting activity's intent is passed as data, which
                    // the confirmation branch of WithdrawalCardFragment ignores. Cancel has a null
                    // listener, so the dialog just closes and the target is not told.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
                })
                .setNegativeButton(R.string.phone_confirm_dialog_cancel, null)
                .create();
    }
}
