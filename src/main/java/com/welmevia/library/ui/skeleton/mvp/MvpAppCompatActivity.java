/*
 * Base activity for MVP screens that shows progress as a dialog fragment in the support fragment
 * manager and shows errors and messages as long toasts. A flag tracks whether fragment
 * transactions may run. It is set in onCreate and onStart and cleared just before state is saved,
 * so progress calls made after saving state and before the next start are dropped.
 */
package com.welmevia.library.ui.skeleton.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.welmevia.library.ui.ProgressDialogFragment;

abstract public class MvpAppCompatActivity extends com.arellomobile.mvp.MvpAppCompatActivity implements ProgressMvpView {

    /**
     * Volatile, so a value written in a lifecycle callback is seen by whichever thread calls
     * showProgress or hideProgress.
     */
    private volatile boolean safeForFragmentManagement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        safeForFragmentManagement = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared before super saves state, because a dialog transaction committed after state is
        // saved throws IllegalStateException.
        safeForFragmentManagement = false;

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Set again on every start, since an activity coming back from the background gets onStart
        // but not onCreate.
        safeForFragmentManagement = true;
    }

    @Override
    public void showProgress() {
        // When unsafe, the call is dropped, not queued, so a later start will not show the dialog.
        if (isSafeForFragmentManagement()) {
            ProgressDialogFragment.create().show(getSupportFragmentManager());
        }
    }

    @Override
    public void hideProgress() {
        if (isSafeForFragmentManagement()) {
            // find returns null when no progress dialog is attached, so hideProgress without a
            // prior showProgress does nothing.
            ProgressDialogFragment dialogFragment = ProgressDialogFragment.find(getSupportFragmentManager());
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
        toast(getString(stringResId));
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    protected void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private boolean isSafeForFragmentManagement() {
        return safeForFragmentManagement;
    }
}
