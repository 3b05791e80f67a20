/*
 * Loads the survey's page URL and type into the web view without a data map. Nothing is loaded
 * when the web view or survey is missing, and load failures are ignored.
 */
package survey.overlay;

/** Loads the survey page into the web view. */
class WebRefreshTask implements Runnable {

    final SurveyOverlay overlay;

    WebRefreshTask(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        if (overlay.webView == null || overlay.survey == null) {
            return;
        }

        try {
            overlay.webView.loadPage(overlay.survey.getPageUrl(), overlay.survey.getSurveyType());
        } catch (Exception err) {
        }
    }
}
