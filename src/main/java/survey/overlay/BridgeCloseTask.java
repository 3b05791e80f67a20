package survey.overlay;

/** Dismisses the overlay when a close is requested. */
class BridgeCloseTask implements Runnable {

    /**
     * Scheduled from onCloseRequested after the survey has been marked active.
     */
    final JsBridge bridge;

    BridgeCloseTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        try {
            // Passes false as the second flag; ForcedDismissTask passes true for both.
            bridge.overlay.dismiss(true, false);
        } catch (Exception err) {
            // ignore dismissal failures
        }
    }
}
