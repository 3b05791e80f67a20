/*
 * Sends the owning sync task's attributes to the set-attributes endpoint after the timer poll has
 * found a user id, using the activity that was current when the task was bound. bind stores that
 * activity weakly and returns this, so the task can go straight to postDelayed. run reads
 * activityRef, so bind must be called before run. The request is skipped if the activity has been
 * collected or the overlay has been destroyed by the time it runs.
 */
package survey.overlay;

import android.app.Activity;

import java.lang.ref.WeakReference;

import survey.sdk.task.RegisterTask;

/** Binds the current activity and registers the attributes with it. */
class ActivityAttributesTask implements Runnable {

    /**
     * Timer task that created this one; run reaches the overlay and the attributes through
     * owner.owner.
     */
    final AttributesTimerTask owner;
    /**
     * Held weakly so the two-second delayed post does not keep the activity alive; it stays null
     * until bind is called.
     */
    WeakReference<Activity> activityRef;

    ActivityAttributesTask(AttributesTimerTask owner) {
        this.owner = owner;
    }

    public Runnable bind(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        return this;
    }

    @Override
    public void run() {
        // Both conditions are checked again here because the activity or overlay may have gone
        // away during the delay.
        if (activityRef.get() != null && !owner.owner.overlay.destroyed) {
            // The eighth argument is false here, while the direct path in AttributesSyncTask
            // passes true.
            new RegisterTask(owner.owner.overlay.config,
                             SurveyOverlay.host + "/v2/device/set/attributes",
                             SurveyOverlay.appKey,
                             SurveyOverlay.apiToken,
                             owner.owner.attributes,
                             owner.owner.overlay.session,
                             activityRef.get(),
                             false,
                             null,
                             null,
                             null,
                             null,
                             owner.owner.overlay.extras,
                             null).start(new Void[0]);
        }
    }
}
