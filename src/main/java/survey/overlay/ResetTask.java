/*
 * Calls reset on the overlay's resetHandler, which must be set before this task runs.
 */
package survey.overlay;

/** Triggers the overlay's reset handler. */
class ResetTask implements Runnable {

    final SurveyOverlay overlay;

    ResetTask(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.resetHandler.reset();
    }
}
