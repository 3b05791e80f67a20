/*
 * Checks the offers list's navigation drawer in Russian: which screens its items open and how its
 * header words the balance. drawerOfIvan() logs in through the login screen, builds the offers
 * list from the intent that screen started, and waits until the drawer header shows the seed
 * user's 150 roubles; both tests start from there.
 */
package com.welmevia.library.ui.main.navigation;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.ui.enter.login.providers.LoginActivity;
import com.welmevia.library.ui.main.friends.ExpandableFriendsActivity;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserActivity;
import com.welmevia.library.ui.main.profile.faq.list.FaqListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ru qualifier selects the Russian resources, whose plural forms the balance test depends on.
 */
@Config(qualifiers = "ru")
public class NavigationDrawerTest extends AppTest {

    @Test
    public void theHeaderShowsTheActiveBalanceAndTheItemsOpenTheirScreens() {
        NavigationDrawerFragment drawer = drawerOfIvan();
        // The <fragment> tag gives its list the fragment's id
        ListView list = (ListView) drawer.getView();
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // Position 0 is the header, 1 the offers list already shown
        list.performItemClick(null, 1, 0);
        // The loop above drained every activity started so far, so this shows that clicking the
        // screen already open starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        Class<?>[] screens = {BalanceBrowserActivity.class, ExpandableFriendsActivity.class,
                ProfileBrowserActivity.class, FaqListActivity.class};
        for (int item = 0; item < screens.length; item++) {
            // Items 2 to 5 open the four screens in the array's order.
            list.performItemClick(null, item + 2, 0);
            assertEquals(screens[item].getName(), nextActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theBalanceTakesTheRussianFormOfItsWholeAmount() {
        NavigationDrawerFragment drawer = drawerOfIvan();
        TextView balance = drawer.getView().findViewById(R.id.balance);
        // Russian plurals: 1 and 21 take рубль, 3 and 22 take рубля, and 11, 14 and 112 take
        // рублей, because endings 11 to 14 always take that form.
        String[][] shown = {{"1", "1 рубль"}, {"3", "3 рубля"}, {"11", "11 рублей"}, {"14", "14 рублей"},
                {"21", "21 рубль"}, {"22", "22 рубля"}, {"112", "112 рублей"}};
        for (String[] amount : shown) {
            drawer.showBalance(Double.parseDouble(amount[0]));
            assertEquals(amount[1], balance.getText().toString());
        }
    }

    /** Signs in as the seed's user (150 roubles) and opens the offers list with its drawer. */
    private NavigationDrawerFragment drawerOfIvan() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login)).setText("ivan@example.ru");
        ((EditText) login.findViewById(R.id.password)).setText("qwerty123");
        login.findViewById(R.id.enter_button).performClick();
        // The intent the login started is reused to build the offers list.
        Intent offers = nextActivity();

        OffersListActivity activity = Robolectric.buildActivity(OffersListActivity.class, offers).setup().get();
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
        TextView balance = drawer.getView().findViewById(R.id.balance);
        // 150 рублей is the seed user's balance; seeing it means the balance request has answered.
        waitUntil(() -> "150 рублей".equals(balance.getText().toString()));
        return drawer;
    }
}
