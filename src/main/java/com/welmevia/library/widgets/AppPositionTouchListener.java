package com.welmevia.library.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Moves the AppPositionWidget overlay by shifting its window params as the finger drags.
 */
class AppPositionTouchListener implements View.OnTouchListener {

    final AppPositionWidget widget;
    final WindowManager.LayoutParams params;

    private int startX;
    private int startY;
    private float touchStartRawX;
    private float touchStartRawY;

    AppPositionTouchListener(AppPositionWidget widget, WindowManager.LayoutParams params) {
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
                // The new position is the window position at touch-down plus the finger's travel
                // in raw screen pixels. For example, start x 0 with the finger moving from 50 to
                // 80 gives x 30.
                params.x = startX + (int) (event.getRawX() - touchStartRawX);
                params.y = startY + (int) (event.getRawY() - touchStartRawY);
                widget.windowManager.updateViewLayout(widget.rootView, params);
                return true;
        }
        // ACTION_UP and every other action return false, so they are not consumed here.
        return false;
    }
}
