/*
 * Receives BLE scan results through the android.bluetooth.le ScanCallback API and unwraps each one
 * into device, RSSI and raw advertisement bytes. These go to SdkUtils.handleScanRecord with the
 * shared device map, the same sink that LegacyScanCallback feeds.
 */
package app.overlay.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.util.concurrent.ConcurrentHashMap;

final class ModernScanCallback extends ScanCallback {
    final ConcurrentHashMap devices;

    ModernScanCallback(ConcurrentHashMap devices) {
        this.devices = devices;
    }

    @Override
    public void onScanFailed(int errorCode)
    {
        super.onScanFailed(errorCode);
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result)
    {
        super.onScanResult(callbackType, result);
        if (result != null)
        {
            ScanRecord record = result.getScanRecord();
            if (record != null)
            {
                byte[] scanRecord = record.getBytes();
                BluetoothDevice bluetoothDevice = result.getDevice();
                int rssi = result.getRssi();
                // Results without a record, or with null or zero-length bytes, are dropped, using
                // the same filter as the older callback.
                if (scanRecord != null && scanRecord.length > 0)
                {
                    SdkUtils.handleScanRecord(bluetoothDevice, rssi, scanRecord, this.devices);
                }
            }
        }
    }
}
