/*
 * Runs the settings screen. It has push and push-sound checkboxes, a push test button, a logout
 * button, the "entered as" name and competitor-check info, plus links to the web cabinet, FAQ and
 * license screens. Dagger injects the presenter in onCreate, and the MVP library then takes that
 * same instance through providePresenter. User input reaches the presenter through RxBinding
 * subscriptions made when the view is inflated. The presenter drives the widgets back through the
 * SettingsView methods, and the activity's back press ends in presenter.onBackPressed.
 */
package com.welmevia.library.ui.main.profile.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.main.profile.faq.list.FaqListActivity;
import com.welmevia.library.ui.main.profile.license.LicenseActivity;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements SettingsView {

    /**
     * Both annotations share one field: Dagger fills it during onCreate, and the generated binder
     * later assigns the instance from providePresenter back into it.
     */
    @InjectPresenter @Inject SettingsPresenter presenter;

    private CheckBox showPush;
    private CheckBox pushSound;
    private Button pushTestBtn;
    private Button exit;
    private TextView enterAs;
    private TextView competitorsCheckCountInfo;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before the base onCreate, so the presenter field is already set when
        // base-class creation runs and providePresenter does not return null.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
    }

    @ProvidePresenter
    public SettingsPresenter providePresenter() {
        // Returns the Dagger-built instance instead of letting the library construct its own.
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.f_settings, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        showPush = (CheckBox) view.findViewById(R.id.show_push);
        pushSound = (CheckBox) view.findViewById(R.id.push_sound);
        Button webCab = (Button) view.findViewById(R.id.web_cab);
        Button faq = (Button) view.findViewById(R.id.faq);
        Button license = (Button) view.findViewById(R.id.license);
        pushTestBtn = (Button) view.findViewById(R.id.push_test);
        exit = (Button) view.findViewById(R.id.exit);
        enterAs = (TextView) view.findViewById(R.id.enter_as);
        competitorsCheckCountInfo = (TextView) view.findViewById(R.id.competitors_check_count);

        // Clicks go straight to the presenter or start another screen; the web cabinet address
        // comes from a string resource and opens through the application object.
        RxView.clicks(pushTestBtn).subscribe(v -> presenter.pushTest());
        RxView.clicks(webCab).subscribe(v -> BonusApplication.get(view.getContext())
                .openUrlInBrowser(Uri.parse(getString(R.string.my_web_cab_link))));
        RxView.clicks(faq).subscribe(v -> startActivity(FaqListActivity.intent(getContext())));
        RxView.clicks(license).subscribe(v -> startActivity(LicenseActivity.intent(getContext())));
        RxView.clicks(exit).subscribe(v -> presenter.exit());

        // checkedChanges emits the current state as soon as it is subscribed and on every later
        // toggle, including setChecked calls from showPushSettingEnabled and
        // showPushSoundSettingEnabled, so the presenter also hears its own updates echoed back.
        RxCompoundButton.checkedChanges(showPush).subscribe(checked -> presenter.onShowPushCheckedChanged(checked));
        RxCompoundButton.checkedChanges(pushSound).subscribe(checked -> presenter.onPushSoundCheckedChanged(checked));
    }

    @Override
    public void showPushTestButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button leaves no empty space in the layout.
        pushTestBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPushSettingEnabled(boolean enabled) {
        showPush.setChecked(enabled);
    }

    @Override
    public void showPushSoundSettingEnabled(boolean enabled) {
        pushSound.setChecked(enabled);
    }

    @Override
    public void showEnterAs(String name) {
        enterAs.setText(name);
    }

    @Override
    public void setExitVisible(boolean visible) {
        exit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void logout() {
        // Every BaseActivity registers for ACTION_LOGOUT and finishes on it. The broadcast
        // goes out before the login screen is started.
        getContext().sendBroadcast(new Intent(BaseActivity.ACTION_LOGOUT));
        // The login screen is started from this fragment's context after the broadcast has asked
        // existing activities to close.
        startActivity(QuickLoginActivity.intent(getContext()));
    }

    @Override
    public void setCompetitorsCheckInfoVisible(boolean visible) {
        // Visibility and text are set by separate calls, so the presenter can fill the text while
        // the info stays hidden.
        competitorsCheckCountInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCompetitorsCheckInfo(String information) {
        competitorsCheckCountInfo.setText(information);
    }

    /**
     * Called by SettingsActivity after its own back handling, so it does not go back itself.
     */
    @Override
    protected void onBackPressed() {
        presenter.onBackPressed();
    }
}
