/*
 * Lets an activity log into VK, asking wall and photo permissions.
 */
package com.welmevia.library.share.intents.vk;

import rx.Observable;

public interface VkActivity {
    public static final String[] SCOPE = new String[] {
            "wall",
            "photos"
    };

    Observable<Void> login();
}
