// Stand-in for the VK SDK's VKScope (com.vk:androidsdk 1.6).
package com.vk.sdk;

public class VKScope {
    public static final String EMAIL = "email";
}
