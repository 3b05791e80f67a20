package com.welmevia.library;

import com.welmevia.library.injection.ApplicationComponent;

/**
 * Short access to the application's injection component, the one BonusApplication builds in
 * onCreate.
 */
public final class Components {

    private Components() {
    }

    public static ApplicationComponent get() {
        return BonusApplication.injectionComponent;
    }
}
