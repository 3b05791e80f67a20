/*
 * Shows the user's balance and a paged operation history in a pull-to-refresh list and turns list
 * and refresh events into presenter calls. The presenter is injected by the dependency graph in
 * onCreate and then handed to the presenter library through providePresenter. The presenter drives
 * the screen back through the view methods, which forward balance, history pages and
 * phone-confirmation state to the adapter. Phone confirmation is opened for a result, and a
 * successful result is reported back to the presenter.
 */
package com.welmevia.library.ui.main.money.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.History;
import com.welmevia.library.ui.main.money.withdrawal.withdrawaloperatorselector.WithdrawalOperatorSelectorActivity;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserActivity;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class BalanceBrowserFragment extends BaseFragment implements BalanceBrowserView {

    /**
     * Request code that lets onActivityResult tell the phone confirmation result apart from
     * results meant for the base class.
     */
    private static final int REQUEST_CODE_PHONE_CONFIRMATION = 1;

    @InjectPresenter
    @Inject
    BalanceBrowserPresenter presenter;

    private HistoryAdapter adapter;

    public static BalanceBrowserFragment newInstance() {
        return new BalanceBrowserFragment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter field is already set when the
        // presenter library calls providePresenter.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
    }

    @ProvidePresenter
    public BalanceBrowserPresenter providePresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_balance, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(final View view) {

        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Vertical list using the recycler's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter = new HistoryAdapter();
        // Footer taps request the next history page; showMoreHistory later appends it.
        adapter.footerClicks().subscribe(aVoid -> presenter.loadMoreHistory());
        // These subscriptions are created anew each time the view is built, together with a new
        // adapter.
        adapter.phoneConfirmationClicks().subscribe(aVoid -> presenter.onPhoneConfirmationClicked());
        adapter.withdrawalClicks().subscribe(aVoid -> presenter.onWithdrawalClicked());

        // Each pull asks the presenter to reload and hides the spinner at once, so the spinner
        // does not wait for the reload to finish.
        RxSwipeRefreshLayout
                .refreshes(refreshLayout)
                .subscribe(aVoid -> {
                    presenter.onRefresh();
                    refreshLayout.setRefreshing(false);
                });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showBalance(@NonNull Balance balance) {
        adapter.showBalance(balance);
    }

    @Override
    public void showHistory(List<History> history, boolean hasMore) {
        // A fresh first page clears the list before reusing the append path, so showHistory and
        // showMoreHistory share one way of adding rows.
        adapter.removeAllItems();
        showMoreHistory(history, hasMore);
    }

    @Override
    public void showMoreHistory(List<History> moreHistory, boolean hasMoreHistory) {
        adapter.addMoreItems(moreHistory, hasMoreHistory);
    }

    @Override
    public void showPhoneConfirmed(boolean phoneConfirmed) {
        adapter.showPhoneConfirmed(phoneConfirmed);
    }

    @Override
    public void openPhoneConfirmation() {
        // Started for a result so the confirmation outcome comes back to onActivityResult.
        startActivityForResult(PhoneConfirmationActivity.intent(getContext()), REQUEST_CODE_PHONE_CONFIRMATION);
    }

    @Override
    public void openProfileBrowser() {
        startActivity(ProfileBrowserActivity.intent(getContext()));
    }

    @Override
    public void openWithdrawalScreen() {
        startActivity(WithdrawalOperatorSelectorActivity.intent(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from phone confirmation is acted on; a cancelled confirmation is
        // ignored, and other request codes go to the base class.
        switch (requestCode) {
            case REQUEST_CODE_PHONE_CONFIRMATION:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onPhoneConfirmed();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
