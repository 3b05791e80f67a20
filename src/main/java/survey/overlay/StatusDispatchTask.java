/*
 * Passes the survey's settings JSON to the overlay's settingsListener, or null when the overlay is
 * hidden. JsBridge.onReady posts this task only after checking that the listener, the survey and
 * its settings are non-null.
 */
package survey.overlay;

import survey.sdk.listener.SettingsListener;

/** Sends the survey settings to the overlay settings listener. */
class StatusDispatchTask implements Runnable {

    final JsBridge bridge;

    StatusDispatchTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        final SettingsListener listener = bridge.overlay.settingsListener;

        listener.onSettings(bridge.overlay.hidden ? null : bridge.overlay.survey.getSettingsJson());
    }
}
