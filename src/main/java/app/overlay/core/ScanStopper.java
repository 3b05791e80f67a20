/*
 * Ends a BLE scan and publishes what it found. configure supplies the activity, adapter, both scan
 * callbacks and an optional lifecycle callback, and returns this so it can be posted as a
 * Runnable. run stops the scan with the API that matches the device's Android level, passes the
 * device map to SdkUtils.reportScanResults for the listener, then unregisters the lifecycle
 * callback.
 */
package app.overlay.core;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

import app.overlay.listener.ServerListener;

final class ScanStopper implements Runnable {
    final ConcurrentHashMap devices;
    final ServerListener listener;
    BluetoothAdapter adapter;
    BluetoothAdapter.LeScanCallback leCallback;
    Application.ActivityLifecycleCallbacks lifecycleCallback;
    ScanCallback scanCallback;
    Activity activity;

    /**
     * The callbacks and adapter start null, so a run before configure does nothing.
     */
    ScanStopper(ConcurrentHashMap devices, ServerListener listener)
    {
        this.devices = devices;
        this.listener = listener;
        this.leCallback = null;
        this.scanCallback = null;
        this.lifecycleCallback = null;
    }

    public Runnable configure(Activity activity, BluetoothAdapter adapter, BluetoothAdapter.LeScanCallback leCallback,
                              ScanCallback scanCallback, Application.ActivityLifecycleCallbacks lifecycleCallback)
    {
        this.activity = activity;
        this.adapter = adapter;
        this.leCallback = leCallback;
        this.scanCallback = scanCallback;
        this.lifecycleCallback = lifecycleCallback;
        return this;
    }

    @Override
    public void run() {
        // Below Lollipop only the LeScanCallback can be stopped, and results are reported only
        // when both the adapter and that callback are set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            if ((this.adapter != null) && (this.leCallback != null)) {
                this.adapter.stopLeScan(this.leCallback);
                SdkUtils.reportScanResults(this.devices, this.listener);
            }
        }
        else if ((this.adapter != null) && (this.scanCallback != null))
        {
            // With Bluetooth switched off there is no scanner and no scan left to stop.
            BluetoothLeScanner scanner = this.adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(this.scanCallback);
            }
            // Reported even when no scanner was found, so the listener still receives the devices
            // gathered so far.
            SdkUtils.reportScanResults(this.devices, this.listener);
        }
        if ((Build.VERSION.SDK_INT > 14) && (this.lifecycleCallback != null))
        {
            // configure must supply an activity whenever it sets a lifecycle callback, because the
            // application is reached through that activity.
            Application app = (Application)this.activity.getApplicationContext();
            if (app != null) {
                app.unregisterActivityLifecycleCallbacks(this.lifecycleCallback);
            }
        }
    }
}
