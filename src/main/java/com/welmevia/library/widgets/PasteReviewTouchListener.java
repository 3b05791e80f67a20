package com.welmevia.library.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Drags the paste-review overlay. A release near the touch-down point counts as a tap, which sends
 * the paste event and stops the widget.
 */
class PasteReviewTouchListener implements View.OnTouchListener {

    final PasteReviewWidget widget;
    final WindowManager.LayoutParams params;

    private int startX;
    private int startY;
    private float touchStartRawX;
    private float touchStartRawY;

    PasteReviewTouchListener(PasteReviewWidget widget, WindowManager.LayoutParams params) {
        this.widget = widget;
        this.params = params;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                touchStartRawX = event.getRawX();
                touchStartRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                params.x = startX + (int) (event.getRawX() - touchStartRawX);
                params.y = startY + (int) (event.getRawY() - touchStartRawY);
                widget.windowManager.updateViewLayout(widget.widgetView, params);
                return true;
            case MotionEvent.ACTION_UP:
                // The offsets are measured from touch-down rather than the last move, so a drag
                // that ends back near its start still counts as a tap. For example, (4, -9) is a
                // tap and (12, 0) is not.
                int offsetX = ((int) (event.getRawX() - touchStartRawX));
                int offsetY = ((int) (event.getRawY() - touchStartRawY));
                int offset = 10;
                // A release close to the touch-down point counts as a tap
                if (Math.abs(offsetX) < offset && Math.abs(offsetY) < offset) {
                    widget.sendAccessibilityPasteEvent();
                    widget.stopSelf();
                    return true;
                }
                break;
        }
        // A release that was a drag falls through to here and is not consumed.
        return false;
    }
}
