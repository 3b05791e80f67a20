// Stand-in for the VK SDK's VKRequest (com.vk:androidsdk 1.6): a VK API call, answered at once
// as the API answers it. Without a signed-in user the API refuses with its error 5 (user
// authorization failed); photos.saveWallPhoto gives the saved photo; wall.post posts.
package com.vk.sdk.api;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKPhotoArray;

public class VKRequest {
    private static final int ERROR_USER_AUTHORIZATION_FAILED = 5;
    private static int lastPhotoId;

    public final String methodName;

    public VKRequest(String methodName, VKParameters parameters) {
        this.methodName = methodName;
    }

    public void executeWithListener(VKRequestListener listener) {
        VKAccessToken token = VKAccessToken.currentToken();
        if (token == null) {
            VKError error = new VKError(VKError.VK_API_ERROR);
            error.apiError = new VKError(ERROR_USER_AUTHORIZATION_FAILED);
            error.apiError.errorMessage = "User authorization failed";
            listener.onError(error);
            return;
        }
        VKResponse response = new VKResponse();
        if ("photos.saveWallPhoto".equals(methodName)) {
            VKPhotoArray photos = new VKPhotoArray();
            photos.add(new VKApiPhoto(nextPhotoId(), Integer.parseInt(token.userId)));
            response.parsedModel = photos;
        }
        listener.onComplete(response);
    }

    private static synchronized int nextPhotoId() {
        return ++lastPhotoId;
    }

    public static abstract class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
        }

        public void onError(VKError error) {
        }
    }
}
