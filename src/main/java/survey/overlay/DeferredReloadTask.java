package survey.overlay;

/** Reloads the overlay after the survey panel has closed. */
class DeferredReloadTask implements Runnable {

    /**
     * Run through overlay.post from onSurveyClosed, after the back listener has been notified.
     */
    final JsBridge bridge;

    DeferredReloadTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // The argument is always false here.
        bridge.overlay.reload(false);
    }
}
