/*
 * Timer task that shows its survey through the controller when it holds one. When it holds none,
 * it counts idle ticks in the controller's failCount and cancels the controller's timer once that
 * count exceeds 100.
 */
package app.overlay.core;

import java.util.TimerTask;

import app.overlay.data.SurveyResult;

class RetryTask extends TimerTask {
    final SurveyController controller;
    final SurveyResult survey;

    RetryTask(SurveyController controller, SurveyResult survey) {
        this.controller = controller;
        this.survey = survey;
    }

    @Override
    public void run() {
        try {
            if (this.survey != null) {
                controller.showSurvey(this.survey);
            } else if (this.survey == null && controller.failCount > 100) {
                if (controller.timer != null) {
                    controller.timer.cancel();
                    controller.timer = null;
                }
                controller.failCount = 0;
            } else {
                // Starting from 0, ticks 1 to 101 raise the count to 101 and tick 102 cancels the
                // timer, which is about five seconds at the 50 ms period scheduleShow uses.
                controller.failCount++;
            }
        } catch (Exception ex) {
            if (controller.timer != null) {
                controller.timer.cancel();
                controller.timer = null;
            }
            controller.failCount = 0;
        }
    }
}
