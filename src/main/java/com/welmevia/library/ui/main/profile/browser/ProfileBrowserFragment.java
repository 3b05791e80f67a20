/*
 * Shows and edits the user's profile: name, e-mail and phone fields, level progress with a pager
 * of all levels, and Facebook and VK connect buttons. onCreate injects the presenter. onCreateView
 * inflates the layout, looks up the views and subscribes each click and each text change to a
 * presenter call. The presenter answers through the ProfileBrowserView methods, which fill fields,
 * icons and the level block. Phone confirmation runs as a child activity whose result returns
 * through onActivityResult, which also routes VK and Facebook login results.
 */
package com.welmevia.library.ui.main.profile.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationActivity;
import com.welmevia.library.ui.main.profile.settings.SettingsActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.welmevia.library.ui.view.BabushkaText;
import com.welmevia.library.ui.view.SimplePagerAdapter;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import ru.tinkoff.decoro.watchers.FormatWatcher;

public class ProfileBrowserFragment extends BaseFragment implements ProfileBrowserView {
    /**
     * Used both to start phone confirmation and to recognise its result in onActivityResult; any
     * other request code goes to the VK SDK instead.
     */
    private static final int REQUEST_CODE_PHONE_CONFIRMATION = 1;

    /**
     * Filled by the injector in onCreate and handed to the MVP library through providePresenter,
     * so the presenter the library binds is this injected instance.
     */
    @Inject
    @InjectPresenter
    ProfileBrowserPresenter presenter;

    private EditText name, mail, phone;
    private ImageView nameStatusIcon, mailStatusIcon, phoneStatusIcon, currentLevelIcon;
    private Button saveBtn;
    private ImageView fbBtn, vkBtn;
    private TextView level;
    private ProgressBar levelProgress;
    private BabushkaText installsRemains, installsDone;
    private View phoneMessage;
    private String levelPattern;
    private TextView percentProfit;
    private ViewPager levelsPager;
    private LevelsAdapter levelsAdapter;
    /**
     * Set only when the presenter starts a Facebook login and null until then, which is why
     * onActivityResult checks it before forwarding.
     */
    private CallbackManager facebookCallbackManager;
    /**
     * Colour ints read in injectResources and used for the caption and number pieces of the two
     * install counters.
     */
    private int orangeColor, greenColor, blackColor;

    public static ProfileBrowserFragment newInstance() {
        return new ProfileBrowserFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already set if anything
        // inside super.onCreate asks providePresenter for it.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the settings entry never appears.
        setHasOptionsMenu(true);
    }

    @ProvidePresenter
    public ProfileBrowserPresenter providePresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_profile, container, false);
        injectViews(view);
        injectResources();
        return view;
    }

    private void injectResources() {
        levelPattern = getString(R.string.level_pattern);
        orangeColor = ContextCompat.getColor(getContext(), R.color.orange);
        greenColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        blackColor = ContextCompat.getColor(getContext(), android.R.color.black);
    }

    private void injectViews(View view) {
        percentProfit = (TextView) view.findViewById(R.id.percent_profit);
        phone = (EditText) view.findViewById(R.id.phone_field);
        phoneStatusIcon = (ImageView) view.findViewById(R.id.phone_status_icon);
        nameStatusIcon = (ImageView) view.findViewById(R.id.name_status_icon);
        levelProgress = (ProgressBar) view.findViewById(R.id.level_progress);
        level = (TextView) view.findViewById(R.id.level);
        installsRemains = (BabushkaText) view.findViewById(R.id.installes_remains);
        installsDone = (BabushkaText) view.findViewById(R.id.installes_done);
        name = (EditText) view.findViewById(R.id.name_field);
        mail = (EditText) view.findViewById(R.id.mail_field);
        mailStatusIcon = (ImageView) view.findViewById(R.id.mail_status_icon);
        phoneMessage = view.findViewById(R.id.phone_message);
        levelsPager = (ViewPager) view.findViewById(R.id.pager);
        currentLevelIcon = (ImageView) view.findViewById(android.R.id.icon);
        saveBtn = (Button) view.findViewById(R.id.save);
        fbBtn = (ImageView) view.findViewById(R.id.btn_fb);
        vkBtn = (ImageView) view.findViewById(R.id.btn_vk);

        // A new adapter is made each time the views are created; showUserLevels later feeds it the
        // level list and the earned level.
        levelsAdapter = new LevelsAdapter(LayoutInflater.from(getContext()));
        levelsPager.setAdapter(levelsAdapter);

        // Each subscription forwards one user action to the presenter; the prev and next buttons
        // are the only ones handled locally.
        RxView.clicks(view.findViewById(R.id.confirm_phone_button))
                .subscribe(v -> presenter.onPhoneConfirmedClick());
        RxView.clicks(saveBtn)
                .subscribe(v -> presenter.onSaveProfile());
        RxView.clicks(view.findViewById(R.id.prev_level))
                .subscribe(v -> previous());
        RxView.clicks(view.findViewById(R.id.next_level))
                .subscribe(v -> next());
        // Tapping a status icon asks the presenter to clear that field; showName and showEmail
        // choose which icon image it shows.
        RxView.clicks(view.findViewById(R.id.mail_status_icon))
                .subscribe(v -> presenter.onMailCleared());
        RxView.clicks(view.findViewById(R.id.name_status_icon))
                .subscribe(v -> presenter.onNameCleared());
        RxView.clicks(view.findViewById(R.id.phone_status_icon))
                .subscribe(v -> presenter.onPhoneCleared());
        RxView.clicks(fbBtn)
                .subscribe(v -> presenter.onFbButtonClick());
        RxView.clicks(vkBtn)
                .subscribe(v -> presenter.onVkButtonClick());

        // Every edit sends the whole current text as a String, not just the change, so the
        // presenter always works on the full value.
        RxTextView.afterTextChangeEvents(name)
                .map(textViewAfterTextChangeEvent -> textViewAfterTextChangeEvent.editable().toString())
                .subscribe(value -> presenter.onNameChanged(value));
        RxTextView.afterTextChangeEvents(mail)
                .map(textViewAfterTextChangeEvent -> textViewAfterTextChangeEvent.editable().toString())
                .subscribe(value -> presenter.onMailChanged(value));
        RxTextView.afterTextChangeEvents(phone)
                .map(textViewAfterTextChangeEvent -> textViewAfterTextChangeEvent.editable().toString())
                .subscribe(value -> presenter.onPhoneChanged(value));
    }

    /**
     * Reached once the confirmation activity returns RESULT_OK; the presenter decides what the
     * view shows next.
     */
    public void onPhoneConfirmed() {
        presenter.onPhoneConfirmed();
    }

    @Override
    public void setFormattedPhone(FormatWatcher formatWatcher) {
        // The watcher formats the phone field and fills it with its current text. The phone status
        // icon is then hidden, so its clear action can no longer be tapped.
        formatWatcher.installOnAndFill(phone);
        phoneStatusIcon.setVisibility(View.GONE);
    }

    @Override
    public void showName(String userName) {
        name.setText(userName);
        // StringUtils.isEmpty covers both null and "", so either shows the clear icon; any other
        // name shows the green check.
        nameStatusIcon.setImageResource((StringUtils.isEmpty(userName)) ? android.R.drawable.ic_menu_close_clear_cancel : R.drawable.profile_green_check);
    }

    @Override
    public void showEmail(String userEmail) {
        mail.setText(userEmail);
        mailStatusIcon.setImageResource((StringUtils.isEmpty(userEmail)) ? android.R.drawable.ic_menu_close_clear_cancel : R.drawable.profile_green_check);
    }

	@Override
	public void showPhoneConfirmed(boolean isVerified) {
		// The phone message is hidden in both cases; only editability depends on verification, so
		// a verified number cannot be edited.
		phoneMessage.setVisibility(View.GONE);
		phone.setEnabled(!isVerified);
	}

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is consumed here; any other item is left to the superclass.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(SettingsActivity.intent(getContext()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void previous() {
        int currentItem = levelsPager.getCurrentItem();
        // On the first page the click is ignored rather than moving to page -1.
        if (currentItem != 0)
            levelsPager.setCurrentItem(currentItem - 1);
    }

    void next() {
        int currentItem = levelsPager.getCurrentItem();
        PagerAdapter adapter = levelsPager.getAdapter();
        if (adapter == null) return;
        int count = adapter.getCount();
        // With 5 levels the pages run from 0 to 4; from page 4 the click does nothing.
        if (currentItem < (count - 1))
            levelsPager.setCurrentItem(currentItem + 1);
    }

    @Override
    public void onRequestSent(String message) {
        // Runs after the presenter has sent the confirmation request; the outcome arrives in
        // onActivityResult under REQUEST_CODE_PHONE_CONFIRMATION.
        toast(message);
        startActivityForResult(PhoneConfirmationActivity.intent(getContext()), REQUEST_CODE_PHONE_CONFIRMATION);
    }

    @Override
    public void showUserLevels(List<UserLevel> listUserLevel, UserLevel currentUserLevel, int completedOffers) {
        // The levels reach the pager even when currentUserLevel is null; in that case the level
        // block keeps its previous values.
        levelsAdapter.setData(listUserLevel);

        if (currentUserLevel != null) {
            Long levelId = currentUserLevel.getId();
            level.setText(String.format(levelPattern, levelId, currentUserLevel.getTitle()));
            // Ids 1 to 8 pick the matching icon; any other id leaves the previous icon in place.
            // The Long is unboxed for each comparison.
            if (levelId == 1) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_1);
            } else if (levelId == 2) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_2);
            } else if (levelId == 3) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_3);
            } else if (levelId == 4) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_4);
            } else if (levelId == 5) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_5);
            } else if (levelId == 6) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_6);
            } else if (levelId == 7) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_7);
            } else if (levelId == 8) {
                currentLevelIcon.setImageResource(R.drawable.level_icon_8);
            }

            DecimalFormat df = new DecimalFormat("#.#");
            // The pattern "#.#" keeps at most one decimal: a bonus of 12.5 shows "12.5%", and a
            // bonus of 10 shows "10%".
            percentProfit.setText(df.format(currentUserLevel.getBonus()) + "%");
            int maxOffersCount = currentUserLevel.getMaxOffers();
            // Example: maxOffers 10 with 4 completed gives remaining 10 - 4 + 1 = 7 and a fraction
            // of 0.4, so the progress is 40.
            int remaining = maxOffersCount - completedOffers + 1;
            float fraction = (float) completedOffers / (float) maxOffersCount;
            // The cast truncates the value, so a fraction of 0.456 gives 45, not 46.
            levelProgress.setProgress((int) (fraction * 100f));

            // Each label is rebuilt on every call: reset, then a black caption piece, then a
            // coloured number piece, then display to render them.
            installsRemains.reset();
            installsRemains.addPiece(new BabushkaText.Piece.Builder("Надо установить: ")
                    .textColor(blackColor)
                    .build());
            installsRemains.addPiece(new BabushkaText.Piece.Builder(String.valueOf(remaining))
                    .textColor(orangeColor)
                    .build());
            installsRemains.display();

            installsDone.reset();
            installsDone.addPiece(new BabushkaText.Piece.Builder("Установок: ")
                    .textColor(blackColor)
                    .build());
            installsDone.addPiece(new BabushkaText.Piece.Builder(String.valueOf(completedOffers))
                    .textColor(greenColor)
                    .build());
            installsDone.display();

            // Setting the earned level calls notifyDataSetChanged, so the pages can redraw their
            // earned state.
            levelsAdapter.setEarnedLevel(levelId);
            // Level ids start at 1, pager pages at 0.
            levelsPager.setCurrentItem(levelId.intValue() - 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The phone request is handled here alone. Every other code is offered to the VK SDK
        // first, and only codes it does not claim reach super.
        if (requestCode == REQUEST_CODE_PHONE_CONFIRMATION) {
            if (resultCode == Activity.RESULT_OK) {
                onPhoneConfirmed();
            }
        } else {
            // When the SDK does not claim the result, this callback is not used and the result
            // goes to super instead.
            if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(VKAccessToken res) {
                    presenter.onVkAccessTokenReceived(res);
                }

                @Override
                public void onError(@Nullable VKError error) {
                    // No dialog appears for a null error or for a user cancel.
                    if (error != null && error.errorCode != VKError.VK_CANCELED) {
                        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                                .setMessage(error.toString())
                                .show();
                    }
                }
            }))
                super.onActivityResult(requestCode, resultCode, data);
        }

        // Facebook is given every result, including phone confirmation ones, once a Facebook login
        // has started and stored its callback manager.
        if (facebookCallbackManager != null)
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callFacebookSignIn(CallbackManager callbackManager) {
        facebookCallbackManager = callbackManager;
        // Asks for profile, birthday and e-mail read permissions; the outcome comes back through
        // onActivityResult and the stored callback manager.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("user_about_me", "user_birthday", "email"));
    }

    @Override
    public void callVkontakteSignIn() {
        // Requests the e-mail scope; the token arrives in the VK callback inside onActivityResult
        // and goes to onVkAccessTokenReceived.
        VKSdk.login(getActivity(), "email");
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        saveBtn.setEnabled(enabled);
    }

    @Override
    public void setFbConnected(boolean isFbConnected) {
        // Only the icon changes; the button keeps forwarding clicks to the presenter in both
        // states.
        fbBtn.setImageDrawable(ContextCompat.getDrawable(getContext(),
                isFbConnected ? R.drawable.profile_social_icon_fb_enabled : R.drawable.profile_social_icon_fb_disabled));
    }

    @Override
    public void setVkConnected(boolean isVkConnected) {
        vkBtn.setImageDrawable(ContextCompat.getDrawable(getContext(),
                isVkConnected ? R.drawable.profile_social_icon_vk_enabled : R.drawable.profile_social_icon_vk_disabled));
    }

    /**
     * Pager adapter that holds one ProfileLevelView per level and marks each level as earned by
     * comparing its id with earnedLevel.
     */
    public class LevelsAdapter extends SimplePagerAdapter<UserLevel> {
        /**
         * Id of the highest earned level; it stays 0 until setEarnedLevel is called, so no level
         * with an id of 1 or more counts as earned.
         */
        long earnedLevel;

        LevelsAdapter(LayoutInflater inflater) {
            super(inflater);
        }

        void setEarnedLevel(long earnedLevelId) {
            this.earnedLevel = earnedLevelId;
            notifyDataSetChanged();
        }

        @Override
        protected void processViews(List<UserLevel> data) {
            // Old views are dropped first, so a new data list replaces the pages rather than
            // adding to them.
            views.clear();
            for (UserLevel level : data) {
                ProfileLevelView levelView = new ProfileLevelView(ProfileBrowserFragment.this.getContext());
                // A level is earned when earnedLevel is at least its id: with earnedLevel 3, ids 1
                // to 3 are earned and ids from 4 on are not.
                levelView.bind(level, earnedLevel >= level.getId());
                views.add(levelView);
            }
        }
    }
}
