/*
 * On click, dismisses the holder's panel dialog if there is one; unlike DismissAndRefreshListener,
 * it neither shows the survey nor closes the panel.
 */
package survey.overlay;

import android.view.View;

/** Dismisses the panel's dialog on click. */
class DismissClickListener implements View.OnClickListener {

    final DismissHolder owner;

    DismissClickListener(DismissHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.state.panel.dialog != null) {
            owner.state.panel.dialog.dismiss();
        }
    }
}
