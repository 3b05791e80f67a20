// Stand-in for the AdColony SDK's AdColonyAppOptions (com.adcolony:sdk): the app options passed to configure.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    final Map<String, String> options = new HashMap<>();
    String userId;

    public AdColonyAppOptions setOption(String key, String value) {
        options.put(key, value);
        return this;
    }

    public AdColonyAppOptions setUserID(String userId) {
        this.userId = userId;
        return this;
    }
}
