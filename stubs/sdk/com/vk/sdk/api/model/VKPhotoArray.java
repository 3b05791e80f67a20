// Stand-in for the VK SDK's VKPhotoArray (com.vk:androidsdk 1.6).
package com.vk.sdk.api.model;

import java.util.ArrayList;

public class VKPhotoArray extends ArrayList<VKApiPhoto> {
}
