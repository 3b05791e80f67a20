/*
 * Shows the side navigation drawer, with a header showing the user's balance above a list of menu
 * entries. The fragment gets its presenter by injection and hands it to the MVP library, which
 * delivers balance updates to showBalance. The same presenter acts as the list adapter's delegate
 * for row titles, icons and selection. The host must call setUp with its drawer layout and
 * attachRouter with a router before any row is clicked, because selectItem uses both.
 */
package com.welmevia.library.ui.main.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.welmevia.library.ui.skeleton.NavigationRouter;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class NavigationDrawerFragment extends BaseFragment implements NavigationView {
  /**
   * These are indices into the menu rows, with the first row counted as 0. Index 0 has no
   * constant, so selecting it only closes the drawer.
   */
  public static final int NAV_BALANCE  = 1;
  public static final int NAV_FRIENDS  = 2;
  public static final int NAV_PROFILE  = 3;
  public static final int NAV_FAQ      = 4;

  @InjectPresenter @Inject NavigationPresenter presenter;

  private DrawerLayout      drawerLayout;
  private ListView          listView;
  private NavigationRouter  navigationRouter;
  private NavigationHeader  header;


  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the presenter field is already set if the superclass
    // asks providePresenter for it.
    Components.get().inject(this);
    super.onCreate(savedInstanceState);
  }

  @ProvidePresenter public NavigationPresenter providePresenter() {
    return presenter;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater,
                                               @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.f_navigation_drawer,container,false);

    injectViews(rootView);

    header = new NavigationHeader(getContext());
    // The header is added before setAdapter, which older ListView versions require.
    listView.addHeaderView(header);
    listView.setAdapter(new NavigationDrawerAdapter(presenter));

    return rootView;
  }

  private void injectViews(View view) {
    listView = (ListView)view.findViewById(android.R.id.list);
    // the header view takes list position 0
    listView.setOnItemClickListener((adapterView,itemView,position,id) -> selectItem(position - 1));
  }

  @Override public void showBalance(double balance) {
    header.bind(balance);
  }

  public ActionBarDrawerToggle setUp(DrawerLayout drawerLayout,Toolbar toolbar) {
    this.drawerLayout = drawerLayout;

    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(),drawerLayout,toolbar,0,0);

    this.drawerLayout.addDrawerListener(toggle);
    toggle.setDrawerIndicatorEnabled(true);
    toggle.setDrawerSlideAnimationEnabled(false);
    toggle.syncState();

    return toggle;
  }

  /**
   * Clicking the second menu row gives list position 2, so this method gets 1 and calls
   * openBalance. A header click arrives as -1 and, like 0, only closes the drawer.
   */
  protected void selectItem(int position) {
    switch(position) {
      case NAV_BALANCE:
        navigationRouter.openBalance();
        break;
      case NAV_FRIENDS:
        navigationRouter.openFriends();
        break;
      case NAV_PROFILE:
        navigationRouter.openProfile();
        break;
      case NAV_FAQ:
        navigationRouter.openFaq();
        break;
    }
    drawerLayout.closeDrawers();
  }

  public void attachRouter(NavigationRouter navigationRouter) {
    this.navigationRouter = navigationRouter;
  }

  public static class NavigationHeader extends FrameLayout {
    protected TextView balance;

    public NavigationHeader(Context context) {
      super(context);
      inflate(context, R.layout.v_nav_header, this);
      balance = (TextView) findViewById(R.id.balance);
    }

    public void bind(double value){
      // Shows at most two decimals and no trailing zeros: 3.456 shows as 3.46 and 10.0 as 10.
      DecimalFormat df = new DecimalFormat("#.##");
      // The plural form is chosen from the truncated whole part, so 1.75 uses quantity 1.
      balance.setText(
              getResources().getQuantityString(R.plurals.plurals_rouble, (int)value, df.format(value))
      );
    }
  }
}
