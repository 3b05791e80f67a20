/*
 * Injectable wrapper that forwards string, plural, string-array and typed-array lookups to the
 * Resources instance passed to its constructor. Each method returns what the matching Resources
 * call returns, and missing resource ids fail the same way.
 */
package com.welmevia.library.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.ArrayRes;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;

import javax.inject.Inject;

public class ResourcesManager {

    private Resources resources;

    @Inject
    public ResourcesManager(Resources resources) {
        this.resources = resources;
    }

    public String getString(@StringRes int stringRes, Object... formatArgs) {
        // formatArgs fill the string's format placeholders; passing no arguments returns the
        // string as stored.
        return resources.getString(stringRes, formatArgs);
    }

    public String getQuantityString(@PluralsRes int pluralResId, int quantity,
                                    Object... formatArgs) {
        // quantity picks the plural form by the current locale's rules, for example 1 selects the
        // "one" form in English; formatArgs then fill the placeholders.
        return resources.getQuantityString(pluralResId, quantity, formatArgs);
    }

    public String[] getStringArray(@ArrayRes int arrayResId) {
        return resources.getStringArray(arrayResId);
    }

    public TypedArray obtainTypedArray(@ArrayRes int arrayResId) {
        // The returned TypedArray should be recycled by the caller once it has been read.
        return resources.obtainTypedArray(arrayResId);
    }

}
