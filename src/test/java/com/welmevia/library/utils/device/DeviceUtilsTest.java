/*
 * Checks where DeviceUtils.getDeviceId takes its id from. With no token file, it builds a UUID
 * from the hash codes of the device id and the MAC address and flags it as the new mechanism. A
 * file that fails to decrypt is ignored. A file that decrypts yields the stored id, without the
 * new-mechanism flag. encrypted writes the file in the format described on it.
 */
package com.welmevia.library.utils.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.welmevia.library.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceUtilsTest extends AppTest {

    @Test
    public void theIdComesFromTheTokenFileWhenItIsThereElseFromThePhonesIds() throws Exception {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Robolectric shadows supply fixed telephony and Wi-Fi identifiers, so the derived id can
        // be computed in the test.
        shadowOf(phone).setDeviceId("356938035643809");
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("02:00:00:00:00:01");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        DeviceUtils deviceUtils = new DeviceUtils(phone, wifi);

        DeviceUtils.DeviceToken derived = deviceUtils.getDeviceId();
        // The UUID's high and low 64 bits are the two String.hashCode ints, each widened to long
        // with sign extension.
        assertEquals(new UUID("356938035643809".hashCode(), "02:00:00:00:00:01".hashCode()).toString(), derived.getToken());
        assertTrue(derived.isNewMechanism());

        // A file that does not decrypt counts as none
        File file = new File(Environment.getExternalStorageDirectory(), "welmevia_system_file");
        file.getParentFile().mkdirs();
        // Text that is not an IV plus valid ciphertext, so decrypting fails and the derived id
        // must come back unchanged.
        Files.write(file.toPath(), "bm90IGVuY3J5cHRlZCBhdCBhbGwh".getBytes(StandardCharsets.UTF_8));
        assertEquals(derived.getToken(), deviceUtils.getDeviceId().getToken());

        // Overwrites the same file with a properly encrypted id, so this call must return the
        // stored id instead of deriving one.
        Files.write(file.toPath(), encrypted("old-device-42"));
        DeviceUtils.DeviceToken stored = deviceUtils.getDeviceId();
        assertEquals("old-device-42", stored.getToken());
        assertFalse(stored.isNewMechanism());
    }

    /** The token file's format: Base64 of a 16-byte IV and the AES/CBC encryption of the id. */
    private static byte[] encrypted(String id) throws Exception {
        // A fixed IV is enough here because the reader takes the IV from the first 16 bytes of the
        // file.
        byte[] iv = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("welmevia_sys_key".getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(id.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(body, 0, all, iv.length, body.length);
        // The IV comes first and the ciphertext follows, all Base64-encoded with a trailing
        // newline as a text file would hold it.
        return (Base64.getEncoder().encodeToString(all) + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
