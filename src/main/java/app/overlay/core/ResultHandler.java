/*
 * Passes each non-null token result, whether fetched or the fixed one used with autoFinish, on to
 * SurveyController.handleToken.
 */
package app.overlay.core;

import app.overlay.data.TokenResult;
import app.overlay.listener.ResultListener;

class ResultHandler implements ResultListener {
    final SurveyController controller;

    ResultHandler(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(TokenResult result)
    {
        if(result != null)
        {
            controller.handleToken(result);
        }
    }
}
