// Stand-in for the VK SDK's VKAttachments (com.vk:androidsdk 1.6): attachments, sent as
// "photo<owner>_<id>,...".
package com.vk.sdk.api.model;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The SDK's class extends its own VKList, not ArrayList.
 */
public class VKAttachments extends ArrayList<VKAttachments.VKApiAttachment> {
    public VKAttachments(VKApiAttachment... data) {
        super(Arrays.asList(data));
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (VKApiAttachment attachment : this)
            result.append(result.length() > 0 ? "," : "").append(attachment.toAttachmentString());
        return result.toString();
    }

    public static abstract class VKApiAttachment {
        public abstract CharSequence toAttachmentString();
    }
}
