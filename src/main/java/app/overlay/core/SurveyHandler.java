/*
 * Passes each survey reported as ready to SurveyController.scheduleShow, which shows it or starts
 * the polling timer when it is null.
 */
package app.overlay.core;

import app.overlay.data.SurveyResult;
import app.overlay.listener.SurveyListener;

class SurveyHandler implements SurveyListener {
    final SurveyController controller;

    SurveyHandler(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public void onSurveyReady(SurveyResult result) {

        controller.scheduleShow(result);
    }
}
