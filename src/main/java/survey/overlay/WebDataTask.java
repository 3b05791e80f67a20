/*
 * Loads the survey page into the web view with a data map, using the survey's page URL and survey
 * type. Nothing is loaded when the web view or survey is missing, and load failures are ignored.
 */
package survey.overlay;

import java.util.HashMap;

/** Loads the survey page with a data payload into the web view. */
class WebDataTask implements Runnable {

    final SurveyOverlay overlay;
    final HashMap data;

    WebDataTask(SurveyOverlay overlay, HashMap data) {
        this.overlay = overlay;
        this.data = data;
    }

    @Override
    public void run() {
        if (overlay.webView == null || overlay.survey == null) {
            return;
        }

        try {
            if (overlay.webView != null && overlay.survey != null) {
                overlay.webView.loadPage(data, overlay.survey.getPageUrl(), overlay.survey.getSurveyType());
            }
        } catch (Exception err) {
        }
    }
}
