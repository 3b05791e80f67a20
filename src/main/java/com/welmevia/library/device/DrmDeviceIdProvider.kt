/*
 * Derives a device identifier by reading MediaDrm's unique device ID property under one DRM scheme
 * and hashing it with SHA-256 into a lowercase hex string. The MediaDrm instance is released in
 * finally, using close on Android P and later and release below that.
 */
package com.welmevia.library.device

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object DrmDeviceIdProvider {
    @JvmStatic
    @Throws(UnsupportedSchemeException::class, IOException::class, NoSuchAlgorithmException::class)
    fun getDeviceId(): String {
        // Widevine DRM scheme UUID
        val uuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

        // Declared nullable outside the try so the finally block still works when the MediaDrm
        // constructor itself throws.
        var mediaDrm: MediaDrm? = null
        try {
            mediaDrm = MediaDrm(uuid)
            val drmId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(drmId)
            return digest.digest().toHexString()
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm?.close()
            } else {
                @Suppress("DEPRECATION")
                mediaDrm?.release()
            }
        }
    }

    private fun ByteArray.toHexString() = joinToString("", transform = HexByteFormatter)
}
