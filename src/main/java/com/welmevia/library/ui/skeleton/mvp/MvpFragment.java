/*
 * Base fragment for MVP screens with the same progress and message contract as the activity base.
 * The progress dialog lives in this fragment's child fragment manager, and the same lifecycle flag
 * guards its transactions. Toasts are skipped when the fragment is detached, and text toasts are
 * also skipped when the text is blank.
 */
package com.welmevia.library.ui.skeleton.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.welmevia.library.ui.ProgressDialogFragment;
import com.arellomobile.mvp.MvpAppCompatFragment;

import org.apache.commons.lang3.StringUtils;

abstract public class MvpFragment extends MvpAppCompatFragment implements ProgressMvpView {

    /**
     * True from onCreate or onStart until the next onSaveInstanceState; showProgress and
     * hideProgress do nothing while it is false.
     */
    private volatile boolean safeForFragmentManagement;

    /**
     * Показывает Toast
     *
     * @param msg строка с текстом
     */
    protected void toast(String msg) {
        // Needs an attached activity as the toast context. A null, empty or whitespace-only msg is
        // skipped, so showError with a throwable that has no message shows nothing.
        if (getActivity() != null && StringUtils.isNotBlank(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Показывает Toast
     *
     * @param msgResId ид строкового ресурса
     */
    protected void toast(int msgResId) {
        // Only attachment is checked here; the resource id is passed through as given.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msgResId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        safeForFragmentManagement = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cleared before super saves state, since committing the dialog afterwards throws
        // IllegalStateException.
        safeForFragmentManagement = false;

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        safeForFragmentManagement = true;
    }

    @Override
    public void showProgress() {
        if (safeForFragmentManagement) {
            // The child manager is used, so hideProgress must search that same manager; a dialog
            // shown by the host activity is not found here.
            ProgressDialogFragment.create().show(getChildFragmentManager());
        }
    }

    @Override
    public void hideProgress() {
        if (safeForFragmentManagement) {
            ProgressDialogFragment dialogFragment = ProgressDialogFragment.find(getChildFragmentManager());
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    public void showError(Throwable error) {
        toast(error.getMessage());
    }

    @Override
    public void showMessage(int stringResId) {
        toast(stringResId);
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

}
