// Stand-in for Unity Ads' PlayerMetaData (com.unity3d.ads:unity-ads 2.x): the player's server id,
// kept for the ads shown after commit().
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {
    private static String committedServerId;
    private String serverId;

    public PlayerMetaData(Context context) {
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void commit() {
        committedServerId = serverId;
    }
}
