/*
 * Calls report on the current activity cast to ErrorReporter, so the current activity must
 * implement that interface or the cast throws.
 */
package survey.overlay;

import survey.sdk.listener.ErrorReporter;

/** Invokes the current activity's error reporter. */
class ActivityCallbackTask implements Runnable {

    final SurveyOverlay overlay;

    ActivityCallbackTask(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        ((ErrorReporter) overlay.getCurrentPollfishActivity()).report();
    }
}
