/*
 * Handles each server reply in the survey flow, branching on success, response code and whether
 * the URL is the register endpoint. A successful register reply may start a follow-up info request
 * for surveys already taken. With code 200 it is parsed into a SurveyResult; any other code except
 * 406 fires the close callback. Assets from other endpoints start a download, and a failed reply
 * also fires the close callback. handleSurveyData stores the first survey data array in the
 * session and sends an info request.
 */
package app.overlay.core;

import android.app.AlertDialog;
import android.util.Log;

import org.json.JSONArray;

import app.overlay.data.ServerResponse;
import app.overlay.data.SurveyResult;
import app.overlay.listener.CloseListener;
import app.overlay.listener.ServerListener;
import app.overlay.task.ApiTask;
import app.overlay.task.AssetDownloadTask;
import app.overlay.task.RegisterTask;

class ServerHandler implements ServerListener {
    final SurveyController controller;

    ServerHandler(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public void handleServerResponse(ServerResponse serverResponse) {
        // A null response matches neither branch and is ignored.
        if (serverResponse != null && !serverResponse.isFailed()) {
            final boolean alreadyTaken = serverResponse.isAlreadyTaken();
            final int responseCode = serverResponse.getCode();

            if (serverResponse.getUrl().equalsIgnoreCase(controller.baseUrl + "/v2/device/register")
                    && (responseCode == 200 || responseCode == 204)) {
                // Needs the taken flag and at least one non-empty list. For example, a register
                // reply with code 204, the flag set and a hashed list of length 3 sends the info
                // request. Because 204 is not 200, the close branch below also fires for that same
                // reply.
                if (serverResponse.isAlreadyTaken() && (
                        (serverResponse.getSurveysHashed() != null && serverResponse.getSurveysHashed().length() >= 1) || (serverResponse.getSurveys() != null && serverResponse.getSurveys().length() >= 1)
                )) {
                    String surveysHashedArg = serverResponse.getSurveysHashed();
                    String surveysArg = serverResponse.getSurveys();

                    if (!controller.autoFinish) {
                        // Each list is forwarded when it is not empty; an empty one is sent as null.
                        ApiTask task = new RegisterTask(
                                controller.session, controller.baseUrl + "/v2/device/info",
                                controller.timeoutMs, controller.token, null,
                                controller.serverListener, SurveyController.currentActivity(), false,
                                null, null,
                                ((surveysHashedArg != null && surveysHashedArg.length() > 0) ? surveysHashedArg : null),
                                ((surveysArg != null && surveysArg.length() > 0) ? surveysArg : null),
                                controller.retryCount, null);
                        task.executeTask();
                    }
                }
            }


            if (responseCode == 200) {
                if (serverResponse.getUrl().equalsIgnoreCase(controller.baseUrl + "/v2/device/register")) {

                    try {
                        // Shows the raw code and body in a cancellable dialog when showErrorDialog
                        // is on; any failure here is swallowed, so parsing still runs.
                        if (controller.showErrorDialog) {
                            if (serverResponse != null && SurveyController.currentActivity() != null) {
                                AlertDialog.Builder builder =
                                        new AlertDialog.Builder(SurveyController.currentActivity());
                                builder.setCancelable(true);
                                builder.setTitle(("Server Response : " + serverResponse.getCode()));
                                builder.setMessage(serverResponse.getBody());
                                builder.setNegativeButton(android.R.string.cancel,
                                        new DismissListener(this));
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
                    } catch (Exception ex) {

                    }

                    // The survey and cache listeners passed here are the controller's
                    // SurveyHandler and CacheHandler, which link the parsed survey back to the
                    // controller.
                    SurveyResult result = SdkUtils.parseSurvey(
                            serverResponse.getBody(), controller.session,
                            controller.surveyListener, controller.cacheListener,
                            SurveyController.currentActivity(), alreadyTaken);
                    controller.setSurvey(result);
                }
            } else if (responseCode == 406) {
                // A 406 only logs a warning about the API key; it neither parses the body nor
                // fires the close callback.
                Log.w("Quizlark", "Wrong Quizlark API Key");
            }
            if (responseCode != 200) {
                if (responseCode != 406) {
                    if (serverResponse.getUrl().equalsIgnoreCase(controller.baseUrl + "/v2/device/register")) {
                        try {
                            // An activity that implements CloseListener takes precedence over the
                            // listener given to the controller; exceptions from either are
                            // swallowed.
                            if (SurveyController.currentActivity() != null && SurveyController.currentActivity() instanceof CloseListener) {
                                ((CloseListener) SurveyController.currentActivity()).onClose();
                            } else if (controller.closeListener != null) {
                                controller.closeListener.onClose();
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            }


            if (serverResponse.hasAssets() && (responseCode == 200 || responseCode == 204)) {
                // Assets in a register reply are not downloaded here. Only replies from other
                // endpoints start an AssetDownloadTask, which reports to the register listener.
                if (!serverResponse.getUrl().equalsIgnoreCase(controller.baseUrl + "/v2/device/register")) {
                    AssetDownloadTask asyncTask = new AssetDownloadTask(
                            serverResponse.getAssets(),
                            SurveyController.currentActivity(),
                            controller.registerListener);
                    asyncTask.executeTask();
                }
            }
        } else if (serverResponse != null && serverResponse.isFailed()) {


            try {
                if (SurveyController.currentActivity() != null && SurveyController.currentActivity() instanceof CloseListener) {
                    ((CloseListener) SurveyController.currentActivity()).onClose();
                } else if (controller.closeListener != null) {
                    controller.closeListener.onClose();
                } else {
                    return;
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void handleSurveyData(JSONArray dataArray) {
        // Only the first non-null array is stored; while the session holds survey data, later
        // calls change nothing and send no request.
        if (controller.session.getSurveyData() == null &&
                dataArray != null) {
            controller.session.setSurveyData(dataArray);
            if (!controller.autoFinish) {
                RegisterTask task = new RegisterTask(controller.session,
                        controller.baseUrl + "/v2/device/info",
                        controller.timeoutMs, controller.token, null,
                        controller.serverListener, SurveyController.currentActivity(), false,
                        null, null,
                        null, "0000100000", controller.retryCount, null);
                task.executeTask();
            }
        }

    }
}
