// Stand-in for Google Play services' GoogleAuthUtil (play-services-auth): an OAuth token for an
// account and scope; the same pair gets the same token, as from the device's token cache.
package com.google.android.gms.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleAuthUtil {
    private static final Map<String, String> tokens = new HashMap<>();

    public static synchronized String getToken(Context context, String accountName, String scope) {
        if (accountName == null || accountName.isEmpty())
            throw new IllegalArgumentException("Account name cannot be empty");
        String key = accountName + "\n" + scope;
        if (!tokens.containsKey(key)) tokens.put(key, "ya29." + UUID.randomUUID().toString().replace("-", ""));
        return tokens.get(key);
    }
}
