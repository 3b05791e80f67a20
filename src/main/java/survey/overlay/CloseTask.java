package survey.overlay;

/** Asks the embedded web view to close itself in response to the exit button. */
class CloseTask implements Runnable {

    /**
     * Created only by ExitClickListener.
     */
    final ExitClickListener owner;

    CloseTask(ExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Closes the web view only; the overlay itself is not dismissed here.
            owner.overlay.webView.close();
        } catch (Exception err) {
            // ignore close failures
        }
    }
}
