package survey.overlay;

/** Forces the whole overlay to dismiss. */
class ForcedDismissTask implements Runnable {

    /**
     * Created only by CloseClickListener.
     */
    final CloseClickListener owner;

    ForcedDismissTask(CloseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Both flags true, unlike BridgeCloseTask, which passes false as the second.
            owner.overlay.dismiss(true, true);
        } catch (Exception err) {
            // ignore dismissal failures
        }
    }
}
