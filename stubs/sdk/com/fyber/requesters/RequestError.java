// Stand-in for the Fyber SDK's RequestError (com.fyber:fyber-sdk).
package com.fyber.requesters;

public enum RequestError {
    SDK_NOT_STARTED
}
