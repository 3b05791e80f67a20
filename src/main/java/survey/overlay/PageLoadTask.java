package survey.overlay;

/** Builds the survey page from the given content and loads it into the web view. */
class PageLoadTask implements Runnable {

    /**
     * Content is passed as given to buildPage.
     */
    final JsBridge bridge;
    final String content;

    PageLoadTask(JsBridge bridge, String content) {
        this.bridge = bridge;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            final String html = bridge.overlay.buildPage(content);
            // If building or loading throws, the progress client below is never installed.
            bridge.overlay.webView.loadHtml(html);
            bridge.overlay.webView.setWebChromeClient(new ProgressTintClient(this));
        } catch (Exception err) {
            // ignore page loading failures
        }
    }
}
