/*
 * Checks how EmulatorDetector combines several IDetector answers. Later captures each callback so
 * the test can answer in any order, and the helper callback records every answer the combined
 * detector gives. The rules checked are: the first true answer is reported at once and later ones
 * add nothing; false is reported only after every detector has answered; and an error counts as a
 * false answer.
 */
package io.github.pelderen.emulatordetector;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EmulatorDetectorTest {

    /** A detector that answers when the test says so. */
    private static class Later implements IDetector {
        /**
         * Set by detect; stays null until the combined detector calls detect on this one.
         */
        Callback callback;

        @Override
        public void detect(android.content.Context context, Callback callback) {
            this.callback = callback;
        }
    }

    @Test
    public void theFirstPositiveAnswerWinsElseNegativeOnceAllHaveAnswered() {
        Later first = new Later(), second = new Later(), third = new Later();
        List<Boolean> answers = new ArrayList<>();
        new EmulatorDetector(first, second, third).detect(null, callback(answers));
        first.callback.onDetect(false);
        assertTrue(answers.isEmpty());
        second.callback.onDetect(true);
        // A second true answer must not add another entry to the recorded answers.
        third.callback.onDetect(true);
        assertEquals(List.of(true), answers);

        Later one = new Later(), two = new Later();
        answers.clear();
        new EmulatorDetector(one, two).detect(null, callback(answers));
        two.callback.onDetect(false);
        assertTrue(answers.isEmpty());
        one.callback.onDetect(false);
        assertEquals(List.of(false), answers);
    }

    @Test
    public void aDetectorThatFailsCountsAsANegativeAnswer() {
        Later one = new Later(), two = new Later();
        List<Boolean> answers = new ArrayList<>();
        new EmulatorDetector(one, two).detect(null, callback(answers));
        // An error from one detector still counts toward all detectors having answered.
        one.callback.onError(new IllegalStateException("no sensor"));
        two.callback.onDetect(false);
        assertEquals(List.of(false), answers);
    }

    private static IDetector.Callback callback(List<Boolean> answers) {
        return new IDetector.Callback() {
            @Override
            public void onDetect(boolean isEmulator) {
                answers.add(isEmulator);
            }

            @Override
            public void onError(Exception e) {
            }
        };
    }
}
