// Stand-in for the VK SDK's VKCallback (com.vk:androidsdk 1.6).
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT res);

    void onError(VKError error);
}
