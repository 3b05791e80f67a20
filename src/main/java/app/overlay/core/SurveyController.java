/*
 * Drives the survey overlay from startup to display and holds the state its package helpers share.
 * Each handler built in the field initializers keeps a reference back to this object and works on
 * its package-private fields: CacheHandler uses pendingCount and the cache, and RetryTask uses
 * failCount and timer. start prepares the view, creates the session and obtains a token, either
 * from ConfigFetchTask through ResultHandler or as a fixed value. handleToken then queues or sends
 * the register request, ServerHandler parses the reply, and SurveyHandler routes a ready survey to
 * scheduleShow, which puts it on screen on the UI thread.
 */
package app.overlay.core;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;

import app.overlay.core.ui.SurveyViewFactory;
import app.overlay.data.SessionData;
import app.overlay.data.SurveyResult;
import app.overlay.data.TokenResult;
import app.overlay.listener.BackListener;
import app.overlay.listener.CacheListener;
import app.overlay.listener.CloseListener;
import app.overlay.listener.ErrorReporter;
import app.overlay.listener.EventListener;
import app.overlay.listener.RegisterListener;
import app.overlay.listener.ResultListener;
import app.overlay.listener.ServerListener;
import app.overlay.listener.SettingsListener;
import app.overlay.listener.StateListener;
import app.overlay.listener.SurveyListener;
import app.overlay.listener.UserListener;
import app.overlay.listener.ViewListener;
import app.overlay.model.ExtraParams;
import app.overlay.model.WidgetPosition;
import app.overlay.task.ConfigFetchTask;
import app.overlay.task.QueueFlushTask;
import app.overlay.task.QueueTask;
import app.overlay.task.RegisterTask;
import survey.overlay.SurveyOverlay;

public class SurveyController {
    private ViewListener viewListener = null;
    SessionData session = null;
    private SurveyResult survey = null;
    SurveyOverlay surveyView = null;
    private WidgetPosition position = null;
    /**
     * Pending cache writes counted by CacheHandler; while this is above zero, getCache returns
     * null.
     */
    int pendingCount = 0;
    /**
     * Idle ticks counted by RetryTask; reset to 0 whenever the timer is stopped or a survey is
     * shown.
     */
    int failCount = 0;
    CloseListener closeListener = null;
    private SettingsListener settingsListener = null;
    private EventListener eventListener = null;
    private ErrorReporter errorReporter = null;
    private StateListener stateListener = null;
    private BackListener backListener = null;
    private UserListener userListener = null;
    String baseUrl = null;
    /**
     * These initializers run before the constructor body, so each handler receives this controller
     * while its settings are still unset.
     */
    CacheListener cacheListener = new CacheHandler(this);
    RegisterListener registerListener = new RegisterHandler(this);
    private ResultListener resultListener = new ResultHandler(this);
    ServerListener serverListener = new ServerHandler(this);
    SurveyListener surveyListener = new SurveyHandler(this);
    private boolean sandbox = false;
    /**
     * Static, so the most recently constructed controller sets the activity for every instance;
     * being weak, it lets the activity be collected, after which currentActivity returns null.
     */
    protected static WeakReference<Activity> activityRef;

    private String apiKey;
    private boolean verbose;
    private int panelStyle;
    private boolean loggingEnabled;
    /**
     * Both gates start false, and both must be true before getCache hands out the map.
     */
    boolean cacheReady;
    boolean dataLoaded;
    HashMap<String, String> cache = null;
    int timeoutMs;
    int retryCount;
    String token;
    boolean autoFinish;
    public static boolean debugMode = false;
    boolean showErrorDialog;
    /**
     * Created by scheduleShow; stopped and cleared by showSurvey, by RetryTask and by
     * scheduleShow's error path.
     */
    Timer timer;
    private ViewGroup container;
    ExtraParams extras;

    public SurveyController(Activity activity,
                              String apiKey,
                              boolean verbose,
                              WidgetPosition position,
                              int panelStyle,
                              boolean loggingEnabled,
                              ViewListener viewListener,
                              SettingsListener settingsListener,
                              CloseListener closeListener,
                              EventListener eventListener,
                              ErrorReporter errorReporter,
                              StateListener stateListener,
                              BackListener backListener,
                              UserListener userListener,
                              String baseUrl,
                              int timeoutMs, ViewGroup container, String token, int retryCount, boolean autoFinish, boolean showErrorDialog, ExtraParams extraParams, boolean sandbox) {

        this.closeListener = closeListener;
        this.errorReporter = errorReporter;
        this.stateListener = stateListener;
        this.backListener = backListener;
        this.userListener = userListener;
        this.settingsListener = settingsListener;
        this.eventListener = eventListener;
        this.sandbox = sandbox;

        this.pendingCount = 0;
        SurveyController.activityRef = new WeakReference<>(activity);
        this.apiKey = apiKey;
        this.verbose = verbose;
        this.position = position;
        this.panelStyle = panelStyle;
        this.loggingEnabled = loggingEnabled;
        this.cacheReady = false;
        this.dataLoaded = false;
        this.viewListener = viewListener;
        cache = new HashMap<>();
        this.baseUrl = baseUrl;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        this.token = token;
        this.autoFinish = autoFinish;
        this.showErrorDialog = showErrorDialog;
        this.container = container;
        this.extras = extraParams;
    }

    private void createSurveyView(boolean enableDebug) {
        try {
            surveyView = SurveyViewFactory.createView(currentActivity(), session,
                    enableDebug, serverListener,
                    cacheListener, settingsListener, eventListener, errorReporter,
                    stateListener, closeListener, backListener, userListener,
                    baseUrl, this.timeoutMs, this.token, this.container, this.retryCount, this.autoFinish, this.showErrorDialog, this.sandbox);

            if (surveyView != null)
                viewListener.onViewCreated(surveyView);
        } catch (Exception e) {

        }
    }

    final void showSurvey(SurveyResult result) {
        ShowSurveyTask task = new ShowSurveyTask(this, result);
        // Cancelling here also ends the polling timer when RetryTask itself is the caller on the
        // timer thread.
        SdkUtils.runOnUiThread(this.currentActivity(), task, 0);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        failCount = 0;
    }

    static Activity currentActivity()
    {
        return SurveyController.activityRef != null ? SurveyController.activityRef.get() : null;
    }

    public void start() {
        // Without a container the factory prepares its own view, and a failure aborts start. With
        // a container, a view is looked up for the activity and prepared; only a failed
        // preparation aborts, not a failed lookup.
        if (container == null) {
            try {
                SurveyViewFactory.prepare(currentActivity());
            } catch (Exception ex) {
                return;
            }
        } else {
            try {
                surveyView = SurveyViewFactory.getView(currentActivity());
            } catch (Exception ex) {

            }
            if (surveyView != null) {
                try {
                    SurveyViewFactory.prepareView(surveyView);
                } catch (Exception ex) {
                    return;
                }
            }

        }

        // The session must exist before refreshView, which hands it to the view factory, and
        // before handleToken writes the token into it.
        session = new SessionData(currentActivity(), apiKey, verbose, position,
                panelStyle, loggingEnabled, sandbox);

        try {
            this.refreshView();
        } catch (Exception ex) {

        }

        if (!autoFinish) {
            ConfigFetchTask configFetchTask = new ConfigFetchTask(
                    currentActivity(), resultListener, verbose);
            configFetchTask.execute();
        } else {
            // The fixed token follows the same resultListener path as a fetched one and reaches
            // handleToken.
            resultListener.onResult(new TokenResult("9369716a-f384-407b-407b-b41f-f4a985721179", false));
        }
    }


    public void handleToken(TokenResult result) {
        if (result == null || result.getToken() == null) {
            return;
        }

        // Only the session receives the fetched token; the register request below is sent with the
        // token given to the constructor.
        session.setToken(result.getToken());
        session.setFlag(result.getFlag());

        if (!autoFinish) {
            dataLoaded = true;
            // The stored queue counter picks the path. At 3 a QueueTask runs. At 10 or more the
            // queue is flushed, the counter is reset to 0 and a register request is sent directly.
            if (SdkUtils.getIntPref(currentActivity(), "pollfish_pref_queue") < 10) {
                QueueTask queueTask = new QueueTask(session, serverListener, registerListener,
                        currentActivity());
                queueTask.executeTask();
            } else {
                QueueFlushTask queueFlush = new QueueFlushTask(
                        currentActivity());
                queueFlush.execute();
                SdkUtils.putIntPref(currentActivity(), "pollfish_pref_queue", 0);

                RegisterTask task = new RegisterTask(
                        session, baseUrl + "/v2/device/register",
                        timeoutMs, token, SdkUtils.buildRegisterData(session),
                        serverListener,
                        currentActivity(), false, null,
                        null, null, null, retryCount, extras);
                task.executeTask();
            }
        } else {
            // Opens both cache gates at once; handleRegister then delivers the fixed response
            // without any network call.
            cacheReady = true;
            dataLoaded = true;
            if (registerListener != null) {
                registerListener.handleRegister();
            }
        }
    }

    public void scheduleShow(SurveyResult result) {

        if (result != null) {
            try {
                showSurvey(result);
            } catch (Exception ex) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                failCount = 0;
            }
        } else {
            // The RetryTask receives the null result, so it can only count ticks every 50 ms and
            // cancel the timer after more than 100 of them; it never shows a survey.
            timer = new Timer();
            timer.schedule(
                    new RetryTask(this, result), 0, 50);
        }
    }

    public void refreshView() {
        try {
            this.createSurveyView(debugMode);
        } catch (Exception ex) {

        }
    }

    public void setSurvey(SurveyResult result) {
        // Called by ServerHandler after parsing and by ShowSurveyTask before display.
        survey = result;
    }
}
