// Stand-in for the VK SDK's VKImageParameters (com.vk:androidsdk 1.6).
package com.vk.sdk.api.photo;

public class VKImageParameters {
    public float quality;

    public static VKImageParameters jpgImage(float quality) {
        VKImageParameters parameters = new VKImageParameters();
        parameters.quality = quality;
        return parameters;
    }
}
