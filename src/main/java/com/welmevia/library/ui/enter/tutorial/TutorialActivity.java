/*
 * Shows a swipeable tutorial of four inflated layouts in a ViewPager with a circle indicator, and
 * finishes with RESULT_OK once the user presses next on the last page. onCreate sets the layout,
 * binds the pager and indicator, then builds the adapter; the next handler and back key both move
 * the pager one page at a time.
 */
package com.welmevia.library.ui.enter.tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.welmevia.library.ui.view.SimplePagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialActivity extends BaseActivity {
    protected ViewPager viewPager;
    protected CirclePageIndicator indicator;

    protected TutorialAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_tutorial);
        // Views must be looked up after setContentView and before init, which dereferences
        // viewPager and indicator.
        injectViews();
        init();
    }

    private void injectViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    protected void init() {
        adapter = new TutorialAdapter(LayoutInflater.from(this));
        viewPager.setAdapter(adapter);
        // The indicator reads its page count from the pager, so it is attached only after the
        // adapter is set.
        indicator.setViewPager(viewPager);
    }

    public void onNextClick(View v) {
        int i = viewPager.getCurrentItem();
        // With four pages, index 3 is the last, so pressing next there finishes instead of paging.
        if (i == adapter.getCount() - 1) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            viewPager.setCurrentItem(i + 1, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous page, and only from the first page falls through to the
        // default back behaviour, which sets no RESULT_OK here.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    private class TutorialAdapter extends SimplePagerAdapter<Object> {

        /**
         * Array order is page order, and its length is the page count.
         */
        private int[] pages = new int[]{
                R.layout.v_tutorial_1,
                R.layout.v_tutorial_2,
                R.layout.v_tutorial_3,
                R.layout.v_tutorial_4,
        };

        private TutorialAdapter(LayoutInflater inflater) {
            super(inflater);
            View view;
            for (int page : pages) {
                // Every page is inflated up front with no parent and kept in the base adapter's
                // views list.
                view = inflater.inflate(page, null);
                // Only the first and fourth pages have a message filled in, formatted with the
                // flavor_name string.
                if (page == R.layout.v_tutorial_1) {
                    ((TextView) view.findViewById(R.id.tutorial_message_1))
                        .setText(getString(R.string.tutorial_message_1, getString(R.string.flavor_name)));
                } else if (page == R.layout.v_tutorial_4) {
                    ((TextView) view.findViewById(R.id.tutorial_message_4))
                        .setText(getString(R.string.tutorial_message_4, getString(R.string.flavor_name)));
                }
                views.add(view);
            }
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }
}
