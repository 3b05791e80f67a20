/*
 * Activity that hosts one fragment in R.id.content under a fixed tag, with a toolbar as action
 * bar. onCreate inflates layout(), sets up the toolbar and the up arrow when hasBackArrow()
 * allows, then either creates the fragment or finds the restored one. The home item triggers back,
 * and activity results reach the fragment.
 */
package com.welmevia.library.ui.skeleton;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.welmevia.library.R;

public abstract class FragmentHolderActivity<Fragment extends BaseFragment> extends BaseActivity {

    private static final String TAG_FRAGMENT = "inner_fragment";

    protected Fragment fragment;
    protected Toolbar  toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layout());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null && hasBackArrow()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // After recreation the fragment manager has already restored the fragment, so adding a new
        // one would duplicate it; it is looked up by TAG_FRAGMENT instead.
        if (savedInstanceState == null) {
            fragment = createFragment();
            // commitNow applies the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, TAG_FRAGMENT).commitNow();
        } else {
            fragment = (Fragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        }
    }

    protected int layout() {
        return R.layout.a_fragment_holder;
    }

    protected abstract Fragment createFragment();

    protected boolean hasBackArrow() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on fragment being set in one of the onCreate branches; the restore lookup depends
        // on the tag used at creation.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
