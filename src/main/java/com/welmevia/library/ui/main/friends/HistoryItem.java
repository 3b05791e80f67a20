/*
 * A single row of referral history that shows an amount formatted with a rouble pattern, next to
 * either the initiating user's email or the offer title.
 */
package com.welmevia.library.ui.main.friends;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.network.model.response.Initiator;
import com.welmevia.library.network.model.response.ReferralsHistoryWrapper;
import com.welmevia.library.utils.format.CurrencyHelper;

public class HistoryItem extends LinearLayout {

    protected TextView mail;
    protected TextView sum;

    protected String currencyPattern;

    public HistoryItem(final Context context) {
        super(context);

        inflate(context, R.layout.v_history_item, this);
        mail = (TextView) findViewById(R.id.mail);
        sum = (TextView) findViewById(R.id.sum);
        // The pattern is read once here, so bind can be called repeatedly without fetching it from
        // the resources each time.
        currencyPattern = getResources().getString(R.string.sign_rouble_pattern);
    }

    public void bind(final ReferralsHistoryWrapper.ReferralsHistoryDto item) {
        // The amount is formatted with the pattern read in the constructor.
        sum.setText(CurrencyHelper.convertWithPattern(currencyPattern, item.getAmount()));
        Initiator initiator = item.getInitiator();
        // Entries with no initiator fall back to the offer title, so the same row serves both
        // kinds of history entry.
        mail.setText(initiator != null ? initiator.getEmail() : item.getOfferTitle());
    }
}
