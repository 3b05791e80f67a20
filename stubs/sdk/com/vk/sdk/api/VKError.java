// Stand-in for the VK SDK's VKError (com.vk:androidsdk 1.6): an SDK error, or with
// errorCode VK_API_ERROR the API's error in apiError.
package com.vk.sdk.api;

public class VKError {
    public static final int VK_API_ERROR = -101;
    public static final int VK_CANCELED = -102;

    public int errorCode;
    public String errorMessage;
    public VKError apiError;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "VKError (" + (apiError != null ? apiError.toString() : errorCode + (errorMessage != null ? ": " + errorMessage : "")) + ")";
    }
}
