package io.github.pelderen.emulatordetector;

import android.content.Context;

public class EmulatorDetector implements IDetector {

    private IDetector[] detectors;
    private boolean finished;
    private int receivedDetections;

    public EmulatorDetector(IDetector... detectors) {
        this.detectors = detectors;
    }

    @Override
    public void detect(Context context, final Callback callback) {
        // Reports the first positive at once, but a negative only after every detector answers
        // (an error counts as a negative answer); finished allows a single callback per detect.
        finished = false;
        receivedDetections = 0;
        Callback detectionCallback = new Callback() {
            @Override
            public void onDetect(boolean isEmulator) {
                receivedDetections++;

                if (isEmulator && !finished) {
                    callback.onDetect(true);
                    finished = true;
                } else if (receivedDetections == detectors.length && !finished) {
                    callback.onDetect(isEmulator);
                    finished = true;
                }
            }

            @Override
            public void onError(Exception e) {
                onDetect(false);
            }
        };

        for (IDetector detector : detectors) {
            detector.detect(context, detectionCallback);
        }
    }
}
