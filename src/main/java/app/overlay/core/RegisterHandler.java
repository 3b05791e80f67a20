/*
 * Starts device registration in one of two ways and sends the answer to the controller's server
 * listener. Normally a RegisterTask goes to the register endpoint with the session's register
 * data, timeout, token, retry count and extras, and the task reports to that listener. With
 * autoFinish set, a fixed response is built locally and handed straight to the same listener, so
 * downstream parsing runs without a network call.
 */
package app.overlay.core;

import app.overlay.data.ServerResponse;
import app.overlay.listener.RegisterListener;
import app.overlay.task.RegisterTask;

class RegisterHandler implements RegisterListener {
    final SurveyController controller;

    RegisterHandler(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public void handleRegister() {

        // This is the same flag that makes SurveyController.start skip the config fetch, so in
        // this mode the whole startup chain stays local.
        if (!controller.autoFinish) {
            RegisterTask registerTask = new RegisterTask(
                    controller.session, controller.baseUrl + "/v2/device/register",
                    controller.timeoutMs, controller.token, SdkUtils.buildRegisterData(controller.session),
                    controller.serverListener,
                    SurveyController.currentActivity(), false, null,
                    null, null, null, controller.retryCount, controller.extras);
            registerTask.executeTask();

        } else {

            // deliver a fixed sample survey response instead of registering with the server
            long timestamp = System.currentTimeMillis();
            String id = "";
            try {
                // The id is the current time in milliseconds as a decimal string, so a time of
                // 12345 gives "12345".
                id = String.valueOf(timestamp);
            } catch (Exception ex) {

            }

            // Code 200 and the register URL passed below are the values ServerHandler checks
            // before it parses a body as a survey with SdkUtils.parseSurvey. The page in the body
            // calls methods on a Native script object: webViewLoaded when it loads, then
            // setSurveyCompleted and close when the red block is clicked.
            ServerResponse response = new ServerResponse(200,
                    "{" +
                            "\"response_type\":\"survey\"," +
                            "\"intrusion\":" + 0 + "," +
                            "\"content\":\"<!DOCTYPE html>\\n" +
                            "<html>" +
                            "<head>" +
                            "<script>" +
                            "Native.webViewLoaded();" +
                            " function clickHandler() { Native.setSurveyCompleted(); Native.close(); }; " +
                            "window.location.replace(\\\"http://survey-test.example/?device_id=sample-device-01\\\");" +
                            "</script>" +
                            "</head> " +
                            "<body bgcolor=\\\"#FFFFFF\\\">" +
                            "<img src=\\\"./assets/img/thankyou.gif\\\">" +
                            "<div onclick=\\\"clickHandler()\\\" " +
                            "style=\\\"color: #fff; " +
                            "background: #e44044; " +
                            "padding: 10px; " +
                            "width: 200px; " +
                            "margin: 100px auto; " +
                            "text-align: center; \\\">" +
                            "SET SURVEY COMPLETED" +
                            "</div>" +
                            "<video " +
                            "id=\\\"video\\\" " +
                            "preload=\\\"auto\\\" " +
                            "style=\\\"background-image: url('https://s.aolcdn.com/hss/storage/midas/b386937631a1f03665c1d57289070898/203417456/simpsons.jpg')\\\" " +
                            "onclick=\\\"this.play()\\\" " +
                            "webkit-playsinline " +
                            "playsinline " +
                            "controlsList=\\\"nodownload\\\" " +
                            "class=\\\"q-w-media__video\\\" " +
                            ">" +
                            "<source src=\\\"https://media.example/videos/840761498858360158dde8a963-3db9-4d2a-89a0-ed61bb19a163.mp4\\\" type=\\\"video/mp4\\\"> Your device does not support HTML5 video.</video>" +
                            "</body>" +
                            "</html>\"," +
                            "\"s_id\":14," +
                            "\"custom_indicator\":false," +
                            "\"indicator_image_left\":\"\"," +
                            "\"indicator_image_right\":\"\"," +
                            "\"indicatorRight\":\"\"," +
                            "\"width_percentage\":90," +
                            "\"height_percentage\":100," +
                            "\"background_color\":\"#55000000\"," +
                            "\"mobile_data\":\"{},\\\"hasIncentive\\\":true," +
                            "\\\"response_type\\\":\\\"survey\\\",\\\"lang\\\":\\\"en\\\"," +
                            "\\\"incentive\\\":false,\\\"allow_recruitment\\\":true," +
                            "\\\"allow_call_to_action\\\":true," +
                            "\\\"sdk_version\\\":10," +
                            "\\\"has_email\\\":false}\"," +
                            "\"assets\":[]," +
                            "\"has_accepted_terms\":true," +
                            "\"short_survey\":false," +
                            "\"survey_price\":30," +
                            "\"has_email\":false" +
                            "}\n",
                    controller.baseUrl + "/v2/device/register",
                    false, id,
                    false, false,
                    "0000", "0000000000", false);
            // With no listener set, the built response is dropped.
            if (controller.serverListener != null) {
                controller.serverListener.handleServerResponse(response);
            }
        }

    }
}
