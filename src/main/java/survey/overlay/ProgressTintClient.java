/*
 * WebChromeClient installed by PageLoadTask that copies page-load progress into the overlay's
 * progress bar and tints the bar from the survey's theme colours. While loading, the background
 * uses the accent colour and the progress uses the track colour; at 100, both use the accent
 * colour. Tinting happens only on Lollipop and later and only when a survey is set.
 */
package survey.overlay;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Tints the page-load progress bar from the survey theme as it advances. */
class ProgressTintClient extends WebChromeClient {

    final PageLoadTask task;

    ProgressTintClient(PageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onProgressChanged(final WebView view, int progress) {
        // Without a progress bar, neither progress nor tint is applied.
        if (task.bridge.overlay.progressBar == null) {
            return;
        }
        task.bridge.overlay.progressBar.setProgress(progress);

        // Only exactly 100 counts as complete; any other value takes the loading branch.
        if (progress == 100) {
            if (task.bridge.overlay.survey == null) {
                return;
            }
            try {
                // Color.parseColor throws on a string it cannot parse; the catch below then leaves
                // the current tint in place.
                final int accent = Color.parseColor(task.bridge.overlay.survey.getAccentColor());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    task.bridge.overlay.progressBar
                        .setProgressBackgroundTintList(ColorStateList.valueOf(accent));
                    task.bridge.overlay.progressBar
                        .setProgressTintList(ColorStateList.valueOf(accent));
                }
            } catch (Exception err) {
                // ignore theme parse failures for the completed state
            }
        } else {
            if (task.bridge.overlay.survey == null) {
                return;
            }
            try {
                // Both colours are parsed before any tint is applied, so a bad track colour
                // changes nothing.
                final int track = Color.parseColor(task.bridge.overlay.survey.getTrackColor());
                final int accent = Color.parseColor(task.bridge.overlay.survey.getAccentColor());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    task.bridge.overlay.progressBar
                        .setProgressBackgroundTintList(ColorStateList.valueOf(accent));
                    task.bridge.overlay.progressBar
                        .setProgressTintList(ColorStateList.valueOf(track));
                }
            } catch (Exception err) {
                // ignore theme parse failures while loading
            }
        }
    }
}
