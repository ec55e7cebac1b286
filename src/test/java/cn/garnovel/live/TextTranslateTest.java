/*
 * Runs the translation overlay against a local TranslationServer that accepts the token t0ken. It
 * checks a translation and its replacement in the calling app, and switching the target language.
 * It also checks the signed-out and blank-text screens and how a rejected token is shown.
 */
package cn.garnovel.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TextTranslateTest {
    TranslationServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, closed in stopServer.
        server = new TranslationServer(0, "t0ken");
    }

    @After
    public void stopServer() {
        server.close();
    }

    static TextTranslateActivity open(Intent intent) {
        return Robolectric.buildActivity(TextTranslateActivity.class, intent).create().get();
    }

    static Intent processText(String text) {
        // The text is marked not read-only, so the overlay may hand back replacement text.
        return new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false);
    }

    @Test
    public void selectedTextIsTranslatedAndReplaced() throws Exception {
        Host.signIn("t0ken", server.apiBase());
        // The surrounding spaces are expected to be dropped and Chinese to be the default target,
        // giving [zh] hello.
        TextTranslateActivity overlay = open(processText(" hello "));
        Host.await(() -> overlay.translation != null);
        assertEquals("[zh] hello", overlay.resultView.getText().toString());

        // The English button starts a second request for the same text.
        overlay.toEnButton.performClick();
        Host.await(() -> overlay.translation != null);
        assertEquals("[en] hello", overlay.resultView.getText().toString());

        // The second hidden view is the replace button; its click returns the translation and
        // finishes the overlay.
        overlay.hiddenViews.get(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(overlay).getResultCode());
        assertEquals("[en] hello", shadowOf(overlay).getResultIntent().getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        assertTrue(overlay.isFinishing());
    }

    @Test
    public void signedOutOrEmptyTextAsksNothing() {
        // An ACTION_SEND with EXTRA_TEXT also opens the overlay. With nobody signed in, it shows
        // the missing-auth message instead of asking the server.
        TextTranslateActivity overlay = open(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "你好"));
        assertEquals(overlay.getString(R.string.text_translate_missing_auth), overlay.resultView.getText().toString());
        // Views are found by position: child 3 of the root is the sign-in link and child 4 is the
        // action row.
        ViewGroup root = (ViewGroup) overlay.toEnButton.getParent().getParent();
        TextView login = (TextView) root.getChildAt(3);
        ViewGroup actions = (ViewGroup) root.getChildAt(4);
        // The first action stays hidden while the second is shown.
        assertEquals(View.GONE, actions.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, actions.getChildAt(1).getVisibility());
        assertEquals(overlay.getString(R.string.text_translate_login), login.getText().toString());
        login.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(overlay).getNextStartedActivity().getComponent().getClassName());

        Host.signIn("t0ken", server.apiBase());
        // Text made only of spaces gets the no-text message.
        overlay = open(processText("  "));
        assertEquals(overlay.getString(R.string.text_translate_no_text), overlay.resultView.getText().toString());
    }

    @Test
    public void wrongTokenShowsTheFailure() throws Exception {
        Host.signIn("expired", server.apiBase());
        TextTranslateActivity overlay = open(processText("hello"));
        // Waits for the status code in the result rather than for a translation, which never
        // arrives here.
        Host.await(() -> overlay.resultView.getText().toString().contains("401"));
        // The server rejects the token with 401, which BackgroundTask turns into IOException("HTTP
        // 401") and formats into text_translate_failed.
        assertEquals(overlay.getString(R.string.text_translate_failed, "HTTP 401"), overlay.resultView.getText().toString());
        // A failure leaves translation null.
        assertNull(overlay.translation);
    }
}
