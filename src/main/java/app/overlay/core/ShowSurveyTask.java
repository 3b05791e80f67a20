/*
 * Runnable that showSurvey posts to the UI thread; it records the survey on the controller and
 * then displays it in the survey view, if one exists.
 */
package app.overlay.core;

import app.overlay.data.SurveyResult;

class ShowSurveyTask implements Runnable {
    final SurveyController controller;
    final SurveyResult survey;

    ShowSurveyTask(SurveyController controller, SurveyResult survey) {
        this.controller = controller;
        this.survey = survey;
    }


    @Override
    public void run() {
        controller.setSurvey(this.survey);
        if (controller.surveyView != null) {

            controller.surveyView.displaySurvey(this.survey);

        }
    }
}
