package com.welmevia.library.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Performs the same drag for AppSessionWidget's floatingView, but it consumes every action.
 */
class AppSessionTouchListener implements View.OnTouchListener {

    final AppSessionWidget widget;
    final WindowManager.LayoutParams params;

    private int startX;
    private int startY;
    private float touchStartRawX;
    private float touchStartRawY;

    AppSessionTouchListener(AppSessionWidget widget, WindowManager.LayoutParams params) {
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
                widget.windowManager.updateViewLayout(widget.floatingView, params);
                return true;
            // Consuming ACTION_DOWN stops the view from producing its own click, so performClick
            // fires one on every release, even after a drag.
            case MotionEvent.ACTION_UP:
                view.performClick();
                return true;
        }
        return true;
    }
}
