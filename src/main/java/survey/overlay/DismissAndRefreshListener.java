package survey.overlay;

import android.view.View;

/** Dismisses the panel's dialog, shows the survey in the web view and closes the panel. */
class DismissAndRefreshListener implements View.OnClickListener {

    /**
     * The panel is closed even when there is no dialog, web view or survey.
     */
    final DismissHolder owner;

    DismissAndRefreshListener(DismissHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the survey is shown and the panel closed.
        if (owner.state.panel.dialog != null) {
            owner.state.panel.dialog.dismiss();
        }

        // Without a web view or survey, only the dialog dismissal and panel close happen.
        if (owner.state.panel.webView != null && owner.state.survey != null) {
            owner.state.panel.webView.show(owner.state.survey);
        }

        owner.state.panel.close(true);
    }
}
