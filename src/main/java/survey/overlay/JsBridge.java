/*
 * Implements BridgeCallbacks for the survey overlay. Every callback except markBusy first clears
 * overlay.busy, then works on the shared SurveyOverlay state. Listener notifications prefer the
 * current activity when it implements the listener interface and otherwise fall back to the
 * listener stored on the overlay; they run on the UI thread through runOnUiThread or overlay.post.
 * Network callbacks build RegisterTask requests to SurveyOverlay.host plus the given event path
 * and skip them once the overlay is destroyed. Most failures are swallowed.
 */
package survey.overlay;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import survey.sdk.listener.BackListener;
import survey.sdk.listener.BridgeCallbacks;
import survey.sdk.listener.CloseListener;
import survey.sdk.listener.EventListener;
import survey.sdk.listener.SettingsListener;
import survey.sdk.listener.UserListener;
import survey.sdk.model.SurveyData;
import app.overlay.model.WidgetPosition;
import survey.sdk.task.ApiTask;
import survey.sdk.task.QueueFlushTask;
import survey.sdk.task.RegisterTask;
import survey.sdk.util.TaskRunner;

/**
 * Handles the callbacks that drive the survey overlay.
 */
class JsBridge implements BridgeCallbacks {

    /**
     * Shared overlay whose fields (busy, survey, config, hidden, destroyed and the listeners) the
     * callbacks read and change.
     */
    final SurveyOverlay overlay;

    JsBridge(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    /** Marks the overlay as initialized, notifies the settings listener and starts the survey task. */
    @Override
    public void onReady() {
        // Cleared first, like in every other callback, so markBusy's flag only lasts until the
        // next callback arrives.
        overlay.busy = false;
        overlay.initialized = true;

        try {
            // An activity that implements SettingsListener takes precedence; the overlay's own
            // settingsListener is used only when it does not.
            if (overlay.getCurrentPollfishActivity() != null && overlay.survey.getSettingsJson() != null
                    && overlay.getCurrentPollfishActivity() instanceof SettingsListener) {

                overlay.getCurrentPollfishActivity().runOnUiThread(new ShowSurveyTask(this));
            } else if (overlay.settingsListener != null && overlay.survey != null && overlay.survey.getSettingsJson() != null
                    && overlay.getCurrentPollfishActivity() != null) {

                overlay.getCurrentPollfishActivity().runOnUiThread(new StatusDispatchTask(this));
            }
        } catch (Exception err) {
        }

        // legacyContext chooses StartSurveyAppTask, run with the activity itself; otherwise
        // StartSurveyTask is run with the application context. In both cases there is an early
        // return when there is no current activity.
        try {
            if (!overlay.legacyContext) {
                final Runnable task = new StartSurveyTask(this);
                if (overlay.getCurrentPollfishActivity() == null) {
                    return;
                } else {
                    TaskRunner.run(overlay.getCurrentPollfishActivity().getApplicationContext(), task, 0);
                }
            } else {
                final Runnable task = new StartSurveyAppTask(this);
                if (overlay.getCurrentPollfishActivity() == null) {
                    return;
                } else {
                    TaskRunner.run(overlay.getCurrentPollfishActivity(), task, 0);
                }
            }
        } catch (Exception err) {
        }
    }

    /** Opens the given url with a view intent, defaulting to http. */
    @Override
    public void openUrl(String url) {
        overlay.busy = false;

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        // Failures such as a missing current activity or no activity to handle the intent are
        // ignored.
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            overlay.getCurrentPollfishActivity().startActivity(intent);
        } catch (Exception err) {
        }
    }

    @Override
    public void sendEvent(String event, String data) {
        overlay.busy = false;

        // Nothing is sent for null or empty data or a destroyed overlay; data goes as a raw
        // string, with no JSON attributes.
        if (data == null || data.length() < 1 || overlay.destroyed) {
            return;
        }

        new RegisterTask(overlay.config,
                         SurveyOverlay.host + event,
                         SurveyOverlay.appKey,
                         SurveyOverlay.apiToken,
                         null,
                         overlay.session,
                         overlay.getCurrentPollfishActivity(),
                         false,
                         null,
                         null,
                         data,
                         null,
                         overlay.extras,
                         null).start(new Void[0]);
    }

    @Override
    public void sendEventWithData(String event, String data, String live) {
        overlay.busy = false;

        try {
            // data must be valid JSON; if parsing fails, the outer catch drops the event silently.
            JSONObject json = new JSONObject(data);
            boolean isLive = false;

            try {
                if (live != null) {
                    // Boolean.valueOf gives true only for "true", in any case; every other string
                    // gives false.
                    isLive = Boolean.valueOf(live);
                }
            } catch (Exception err) {
                isLive = false;
            }

            if (overlay.destroyed) {
                return;
            }

            new RegisterTask(overlay.config,
                             SurveyOverlay.host + event,
                             SurveyOverlay.appKey,
                             SurveyOverlay.apiToken,
                             json,
                             overlay.session,
                             overlay.getCurrentPollfishActivity(),
                             isLive,
                             null,
                             null,
                             null,
                             null,
                             overlay.extras,
                             null).start(new Void[0]);
        } catch (Exception err) {
        }
    }

    /** Forwards the flag to the widget configuration. */
    @Override
    public void setHidden(boolean hidden) {
        overlay.busy = false;

        // A hidden widget is not visible, so the flag is handed to setVisible inverted.
        if (overlay.config != null) {
            overlay.config.setVisible(!hidden);
        }
    }

    @Override
    public void reloadSurvey() {
        overlay.busy = false;

        // ReloadTask runs through TaskRunner only when there is a current activity; otherwise the
        // call does nothing.
        final Runnable task = new ReloadTask(this);

        if (overlay.getCurrentPollfishActivity() != null) {
            TaskRunner.run(overlay.getCurrentPollfishActivity().getApplicationContext(), task, 0);
        }
    }

    @Override
    public void loadContent(String content) {
        overlay.busy = false;

        // The raw content is handed to PageLoadTask, which builds the page from it and loads it
        // into the web view.
        final Runnable task = new PageLoadTask(this, content);

        if (overlay.getCurrentPollfishActivity() != null) {
            TaskRunner.run(overlay.getCurrentPollfishActivity().getApplicationContext(), task, 0);
        }
    }

    @Override
    public void submitSurvey(String event, String data, String bparams) {
        overlay.busy = false;

        // Returns only when both are empty, so either value alone is enough to send. An empty
        // value is passed as null: data "" with bparams "x" sends null and "x".
        if ((data == null || data.length() < 1) && (bparams == null || bparams.length() < 1)) {
            return;
        }

        if (overlay.destroyed) {
            return;
        }

        final ApiTask task = new RegisterTask(overlay.config,
                                              SurveyOverlay.host + event,
                                              SurveyOverlay.appKey,
                                              SurveyOverlay.apiToken,
                                              null,
                                              overlay.session,
                                              overlay.getCurrentPollfishActivity(),
                                              false,
                                              null,
                                              null,
                                              (data != null && data.length() > 0) ? data : null,
                                              (bparams != null && bparams.length() > 0) ? bparams : null,
                                              overlay.extras,
                                              null);

        task.start(new Void[0]);
    }

    @Override
    public void flushQueue() {
        overlay.busy = false;

        // Uses the current activity as it is, so it may be null here.
        final QueueFlushTask task = new QueueFlushTask(overlay.getCurrentPollfishActivity());

        task.execute(new Void[0]);
    }

    @Override
    public void showSurvey(String survey) {
        overlay.busy = false;

        try {
            SurveyData theSurvey = null;

            // A null survey string leaves theSurvey null, and the listeners receive null.
            if (survey != null) {
                int price = 0;
                // Defaults are 0 for price and -1 for loi, ir and rewardValue. A missing or
                // non-integer key keeps its default; for example, {"survey_price":5} gives price 5
                // and loi -1.
                int loi = -1;
                int ir = -1;
                String surveyClass = null;
                String rewardName = null;
                int rewardValue = -1;

                try {
                    JSONObject data = new JSONObject(survey);

                    try {
                        price = data.getInt("survey_price");
                    } catch (Exception err) {
                    }

                    try {
                        loi = data.getInt("survey_loi");
                    } catch (Exception err) {
                        loi = -1;
                    }

                    try {
                        ir = data.getInt("survey_ir");
                    } catch (Exception err) {
                    }

                    try {
                        surveyClass = data.getString("survey_class");
                    } catch (Exception err) {
                    }

                    try {
                        rewardName = data.getString("reward_name");
                    } catch (Exception err) {
                    }

                    try {
                        rewardValue = data.getInt("reward_value");
                    } catch (Exception err) {
                    }
                } catch (Exception err) {
                    // a malformed payload keeps the default values
                }

                try {
                    // The constructor takes ir before loi. If it fails, the method returns without
                    // notifying listeners or posting PostSurveyTask.
                    theSurvey = new SurveyData(price, ir, loi, surveyClass, rewardName, rewardValue);
                } catch (Exception err) {
                    return;
                }
            }

            // The activity listener takes precedence over the overlay's stored eventListener; at
            // most one of them is notified.
            if (overlay.getCurrentPollfishActivity() != null && overlay.getCurrentPollfishActivity() instanceof EventListener) {
                overlay.getCurrentPollfishActivity().runOnUiThread(new SurveyEventTask(this, theSurvey));
            } else if (overlay.eventListener != null && overlay.getCurrentPollfishActivity() != null) {
                overlay.getCurrentPollfishActivity().runOnUiThread(new ShowWebEventTask(this, theSurvey));
            }

            // Marks the survey active only when the overlay is not hidden; PostSurveyTask is
            // posted either way.
            if (!overlay.hidden) {
                overlay.survey.setActive(true);
            }

            overlay.post(new PostSurveyTask(this));
        } catch (Exception err) {
        }
    }

    /** Returns the current survey JSON payload, or an empty object. */
    @Override
    public String getSurveyJson() {
        overlay.busy = false;

        // Falls back to "{}" so the caller always receives a JSON object string.
        if (overlay.survey != null) {
            return overlay.survey.getSurveyJson();
        }

        return "{}";
    }

    /** Notifies the back listener and schedules a reload of the overlay. */
    @Override
    public void onSurveyClosed() {
        overlay.busy = false;

        try {
            // The same precedence as in showSurvey, applied here to BackListener and
            // overlay.backListener.
            if (overlay.getCurrentPollfishActivity() != null && overlay.getCurrentPollfishActivity() instanceof BackListener) {
                overlay.getCurrentPollfishActivity().runOnUiThread(new BackPressTask(this));
            } else if (overlay.backListener != null && overlay.getCurrentPollfishActivity() != null) {
                overlay.getCurrentPollfishActivity().runOnUiThread(new BackPressWebTask(this));
            }

            if (!overlay.hidden) {
                overlay.survey.setActive(true);
            }

            // DeferredReloadTask calls reload(false) on the overlay.
            overlay.post(new DeferredReloadTask(this));
        } catch (Exception err) {
        }
    }

    /** Posts the follow-up task to the overlay. */
    @Override
    public void onDismissed() {
        overlay.busy = false;

        // Posted, so ScheduleTask runs later on the overlay's thread, not inside this callback.
        overlay.post(new ScheduleTask(this));
    }

    /** Marks the survey active and dismisses the overlay. */
    @Override
    public void onCloseRequested() {
        overlay.busy = false;

        try {
            // Failures, for example a null survey, are ignored so that the dismissal below still
            // runs.
            overlay.survey.setActive(true);
        } catch (Exception err) {
        }

        // BridgeCloseTask dismisses with (true, false), while the close button's ForcedDismissTask
        // uses (true, true).
        final Runnable task = new BridgeCloseTask(this);

        if (overlay.getCurrentPollfishActivity() != null) {
            TaskRunner.run(overlay.getCurrentPollfishActivity().getApplicationContext(), task, 0);
        }
    }

    /** Returns the widget configuration as JSON, or an empty object. */
    @Override
    public String getConfigJson() {
        overlay.busy = false;

        if (overlay.config != null) {
            // 1 for any of the three right-side positions and 0 otherwise; for example,
            // MIDDLE_RIGHT gives 1.
            final int position = (overlay.config.getPosition() == WidgetPosition.TOP_RIGHT ||
                                  overlay.config.getPosition() == WidgetPosition.BOTTOM_RIGHT ||
                                  overlay.config.getPosition() == WidgetPosition.MIDDLE_RIGHT) ? 1 : 0;

            final boolean hasAccepted = overlay.survey != null ? overlay.survey.hasAccepted() : false;

            // Every value, position and hasaccepted included, is written as a quoted string, for
            // example "position" : "1" and "hasaccepted" : "false".
            return "{\"version\": \"" + overlay.config.getVersion() + "\", " +
                   "\"language\": \"" + overlay.config.getLanguage() + "\", " +
                   "\"host\": \"" + SurveyOverlay.host + "\", " +
                   "\"position\" : \"" + position + "\", " +
                   "\"sdk_ver\" : \"34\", " +
                   "\"hasaccepted\" : \"" + hasAccepted + "\"}";
        }
        return "{}";
    }

    /** Notifies the close listener. */
    @Override
    public void onClose() {
        overlay.busy = false;

        try {
            final CloseListener listener;

            // The activity is preferred over overlay.closeListener; with neither, nothing is
            // posted.
            if (overlay.getCurrentPollfishActivity() != null && overlay.getCurrentPollfishActivity() instanceof CloseListener) {
                listener = (CloseListener)overlay.getCurrentPollfishActivity();
            } else if (overlay.closeListener != null) {
                listener = overlay.closeListener;
            } else {
                return;
            }

            // Posted to the overlay, so like the other listeners it runs on the UI thread, not on
            // the calling thread.
            overlay.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClose();
                }
            });
        } catch (Exception err) {
        }
    }

    /** Notifies the user listener. */
    @Override
    public void onUserAction() {
        overlay.busy = false;

        try {
            // ShowUserTask runs when the activity implements UserListener; otherwise HideUserTask
            // runs when the overlay has a userListener.
            if (overlay.getCurrentPollfishActivity() != null && overlay.getCurrentPollfishActivity() instanceof UserListener) {
                overlay.getCurrentPollfishActivity().runOnUiThread(new ShowUserTask(this));
            } else if (overlay.userListener != null && overlay.getCurrentPollfishActivity() != null) {
                overlay.getCurrentPollfishActivity().runOnUiThread(new HideUserTask(this));
            }
        } catch (Exception err) {
        }
    }

    @Override
    public void markBusy() {
        // The only place busy is set to true; the next callback of any other kind clears it again.
        overlay.busy = true;
    }
}
