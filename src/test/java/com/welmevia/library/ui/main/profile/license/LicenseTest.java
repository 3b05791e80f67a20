/*
 * Opens the licence screen under Robolectric and checks that its answer view shows the agreement
 * asset's full text, character for character, starting with the expected heading.
 */
package com.welmevia.library.ui.main.profile.license;

import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LicenseTest extends AppTest {

    @Test
    public void theLicenceShowsTheAgreement() throws Exception {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        String shown = ((TextView) activity.findViewById(R.id.answer)).getText().toString();
        assertTrue(shown.startsWith("Пользовательское соглашение"));
        // Because the expected text comes from the asset itself, an edit to agreement.txt needs no
        // change to this test.
        assertEquals(IOUtils.toString(app.getAssets().open("agreement.txt")), shown);
    }
}
