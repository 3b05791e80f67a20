/*
 * Offer preset with a fixed negative id and an icon string that points at a bundled drawable
 * resource.
 */
package com.welmevia.library.ui.main.offer;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;

public class PartnerOffer extends Offer {

    public static final long _ID = -404L;

    public PartnerOffer() {
        setId(_ID);
        setIcon("drawable://" + R.drawable.ic_extra_money);
    }

}
