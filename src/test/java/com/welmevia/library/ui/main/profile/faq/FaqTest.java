/*
 * Robolectric tests for the FAQ question list, the answer screen and the support mail. nextMail
 * waits for the next started activity and checks that it is a SENDTO intent, and text reads a
 * view's text on any activity. One test goes from the list through an answer to a support mail
 * whose subject carries the user's invite code. The other opens an answer directly to check that
 * its markdown is shown as styled text.
 */
package com.welmevia.library.ui.main.profile.faq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;
import com.welmevia.library.ui.main.profile.faq.list.FaqListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FaqTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextMail() {
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] mail = new Intent[1];
        waitUntil(() -> (mail[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, mail[0].getAction());
        return mail[0];
    }

    @Test
    public void theListFromTheDatabaseOpensAnswersAndTechSupportWritesWithTheInviteCode() throws Exception {
        splash();
        signUp();
        FaqListActivity list = Robolectric.buildActivity(FaqListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(android.R.id.list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals("Как заработать?",
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text1)).getText().toString());

        long tapped = System.currentTimeMillis();
        // Two quick taps on the same row must open only one answer, because the second tap is
        // dropped.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        FaqAnswerActivity answer = Robolectric.buildActivity(FaqAnswerActivity.class, nextActivity()).setup().get();
        assertNull("a double tap opens one answer", shadowOf(app).getNextStartedActivity());
        assertEquals("Когда можно вывести деньги?", text(answer, R.id.question));
        assertTrue(text(answer, R.id.answer).startsWith("Вывести можно любую сумму в пределах активного баланса"));

        // The expected subject is built from the invite code the server holds for this user.
        String subject = "Вопрос пользователя (промокод "
                + serverGet("api/v1/my").getAsJsonObject("user").get("invite_code").getAsString() + ")";
        waitUntil(() -> System.currentTimeMillis() - tapped > 500); // the list takes one tap per half second
        // Row 6, the support row, may be off screen; scrolling to it and waiting for its holder
        // makes sure there is a view to click.
        rows.scrollToPosition(6);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(6) != null);
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent mail = nextMail();
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("support@rewards-portal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The toolbar's question action writes the same mail with the same subject.
        shadowOf(list).clickMenuItem(R.id.action_question);
        assertEquals(subject, nextMail().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void anAnswersMarkdownIsShownAsStyledText() {
        Question question = new Question(99L, "Как вывести?", "**Важно:** вывод от *10 ₽*, см. [правила](https://example.ru)", "rules");
        FaqAnswerActivity answer = Robolectric.buildActivity(FaqAnswerActivity.class,
                FaqAnswerActivity.intent(app, question)).setup().get();
        CharSequence text = ((TextView) answer.findViewById(R.id.answer)).getText();
        // The bold, italic and link markers are removed, leaving only their text, and trim allows
        // for surrounding whitespace.
        assertEquals("Важно: вывод от 10 ₽, см. правила", text.toString().trim());
        StyleSpan[] styles = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
        // The first style span is bold and covers exactly the words that were wrapped in double
        // asterisks.
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertEquals("Важно:", text.subSequence(((Spanned) text).getSpanStart(styles[0]), ((Spanned) text).getSpanEnd(styles[0])).toString());
        assertFalse(text.toString().contains("*"));
    }
}
