package survey.overlay;

import android.view.View;

import survey.sdk.util.TaskRunner;

/** Tells the survey web view to close when the exit button is tapped. */
class ExitClickListener implements View.OnClickListener {

    /**
     * Unlike CloseClickListener, this asks the web view to close rather than dismissing the
     * overlay.
     */
    final SurveyOverlay overlay;

    ExitClickListener(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        final Runnable task = new CloseTask(this);

        if (overlay.getCurrentPollfishActivity() != null) {
            // Without a current activity the tap is dropped.
            TaskRunner.run(overlay.getCurrentPollfishActivity().getApplicationContext(), task, 0);
        }
    }
}
