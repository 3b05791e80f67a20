package io.github.pelderen.emulatordetector;

import android.content.Context;

/**
 * One way of telling an emulator from a device. The answer may come later, on any thread.
 */
public interface IDetector {

    void detect(Context context, Callback callback);

    interface Callback {
        void onDetect(boolean isEmulator);

        void onError(Exception e);
    }
}
