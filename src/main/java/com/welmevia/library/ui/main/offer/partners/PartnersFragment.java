/*
 * Shows the partner list screen. onCreate builds a Dagger subcomponent from PartnersFragmentModule
 * and injects the presenter. onCreateView inflates the list and wires adapter clicks to the
 * presenter, which pushes partner data back through showPartners. Pause and resume are forwarded
 * to the presenter, and a failed partner ad shows a fixed error message.
 */
package com.welmevia.library.ui.main.offer.partners;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmevia.android.ads.partners.PartnersFactory;
import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.library.Components;
import com.welmevia.library.Configuration;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.data.orm.greendao.request.PartnersRequest;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import dagger.Provides;
import dagger.Subcomponent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PartnersFragment extends BaseFragment implements PartnersView {

    @Subcomponent(modules = PartnersFragmentModule.class)
    public interface PartnersFragmentComponent {
        void inject(PartnersFragment partnersFragment);
    }

    @dagger.Module
    public class PartnersFragmentModule {

        @Provides
        Activity provideActivity() {
            return getActivity();
        }

        @Provides
        PartnersPresenter providePresenter(PartnersRequest partnersRequest, IDataController dataController,
                                           PartnersFactory partnersFactory) {
            return new PartnersPresenter(partnersRequest, dataController, partnersFactory);
        }

        @Provides
        AdsConfiguration provideAdsConfiguration() {
            return Configuration.getInstance();
        }

    }


    public static PartnersFragment newInstance() {
        return new PartnersFragment();
    }


    private PartnersAdapter adapter;

    @InjectPresenter
    @Inject
    PartnersPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already filled when the
        // superclass's onCreate runs. The presenter binder later stores the presenter it is handed
        // into this same field.
        Components.get()
                .plus(new PartnersFragmentModule())
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @ProvidePresenter
    PartnersPresenter providePartnersPresenter() {
        // Hands the Dagger-built presenter to the MVP library, so the library uses it instead of
        // constructing one itself.
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_partners, container, false);
        injectViews(view);
        return view;
    }


    @Override
    public void showPartners(List<Partner> partners) {
        adapter.notifyDataSetChanged(partners);
    }

    private void injectViews(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        adapter = new PartnersAdapter(view.getContext());
        recyclerView.setAdapter(adapter);

        // throttleFirst passes one click, then drops every further click for the next 500 ms on
        // the main thread. Taps at 0, 200 and 600 ms deliver only the ones at 0 and 600.
        adapter.getClickSubject()
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(partner -> presenter.onPartnerSelected(partner));
    }

    @Override
    public void onPartnerAdsError() {
        showMessage(R.string.partner_error);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // Mirror of onResume: the presenter is told first on pause and last on resume.
        presenter.onPause();
        super.onPause();
    }
}
