// Stand-in for the Fyber SDK's AdFormat (com.fyber:fyber-sdk).
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL
}
