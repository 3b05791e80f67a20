/*
 * Gates MainActivity's emulator check behind the READ_PHONE_STATE permission.
 * checkEmulatorDetectorWithCheck runs the check at once when the permission is held. Otherwise it
 * either gives the activity a request object so it can explain the need first, or asks the system
 * directly. The system's answer returns through onRequestPermissionsResult, which the activity
 * must forward and which is matched by request code 0.
 */
package com.aldelin.example.emulatordetector;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

    private static final int REQUEST_CHECKEMULATORDETECTOR = 0;

    private static final String[] PERMISSION_CHECKEMULATORDETECTOR = new String[]{"android.permission.READ_PHONE_STATE"};

    private MainActivityPermissionsDispatcher() {
    }

    static void checkEmulatorDetectorWithCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKEMULATORDETECTOR)) {
            target.checkEmulatorDetector();
        } else {
            // The rationale path does not prompt yet: the activity decides, and the request
            // object's proceed or cancel finishes the flow.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKEMULATORDETECTOR)) {
                target.showRationaleForCamera(new CheckEmulatorDetectorPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKEMULATORDETECTOR, REQUEST_CHECKEMULATORDETECTOR);
            }
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKEMULATORDETECTOR:
                // Below target SDK 23 the real permission state is checked first, and a missing
                // permission counts as denied without reading grantResults.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKEMULATORDETECTOR)) {
                    target.showDeniedForCamera();
                    break;
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.checkEmulatorDetector();
                    } else {
                        // A denial with no rationale to show means further prompts will not
                        // appear, so the activity gets the never-ask callback instead of the plain
                        // denial.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKEMULATORDETECTOR)) {
                            target.showNeverAskForCamera();
                        } else {
                            target.showDeniedForCamera();
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale does not keep a finished activity alive.
     */
    private static final class CheckEmulatorDetectorPermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private CheckEmulatorDetectorPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // If the activity was collected before the user answered, nothing happens.
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKEMULATORDETECTOR, REQUEST_CHECKEMULATORDETECTOR);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }
}
