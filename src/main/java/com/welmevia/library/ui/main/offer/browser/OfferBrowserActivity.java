/*
 * Hosts an OfferBrowserFragment for a single offer. Callers build the start intent with intent(),
 * which carries only the offer's id. createFragment reads that id back to build the fragment.
 */
package com.welmevia.library.ui.main.offer.browser;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.data.orm.greendao.model.offer.IOffer;
import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class OfferBrowserActivity extends FragmentHolderActivity<OfferBrowserFragment> {

    private static final String EXTRA_OFFER_ID = "extra_offer";

    public static Intent intent(Context context, IOffer offer) {
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP clears any activities
        // above an existing instance in the task.
        return new Intent(context, OfferBrowserActivity.class)
                .putExtra(EXTRA_OFFER_ID, offer.getId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected OfferBrowserFragment createFragment() {
        // If the extra is missing, the fragment receives -1 as the offer id.
        return OfferBrowserFragment.create(getIntent().getLongExtra(EXTRA_OFFER_ID, -1));
    }

}
