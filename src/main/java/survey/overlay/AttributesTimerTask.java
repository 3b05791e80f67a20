/*
 * Polls on a Timer for the config's user id on behalf of an AttributesSyncTask, counting ticks in
 * the overlay's shared attributeRetries field. When the id appears, it cancels the timer and posts
 * an ActivityAttributesTask with a 2000 ms delay. If the id never appears, it gives up after the
 * retry limit without sending anything.
 */
package survey.overlay;

import java.util.Timer;
import java.util.TimerTask;

/** Waits for a user id to appear, then registers the attributes. */
class AttributesTimerTask extends TimerTask {

    final AttributesSyncTask owner;
    final Timer timer;

    AttributesTimerTask(AttributesSyncTask owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The count goes up before the check, so the 15th tick (count 15 > 14) is the last. With
        // the 200 ms start and 500 ms period, that tick runs at about 7200 ms.
        owner.overlay.attributeRetries++;

        try {
            // Resetting the counter on stop lets a later sync start again from zero.
            if (owner.overlay.config.getUserId() != null || owner.overlay.attributeRetries > 14) {
                timer.cancel();
                owner.overlay.attributeRetries = 0;

                if (owner.overlay.config.getUserId() != null) {
                    // The activity is captured now and held weakly until the delayed run.
                    owner.overlay.postDelayed(new ActivityAttributesTask(this)
                                                  .bind(owner.overlay.getCurrentPollfishActivity()), 2000);
                }
            }
        } catch (Exception err) {
            // Any failure also stops the timer and resets the counter, so the timer cannot keep
            // ticking.
            timer.cancel();
            owner.overlay.attributeRetries = 0;
        }
    }
}
