/*
 * Walks the four-page tutorial with its next button and the back key. Back steps to the previous
 * page, next on the last page finishes with RESULT_OK, and back on the first page finishes with
 * RESULT_CANCELED.
 */
package com.welmevia.library.ui.enter.tutorial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TutorialTest extends AppTest {

    @Test
    public void theTutorialShowsItsFourPagesWithNextAndBackThenEndsWithOk() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        String flavor = tutorial.getString(R.string.flavor_name);
        assertEquals(4, tutorial.viewPager.getAdapter().getCount());
        assertTrue(text(tutorial, R.id.tutorial_message_1).contains(flavor));
        // The next button is taken as the third child of the pager's parent, so this lookup
        // depends on that layout's child order.
        View next = ((ViewGroup) tutorial.viewPager.getParent()).getChildAt(2);

        next.performClick();
        // Back after one next returns to page 0, so back steps through pages before it leaves.
        tutorial.onBackPressed();
        assertEquals(0, tutorial.viewPager.getCurrentItem());
        // Pages run from 0 to 3: three clicks from page 0 reach the last page, and the click after
        // the loop ends the tutorial.
        for (int page = 1; page < 4; page++) {
            next.performClick();
            assertEquals(page, tutorial.viewPager.getCurrentItem());
        }
        assertTrue(text(tutorial, R.id.tutorial_message_4).contains(flavor));
        assertFalse(tutorial.isFinishing());
        next.performClick();
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
    }

    @Test
    public void backOnTheFirstPageLeavesWithoutOk() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.onBackPressed();
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tutorial).getResultCode());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
