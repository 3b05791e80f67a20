/*
 * Offer subclass that only sets its id to the fixed negative constant below.
 */
package com.welmevia.library.ui.main.offer;

import com.welmevia.library.data.orm.greendao.model.offer.Offer;

public class MoreOffer extends Offer {

    public static final long _ID = -405L;

    public MoreOffer() {
        setId(_ID);
    }

}
