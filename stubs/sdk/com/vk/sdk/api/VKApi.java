// Stand-in for the VK SDK's VKApi (com.vk:androidsdk 1.6): the API sections the app calls.
package com.vk.sdk.api;

import com.vk.sdk.api.methods.VKApiWall;
import com.vk.sdk.api.photo.VKUploadImage;

public class VKApi {
    public static VKApiWall wall() {
        return new VKApiWall();
    }

    public static VKRequest uploadWallPhotoRequest(VKUploadImage image, long userId, int groupId) {
        return new VKRequest("photos.saveWallPhoto", VKParameters.from("user_id", userId, "group_id", groupId));
    }
}
