package survey.overlay;

import java.util.Timer;

/** Starts the polling loop when the overlay has no result yet. */
class PollStarter implements Runnable {

    /**
     * Starts no timer when a result already exists.
     */
    final SurveyOverlay overlay;

    PollStarter(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        try {
            if (overlay.getPollResult() == null) {
                final Timer timer = new Timer();
                // First tick at once, then every 500 ms until PollTimerTask cancels.
                timer.schedule(new PollTimerTask(this, timer), 0, 500);
            }
        } catch (Exception err) {
        }
    }
}
