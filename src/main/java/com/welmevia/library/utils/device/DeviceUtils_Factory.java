/*
 * Dagger factory for DeviceUtils. Each get asks the telephony provider and then the Wi-Fi provider
 * for a manager and builds a new instance from them.
 */
package com.welmevia.library.utils.device;

import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<WifiManager> wifiManagerProvider;

  public DeviceUtils_Factory(Provider<TelephonyManager> telephonyManagerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    // Both asserts run only with assertions enabled; without them, a null provider is first
    // noticed at get.
    assert telephonyManagerProvider != null;
    this.telephonyManagerProvider = telephonyManagerProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public DeviceUtils get() {
    // Providers are consulted on every call, so any scoping comes from them, not from this
    // factory.
    return new DeviceUtils(telephonyManagerProvider.get(), wifiManagerProvider.get());
  }

  public static Factory<DeviceUtils> create(Provider<TelephonyManager> telephonyManagerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    return new DeviceUtils_Factory(telephonyManagerProvider, wifiManagerProvider);
  }
}
