/*
 * On KitKat and later, sets the web view's layer type to hardware or software according to the
 * survey setting. Missing-method and other failures in that step are ignored. It then resets the
 * web view and invalidates the overlay and requests focus for it.
 */
package survey.overlay;

import android.os.Build;
import android.webkit.WebView;

/** Refreshes the web view layer type and focus. */
class LayerTypeTask implements Runnable {

    final SurveyOverlay overlay;

    LayerTypeTask(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        try {
            if (overlay.survey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                overlay.webView.setLayerType(overlay.survey.useHardwareLayer()
                                                 ? WebView.LAYER_TYPE_HARDWARE
                                                 : WebView.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (NoSuchMethodError err) {
        } catch (Exception err) { }

        // These steps run even when there is no survey or the layer step failed.
        overlay.webView.reset();
        overlay.invalidate();
        overlay.requestFocus();
    }
}
