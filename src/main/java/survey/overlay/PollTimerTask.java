/*
 * On each tick, increments the overlay's shared pollCount and stops the timer once getPollResult
 * is non-null or the count passes 100. With PollStarter's 0 ms delay and 500 ms period, tick 101
 * runs at about 50,000 ms. On stop or on any error, the count is reset to 0.
 */
package survey.overlay;

import java.util.Timer;
import java.util.TimerTask;

/** Polls the overlay for a result, cancelling after a bounded number of ticks. */
class PollTimerTask extends TimerTask {

    final PollStarter owner;
    final Timer timer;

    PollTimerTask(PollStarter owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        owner.overlay.pollCount++;

        try {
            if (owner.overlay.getPollResult() != null || owner.overlay.pollCount > 100) {
                timer.cancel();
                owner.overlay.pollCount = 0;
            }
        } catch (Exception err) {
            timer.cancel();
            owner.overlay.pollCount = 0;
        }
    }
}
