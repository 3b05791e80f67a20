/*
 * Registers a set of attributes with the set-attributes endpoint. If the config has no user id
 * yet, the work is handed to an AttributesTimerTask on a new Timer, which waits for the id and
 * then posts an ActivityAttributesTask. Otherwise the request starts at once, unless the overlay
 * has been destroyed. Any exception raised while scheduling or starting the request is swallowed.
 */
package survey.overlay;

import java.util.Timer;

import org.json.JSONObject;

import survey.sdk.task.RegisterTask;

/** Registers the supplied attributes, waiting briefly for a user id if needed. */
class AttributesSyncTask implements Runnable {

    final SurveyOverlay overlay;
    final JSONObject attributes;

    AttributesSyncTask(SurveyOverlay overlay, JSONObject attributes) {
        this.overlay = overlay;
        this.attributes = attributes;
    }

    @Override
    public void run() {
        try {
            // No user id yet: the first check runs after 200 ms and then every 500 ms until the
            // timer task cancels itself.
            if (overlay.config.getUserId() == null) {
                final Timer timer = new Timer();
                timer.schedule(new AttributesTimerTask(this, timer), 200, 500);
            } else if (!overlay.destroyed) {
                // This path uses the current activity directly, with no delay and no weak
                // reference.
                new RegisterTask(overlay.config,
                                 SurveyOverlay.host + "/v2/device/set/attributes",
                                 SurveyOverlay.appKey,
                                 SurveyOverlay.apiToken,
                                 attributes,
                                 overlay.session,
                                 overlay.getCurrentPollfishActivity(),
                                 true,
                                 null,
                                 null,
                                 null,
                                 null,
                                 overlay.extras,
                                 null).start(new Void[0]);
            }
        } catch (Exception err) {
        }
    }
}
