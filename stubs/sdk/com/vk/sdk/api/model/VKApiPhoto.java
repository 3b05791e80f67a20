// Stand-in for the VK SDK's VKApiPhoto (com.vk:androidsdk 1.6).
package com.vk.sdk.api.model;

public class VKApiPhoto extends VKAttachments.VKApiAttachment {
    public int id;
    public int owner_id;

    public VKApiPhoto(int id, int ownerId) {
        this.id = id;
        this.owner_id = ownerId;
    }

    @Override
    public CharSequence toAttachmentString() {
        // The SDK also appends _access_key when one is set.
        return "photo" + owner_id + "_" + id;
    }
}
