/*
 * Supplies a device id to JavaScript. fetch prefers an id decrypted from a file at the root of
 * external storage. If the file is absent, or reading or decrypting it throws, fetch derives a
 * UUID from the telephony device id and the Wi-Fi MAC address. fetchDrmDeviceId forwards
 * DrmDeviceIdProvider's value, and both methods reject with DEVICE_ID_ERROR when an exception
 * escapes.
 */
package com.welmevia.library.modules;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.welmevia.library.device.DrmDeviceIdProvider;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;

import org.apache.commons.lang3.b_2;

@ReactModule(name = "DeviceId")
public class DeviceIdModule extends ReactContextBaseJavaModule {

    private final WifiManager wifiManager;
    private final TelephonyManager telephonyManager;

    private static final String DEVICE_ID_ERROR = "DEVICE_ID_ERROR";

    public DeviceIdModule(ReactApplicationContext reactContext) {
        super(reactContext);
        wifiManager = (WifiManager) reactContext.getSystemService(Context.WIFI_SERVICE);
        telephonyManager = (TelephonyManager) reactContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * The UUID's high and low halves are the hash codes of the two strings after each passes
     * through b_2.a, so the same inputs always give the same id. Each int hash is sign-extended to
     * a long; a hash of -1, for example, fills all 64 bits of its half. The MAC is null when there
     * is no connection info.
     */
    private String getOldDeviceId() {
        String deviceId = "";
        try {
            final WifiInfo winfo = wifiManager.getConnectionInfo();
            final String telephonyDeviceId = telephonyManager.getDeviceId();
            final String wifiMac = winfo != null ? winfo.getMacAddress() : null;
            final UUID myuuid = new UUID(
                    b_2.a(telephonyDeviceId).hashCode(),
                    b_2.a(wifiMac).hashCode()
            );

            deviceId = myuuid.toString();
        } catch (Exception e) {
            throw e;
        }

        return deviceId;
    }

    private File getTokenFile() {
        return new File(Environment.getExternalStorageDirectory(), "welmevia_system_file");
    }

    @ReactMethod
    public void fetch(Promise promise) {
        try {
            // a stored token file takes precedence; otherwise the id is derived from the device
            File tokenFile = getTokenFile();
            String deviceId = "";
            if (tokenFile.exists()) {
                // try-with-resources closes the stream whether or not decryption succeeds.
                try (FileInputStream in = new FileInputStream(tokenFile)) {
                    deviceId = AesDecryptor.decrypt(
                        org.apache.commons.io.b_2.a(in)
                    );
                } catch (Exception ignore) {
                    deviceId = getOldDeviceId();
                }
            } else {
                deviceId = getOldDeviceId();
            }

            promise.resolve(deviceId);
        } catch (Exception e) {
            // Reached when getOldDeviceId throws, for example a SecurityException from getDeviceId
            // without phone-state permission; the message joins getMessage and toString.
            promise.reject(DEVICE_ID_ERROR, e.getMessage() + ", " + e.toString());
        }
    }

    @ReactMethod
    public void fetchDrmDeviceId(Promise promise) {
        try {
            promise.resolve(DrmDeviceIdProvider.getDeviceId());
        } catch (Exception e) {
            promise.reject(DEVICE_ID_ERROR, e.getMessage() + ", " + e.toString());
        }
    }

    @Override
    public String getName() {
        return "DeviceId";
    }

}
