/*
 * Copies a Profile's phone-confirmed flag and id into Storage under the Config keys. A null
 * profile is skipped, and nothing is written.
 */
package com.welmevia.library.data.cache;

import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.orm.greendao.model.Profile;

import javax.inject.Inject;

public class DataHelper {

    @Inject
    public DataHelper() {
    }

    public void saveInfo(Profile profile) {
        if (profile != null) {
            Storage.save(Config.PHONE_CONFIRMED, profile.isPhoneConfirmed());
            Storage.save(Config.USER_ID, profile.getId());
        }
    }
}
