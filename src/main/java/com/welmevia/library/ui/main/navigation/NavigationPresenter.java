/*
 * Builds the navigation menu rows from string and icon array resources and fetches the active
 * balance for the view. It also acts as the adapter delegate, answering size and bind for each
 * row. The balance goes through getViewState, whose recorded commands let the view receive it even
 * if it attaches later.
 */
package com.welmevia.library.ui.main.navigation;

import android.content.res.TypedArray;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.utils.ResourcesManager;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState public class NavigationPresenter extends MvpPresenter<NavigationView> implements NavigationAdapterDelegate {
  BalanceRequest balanceRequest;
  ResourcesManager resourcesManager;

  private final List<NavigationItem> items;

  @Inject public NavigationPresenter(BalanceRequest balanceRequest,ResourcesManager resourcesManager) {
    this.balanceRequest  = balanceRequest;
    this.resourcesManager = resourcesManager;

    String[]      menu       = resourcesManager.getStringArray(R.array.navigation_menu);
    TypedArray menuIcon   = resourcesManager.obtainTypedArray(R.array.navigation_menu_icon);
    items      = new ArrayList<>();

    for (int i=0; i< menu.length; i++) {
      // Each row's id is its index. An icon entry without a resource yields -1.
      items.add(new NavigationItem(i,menu[i],menuIcon.getResourceId(i,-1)));
    }

    // The TypedArray is recycled once every icon id has been read from it.
    menuIcon.recycle();
  }

  @Override protected void onFirstViewAttach() {
    // Runs once, for the first attached view. Errors go to RxHelper's default handler.
    balanceRequest.get().subscribe(
            balance -> getViewState().showBalance(balance.getActiveBalance()),
            RxHelper.defaultOnError()
    );
  }

  @Override public void bind(int position,NavigationItemBinder binder) {
    final NavigationItem navigationItem = items.get(position);
    binder.showTitle(navigationItem.getName());
    binder.showIcon(navigationItem.getResource());
    // Only the first row is ever shown as selected, whichever row was clicked.
    binder.setSelected(position == 0);
  }

  @Override public int size() {
    return items.size();
  }

  private static class NavigationItem {
    private final int id;
    private final String name;
    private final int resource;

    NavigationItem(int id,String name,int resource) {
      this.id = id;
      this.name = name;
      this.resource = resource;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public int getResource() {
      return resource;
    }
  }
}
