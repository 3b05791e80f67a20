/*
 * Switches the overlay's enabled state, its dismiss button's enabled state and the web view's
 * visibility together whenever visibility changes. Hiding uses INVISIBLE rather than GONE, so the
 * web view keeps its place in the layout.
 */
package survey.overlay;

import android.view.View;

import survey.sdk.ui.web.VisibilityCallback;

/** Shows or hides the overlay in response to visibility changes. */
class VisibilityListener implements VisibilityCallback {

    final SurveyOverlay overlay;

    VisibilityListener(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        if (hidden) {
            overlay.setEnabled(false);
            overlay.dismissButton.setEnabled(false);
            overlay.webView.setVisibility(View.INVISIBLE);
        } else {
            overlay.setEnabled(true);
            overlay.dismissButton.setEnabled(true);
            overlay.webView.setVisibility(View.VISIBLE);
        }
    }
}
