/*
 * Produces a device token and marks how it was obtained. An encrypted token in a file on external
 * storage is read and decrypted first. If the file is absent or unreadable, an id is derived from
 * the telephony device id and the Wi-Fi MAC. If that fails too, a random UUID is used. Only the
 * file path yields an old token, and this code reads the file without ever writing it.
 */
package com.welmevia.library.utils.device;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import com.welmevia.library.utils.crypt.AESFile;

import io.github.pelderen.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class DeviceUtils {

    private final TelephonyManager telephonyManager;
    private final WifiManager wifiManager;

    @Inject
    public DeviceUtils(TelephonyManager telephonyManager, WifiManager wifiManager) {
        this.telephonyManager = telephonyManager;
        this.wifiManager = wifiManager;
    }

    public DeviceToken getDeviceId() {
        String constantToken = "";
        DeviceToken deviceToken;
        if (StringUtils.isNotBlank(constantToken)) {
            deviceToken = DeviceToken.newToken(constantToken);
        } else {
            // The outer catch covers failures in getTokenFile, exists and newDeviceId, including
            // newDeviceId called from the inner catch. It logs the error and returns a random
            // UUID, which differs on every call.
            try {
                File file = getTokenFile();
                if (file.exists()) {
                    try (FileInputStream in = new FileInputStream(file)) {
                        String encryptedDeviceId = IOUtils.toString(in);
                        final String token = AESFile.decrypt(encryptedDeviceId);
                        deviceToken = DeviceToken.oldToken(token);
                    } catch (Exception ignored) {
                        deviceToken = DeviceToken.newToken(newDeviceId());
                    }
                } else {
                    deviceToken = DeviceToken.newToken(newDeviceId());
                }
            } catch (Exception e) {
                Logger.getInstance().e(DeviceUtils.class.getName(), e.getMessage(), e);
                deviceToken = DeviceToken.newToken(UUID.randomUUID().toString());
            }
        }
        return deviceToken;
    }

    private String newDeviceId() {
        try {
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // Null device id or MAC is replaced by an empty string so hashCode never runs on null.
            // Each 32-bit hash is widened to a long half of the UUID with sign extension, so a
            // hash of -1 gives all ones in that half. The same inputs give the same UUID on every
            // call.
            return new UUID(
                    StringUtils.defaultString(telephonyManager.getDeviceId()).hashCode(),
                    StringUtils.defaultString(connectionInfo != null ? connectionInfo.getMacAddress() : null).hashCode()
            ).toString();
        } catch (Exception e) {
            // Wrapped unchecked so the outer catch in getDeviceId can turn it into the random-UUID
            // fallback.
            throw new RuntimeException(e);
        }
    }

    @NonNull
    private File getTokenFile() {
        // The file sits at the external storage root under a fixed name.
        return new File(Environment.getExternalStorageDirectory(), "welmevia_system_file");
    }

    /**
     * Immutable pair of the token text and whether it came from the file.
     */
    public static class DeviceToken {
        private final String token;
        /**
         * False only for a token read and decrypted from the token file.
         */
        private final boolean newMechanism;

        public static DeviceToken oldToken(String token) {
            return new DeviceToken(token, false);
        }

        public static DeviceToken newToken(String token) {
            return new DeviceToken(token, true);
        }


        private DeviceToken(String token, boolean newMechanism) {
            this.token = token;
            this.newMechanism = newMechanism;
        }

        public String getToken() {
            return token;
        }

        public boolean isNewMechanism() {
            return newMechanism;
        }
    }
}
