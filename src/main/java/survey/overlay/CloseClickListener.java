/*
 * When the close button is tapped, runs a ForcedDismissTask, which dismisses the overlay with both
 * flags true, through TaskRunner with no delay, using the current activity's application context.
 * If there is no current activity, the tap does nothing.
 */
package survey.overlay;

import android.view.View;

import survey.sdk.util.TaskRunner;

/** Dismisses the overlay when the close button is tapped. */
class CloseClickListener implements View.OnClickListener {

    final SurveyOverlay overlay;

    CloseClickListener(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        final Runnable task = new ForcedDismissTask(this);

        if (overlay.getCurrentPollfishActivity() != null) {
            TaskRunner.run(overlay.getCurrentPollfishActivity().getApplicationContext(), task, 0);
        }
    }
}
