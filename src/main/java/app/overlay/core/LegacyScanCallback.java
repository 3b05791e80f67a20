/*
 * Receives BLE advertisements through the older BluetoothAdapter.LeScanCallback API. Each one with
 * a non-empty scan record is passed, with its RSSI, to SdkUtils.handleScanRecord, which fills the
 * shared device map.
 */
package app.overlay.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.concurrent.ConcurrentHashMap;

final class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {
    final ConcurrentHashMap devices;

    LegacyScanCallback(ConcurrentHashMap devices) {
        this.devices = devices;
    }

    @Override
    public void onLeScan(final BluetoothDevice bluetoothDevice, int rssi, final byte[] scanRecord)
    {
        if (scanRecord != null && scanRecord.length > 0)
        {
            SdkUtils.handleScanRecord(bluetoothDevice, rssi, scanRecord, this.devices);
        }
    }
}
