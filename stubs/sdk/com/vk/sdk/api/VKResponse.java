// Stand-in for the VK SDK's VKResponse (com.vk:androidsdk 1.6).
package com.vk.sdk.api;

public class VKResponse {
    public Object parsedModel;
}
