package com.welmevia.library.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Pushes the last row (the footer) down to the bottom of the list when the rows above it do not
 * fill the list's height.
 */
public class StickyFooterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the footer moves, and only when every row is on screen (rows above it are laid out
        // before it is measured).
        if (position == RecyclerView.NO_POSITION || position != state.getItemCount() - 1
                || parent.getChildCount() != state.getItemCount()) {
            return;
        }
        int free = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != view) {
                free -= child.getHeight();
            }
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        free -= view.getMeasuredHeight();
        if (free > 0) {
            outRect.top = free;
        }
    }
}
