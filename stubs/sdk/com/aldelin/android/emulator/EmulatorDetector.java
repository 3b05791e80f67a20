/*
 * Built through with and the two setters, after which detect computes the answer synchronously.
 * The answer is true on any build-property match, or, with telephony checking on, when the network
 * operator name equals Constants.OS_ANDROID ignoring case. The su-path root check only feeds the
 * debug log and never changes the result.
 */
package com.aldelin.android.emulator;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the emulator detector library (com.aldelin.android.emulator), whose Constants is in
 * the app's tree. It tells an emulator from a device by the build properties emulators report
 * and, when telephony checks are on, by the emulator's network operator name. The checks are quick,
 * so the listener is answered on the calling thread.
 */

public final class EmulatorDetector {

  public interface OnEmulatorDetectorListener {
    void onResult(boolean isEmulator);
  }

  private static final String TAG = "EmulatorDetector";
  private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

  private final Context context;
  private boolean checkTelephony = false;
  private boolean debug = false;

  private EmulatorDetector(Context context) {
    this.context = context;
  }

  public static EmulatorDetector with(Context context) {
    return new EmulatorDetector(context);
  }

  public EmulatorDetector setCheckTelephony(boolean telephony) {
    this.checkTelephony = telephony;
    return this;
  }

  public EmulatorDetector setDebug(boolean debug) {
    this.debug = debug;
    return this;
  }

  public void detect(OnEmulatorDetectorListener listener) {
    boolean isEmulator = checkBuild() || (checkTelephony && checkOperatorName());
    if (debug) {
      Log.d(TAG, getDeviceInfo() + "\nEmulator: " + isEmulator);
    }
    listener.onResult(isEmulator);
  }

  private boolean checkBuild() {
    return Build.FINGERPRINT.startsWith("generic")
        || Build.FINGERPRINT.startsWith("unknown")
        || Build.MODEL.contains("google_sdk")
        || Build.MODEL.contains("Emulator")
        || Build.MODEL.contains("Android SDK built for x86")
        || Build.MANUFACTURER.contains("Genymotion")
        || Build.HARDWARE.equals("goldfish")
        || Build.HARDWARE.equals("ranchu")
        || Build.HARDWARE.equals("vbox86")
        || Build.PRODUCT.equals("sdk")
        || Build.PRODUCT.equals("google_sdk")
        || Build.PRODUCT.equals("sdk_x86")
        || Build.PRODUCT.equals("vbox86p")
        || Build.BOARD.toLowerCase().contains("nox")
        || Build.HARDWARE.toLowerCase().contains("nox")
        || Build.PRODUCT.toLowerCase().contains("nox")
        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
  }

  private boolean checkOperatorName() {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager != null && Constants.OS_ANDROID.equalsIgnoreCase(telephonyManager.getNetworkOperatorName());
  }

  private String getDeviceInfo() {
    return "Build.PRODUCT: " + Build.PRODUCT + "\nBuild.MANUFACTURER: " + Build.MANUFACTURER
        + "\nBuild.BRAND: " + Build.BRAND + "\nBuild.DEVICE: " + Build.DEVICE
        + "\nBuild.MODEL: " + Build.MODEL + "\nBuild.HARDWARE: " + Build.HARDWARE
        + "\nBuild.FINGERPRINT: " + Build.FINGERPRINT
        + "\nRoot: " + (isRooted() ? Constants.ROOT_YES : Constants.ROOT_NO);
  }

  private static boolean isRooted() {
    for (String path : SU_PATHS) {
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }
}
