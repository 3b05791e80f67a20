/*
 * Drives phone confirmation end to end against the server and helpers inherited from AppTest.
 * requestCode signs up a new user and types the phone into the profile. It then follows the
 * started intent to the confirmation screen, and each test answers that screen with a typed code,
 * a broadcast SMS or a wrong code. The sms helper builds a raw SMS-DELIVER pdu by hand, with
 * pack7bit packing the sender address, so the app's SMS receiver parses real wire bytes. The
 * profile, intent and controller fields carry state from requestCode into the tests, so each test
 * calls requestCode first.
 */
package com.welmevia.library.ui.main.profile.phoneconfirmation;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.Storage;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneConfirmationTest extends AppTest {

    /**
     * The full 11-digit number under which server.smsCode looks up the sent code. The profile
     * field gets it without its leading 7, and the toast shows that 7 as the +7 prefix.
     */
    private static final String PHONE = "79161234567";

    private ProfileBrowserActivity profile;
    private Intent confirmationIntent;
    private ActivityController<PhoneConfirmationActivity> confirmationScreen;

    /** From the profile of a new user: enters the phone and asks for a code; returns the screen opened. */
    private PhoneConfirmationActivity requestCode() {
        splash();
        signUp();
        profile = Robolectric.buildActivity(ProfileBrowserActivity.class).setup().get();
        TextView level = profile.findViewById(R.id.level);
        // Waits until the level view has text before typing the phone, so the click happens on a
        // filled profile screen.
        waitUntil(() -> level.length() > 0);
        ((EditText) profile.findViewById(R.id.phone_field)).setText(PHONE.substring(1));
        profile.findViewById(R.id.confirm_phone_button).performClick();
        // Kept so the same intent can later be handed to the profile as the request of the result
        // in receiveResult.
        confirmationIntent = nextActivity();
        assertEquals("Код подтверждения отправлен на номер +7 (916) 123-45-67", ShadowToast.getTextOfLatestToast());
        // The controller is kept, not only the activity, so a test can drive this screen's
        // lifecycle through to destroy.
        confirmationScreen = Robolectric.buildActivity(PhoneConfirmationActivity.class, confirmationIntent).setup();
        return confirmationScreen.get();
    }

    private void enterCode(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.code)).setText(code);
        activity.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void theCodeSentToTheProfilesPhoneConfirmsIt() throws Exception {
        PhoneConfirmationActivity confirmation = requestCode();
        // Reads the code the server sent for this phone and types it in as a user would.
        enterCode(confirmation, server.smsCode(PHONE));
        waitUntil(confirmation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());

        // The two activities were built separately, so the confirmation result is delivered to the
        // profile by hand. The profile is then expected to store the flag and lock the phone
        // field.
        shadowOf(profile).receiveResult(confirmationIntent, Activity.RESULT_OK, null);
        assertTrue(Storage.<Boolean>load("phone_confirmed"));
        assertFalse(profile.findViewById(R.id.phone_field).isEnabled());
        assertTrue(serverGet("api/v1/my").getAsJsonObject("user").get("phone_confirmed").getAsBoolean());
    }

    @Test
    public void anAnswerThatComesAfterTheScreenIsClosedIsLeftAlone() throws Exception {
        PhoneConfirmationActivity confirmation = requestCode();
        enterCode(confirmation, server.smsCode(PHONE));
        // Destroys the screen while the confirmation request may still be running, so the app's
        // answer arrives after the activity is gone.
        confirmationScreen.pause().stop().destroy();
        // Polls up to 100 times, 20 ms apart (about 2 s), until the server records the phone as
        // confirmed, which shows the request has been handled.
        for (int i = 0; i < 100 && !serverGet("api/v1/my").getAsJsonObject("user").get("phone_confirmed").getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        // Extra time for the answer to reach the app after the server stored it. The test has no
        // assertion of its own; it only checks that letting this late answer through raises
        // nothing.
        Thread.sleep(300);
        waitUntil(() -> true);
    }

    @Test
    public void theCodeIsReadFromTheSmsOfTheSenderItNamesOnly() throws Exception {
        PhoneConfirmationActivity confirmation = requestCode();
        String code = server.smsCode(PHONE);
        // Right code, wrong sender: the field must stay empty, since only SMS from the sender the
        // app waits for are read.
        sms("bank", code + " - ваш код");
        assertEquals("", ((EditText) confirmation.findViewById(R.id.code)).getText().toString());

        sms("welmevia", code + " - код подтверждения");
        // The matching sender's SMS fills the field, and the screen then finishes without any
        // click.
        assertEquals(code, ((EditText) confirmation.findViewById(R.id.code)).getText().toString());
        waitUntil(confirmation::isFinishing);
        assertTrue(serverGet("api/v1/my").getAsJsonObject("user").get("phone_confirmed").getAsBoolean());
    }

    @Test
    public void aWrongCodeKeepsTheScreenAndTechSupportGetsTheInviteCode() throws Exception {
        PhoneConfirmationActivity confirmation = requestCode();
        // Clears the earlier "code sent" toast so the wait below sees only the toast for the wrong
        // code.
        ShadowToast.reset();
        // A fixed code, taken to differ from the one the server sent.
        enterCode(confirmation, "12345");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Неверный код подтверждения", ShadowToast.getTextOfLatestToast());
        assertFalse(confirmation.isFinishing());
        assertFalse(serverGet("api/v1/my").getAsJsonObject("user").get("phone_confirmed").getAsBoolean());

        confirmation.findViewById(R.id.tech_support).performClick();
        // A one-element array lets the lambda store the intent it finds, since locals used in a
        // lambda must be effectively final.
        Intent[] mail = new Intent[1];
        // Polls because the mail intent need not be started at once when the button is clicked.
        waitUntil(() -> (mail[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, mail[0].getAction());
        // The invite code is read back from the server, so the subject must carry the user's real
        // code.
        String invite = serverGet("api/v1/my").getAsJsonObject("user").get("invite_code").getAsString();
        assertEquals("Вопрос пользователя (промокод " + invite + ")", mail[0].getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Delivers an incoming SMS (a GSM SMS-DELIVER pdu) from an alphanumeric sender. */
    private void sms(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        byte[] address = pack7bit(sender);
        // The address-length byte counts semi-octets: 7 bits per character, 4 bits each, rounded
        // up. For "bank", 28 bits give 28/4 = 7 with no remainder, so 7. A five-character sender
        // has 35 bits, giving 8 rounded up to 9.
        pdu.write(sender.length() * 7 / 4 + (sender.length() * 7 % 4 == 0 ? 0 : 1));
        pdu.write(0xD0); // alphanumeric
        pdu.write(address, 0, address.length);
        pdu.write(0x00); // protocol
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[]{0x42, 0x10, 0x10, 0, 0, 0, 0}, 0, 7); // 2024-01-01 00:00:00
        // The UCS-2 body is encoded as UTF-16BE bytes, matching the 0x08 coding byte. The length
        // byte written next counts these bytes, two per character for these texts.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        // Sends the broadcast the app's SMS receiver listens for, with the single pdu inside the
        // "pdus" object array.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}));
        waitUntil(() -> true);
    }

    /**
     * Packs the low 7 bits of each char as GSM septets, least significant bit first, with char i
     * starting at bit 7·i. For "ba", 'b' (0x62) fills bits 0–6 of byte 0. Then 'a' (0x61) starts
     * at bit 7: its low bit sets bit 7 of byte 0, making it 0xE2, and 0x61 >> 1 = 0x30 goes into
     * byte 1.
     */
    private static byte[] pack7bit(String text) {
        // Allocates ceil(7n/8) bytes; for "bank", (28 + 7) / 8 = 4.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            // Masking to 7 bits means characters outside ASCII are cut down, not mapped.
            int c = text.charAt(i) & 0x7F;
            packed[bit / 8] |= (byte) (c << (bit % 8));
            // A septet starting at offset o within a byte spills into the next byte only when o +
            // 7 > 8, that is o > 1. The length check keeps the final spill inside the array.
            if (bit % 8 > 1 && bit / 8 + 1 < packed.length) {
                packed[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
            }
        }
        return packed;
    }
}
