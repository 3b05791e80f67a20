/*
 * Screen with a navigation drawer around a single hosted fragment. It reuses
 * FragmentHolderActivity's setup with the a_main layout, hands the drawer fragment this activity
 * as its router, and answers router calls by starting the profile, balance, friends or FAQ
 * activities. Back first closes an open drawer before falling through to normal back handling.
 */
package com.welmevia.library.ui.skeleton;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.welmevia.library.R;
import com.welmevia.library.ui.main.friends.ExpandableFriendsActivity;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserActivity;
import com.welmevia.library.ui.main.navigation.NavigationDrawerFragment;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserActivity;
import com.welmevia.library.ui.main.profile.faq.list.FaqListActivity;

public abstract class DrawerActivity<Fragment extends BaseFragment> extends FragmentHolderActivity<Fragment> implements NavigationRouter {

    protected DrawerLayout              drawerLayout;
    protected NavigationDrawerFragment  navigationDrawerFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first: the parent inflates layout() and sets toolbar, and both the lookups
        // below and setUp rely on them.
        super.onCreate(savedInstanceState);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);

        // Attaching the router lets drawer item selections call back into the open methods below.
        navigationDrawerFragment.attachRouter(this);
        navigationDrawerFragment.setUp(drawerLayout, toolbar);
    }

    @Override
    protected int layout() {
        return R.layout.a_main;
    }

    @Override
    public void onBackPressed() {
        // Only the start-side drawer is checked; while it is open, back closes the drawers instead
        // of leaving the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean hasBackArrow() {
        return false;
    }

    @Override
    public void openProfile() {
        startActivity(ProfileBrowserActivity.intent(this));
    }

    @Override
    public void openBalance() {
        startActivity(BalanceBrowserActivity.intent(this));
    }

    @Override
    public void openFriends() {
        startActivity(ExpandableFriendsActivity.intent(this));
    }

    @Override
    public void openFaq() {
        startActivity(FaqListActivity.intent(this));
    }
}
