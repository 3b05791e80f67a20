package com.welmevia.library.widgets;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.welmevia.android.R;

/**
 * Floating overlay service. A tap on it sends an accessibility announcement and stops the service,
 * and the close button stops it without sending one.
 */
public class PasteReviewWidget extends Service {

    WindowManager windowManager;
    FrameLayout widgetView;

    @SuppressLint({"RtlHardcoded", "ClickableViewAccessibility", "InflateParams"})
    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        widgetView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.v_floating_widget_paste_review, null);

        ConstraintLayout rootView = widgetView.findViewById(R.id.widget_root);
        ImageView closeButton = widgetView.findViewById(R.id.iv_widget_close_btn);

        // Without a window manager the overlay is never added, and the service keeps running with
        // nothing on screen.
        if (windowManager == null) {
            Log.e("paste-review-widget", "Can't retrieve Window manager");
            return;
        }

        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26, so TYPE_PHONE is used only
        // below that.
        int type = Build.VERSION.SDK_INT < 26 ? WindowManager.LayoutParams.TYPE_PHONE :
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath, and TRANSLUCENT keeps
        // the layout's transparent pixels see-through.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner, which the
        // drag math in the touch listener relies on.
        params.gravity = Gravity.TOP | Gravity.LEFT;

        params.x = 0;
        params.y = 100;

        // The listener changes this same params object in place while dragging and then reapplies
        // it to widgetView.
        rootView.setOnTouchListener(new PasteReviewTouchListener(this, params));
        closeButton.setOnClickListener(view -> stopSelf());

        windowManager.addView(widgetView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (widgetView != null) {
            windowManager.removeView(widgetView);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Announces a paste request through the accessibility framework. On API 21 and up the event
     * type is switched to TYPE_ANNOUNCEMENT.
     */
    final void sendAccessibilityPasteEvent() {
        Log.w("paste-review-widget", "Action paste");
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 21) {
            accessibilityEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            Log.w("paste-review-widget", "TYPE_ANNOUNCEMENT");
        } else {
            accessibilityEvent.setEventType(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
            Log.w("paste-review-widget", "TYPE_NOTIFICATION_STATE_CHANGED");
        }
        accessibilityEvent.setContentDescription("Action past request");
        accessibilityEvent.setClassName(PasteReviewWidget.class.getName());
        accessibilityEvent.setPackageName(getPackageName());
        accessibilityEvent.setSource(widgetView);

        // The event goes out only when the manager exists and accessibility is enabled. Otherwise
        // it is dropped and only logged.
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            Log.w("paste-review-widget", String.format("Accessibility event: %s class name: %s package name: %s",
                    accessibilityEvent.getContentDescription(),
                    PasteReviewWidget.class.getName(), getPackageName())
            );
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        } else {
            Log.e("paste-review-widget", "AccessibilityManager is null");
        }
    }
}
