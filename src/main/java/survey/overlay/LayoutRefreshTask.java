/*
 * Makes the overlay's container fill the overlay by giving it new MATCH_PARENT layout params for
 * both width and height through updateViewLayout. The params are built with
 * RelativeLayout.LayoutParams' copy constructor.
 */
package survey.overlay;

import android.widget.RelativeLayout;

/** Re-applies a full-size layout to the overlay container. */
class LayoutRefreshTask implements Runnable {

    final SurveyOverlay overlay;

    LayoutRefreshTask(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.updateViewLayout(overlay.container,
                                 new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(
                                     RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)));
    }
}
