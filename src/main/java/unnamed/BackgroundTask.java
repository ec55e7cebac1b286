/*
 * Runs one of two jobs on a worker thread and posts the outcome back with runOnUiThread. The four
 * untyped arguments mean different things for each kind, so the casts in each job must match what
 * the constructor was given. The digest job answers a channel CallResult with true, false or an
 * error. The translation job posts the selected text to a server and fills the overlay's views
 * with the reply or a failure message.
 */
package unnamed;

import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import cn.garnovel.live.MainActivity;
import cn.garnovel.live.R;
import cn.garnovel.live.TextTranslateActivity;
import kotlin.io.ByteStreamsKt;

/**
 * Work off the UI thread, picked by kind: 3 checks an update file against its SHA-256 digest
 * (activity, file, expected digest, result); 5 translates the overlay's text (apiBase, token,
 * activity, target language).
 */
public final class BackgroundTask implements Runnable {
    /**
     * Its meaning depends on kind: for 3 it is the MainActivity, and for 5 it is the API base that
     * /translate is appended to.
     */
    private final Object arg0;
    private final Object arg1;
    private final Object arg2;
    private final Object arg3;
    /**
     * Picks the job in run; only 3 and 5 are handled.
     */
    private final int kind;

    public BackgroundTask(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind throws on the worker thread, and nobody gets an answer.
        switch (kind) {
            case 3: checkDigest(); break;
            case 5: translate(); break;
            default: throw new IllegalStateException("kind " + kind);
        }
    }

    private void checkDigest() {
        MainActivity activity = (MainActivity) arg0;
        CallResult result = (CallResult) arg3;
        try {
            // The result is true only when the computed digest equals arg2. Any failure while
            // reading or hashing the file ends in the catch below.
            boolean ready = MainActivity.sha256Of((File) arg1).equals(arg2);
            // Flutter expects channel replies on the platform (UI) thread, so the answer is posted
            // there.
            activity.runOnUiThread(() -> result.success(ready));
        } catch (Exception e) {
            // The code hash_failed tells the Dart side that hashing failed, and the message
            // carries the exception text.
            activity.runOnUiThread(() -> result.error("hash_failed", e.toString(), null));
        }
    }

    private void translate() {
        TextTranslateActivity activity = (TextTranslateActivity) arg2;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(arg0 + "/translate").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // arg1 is the bearer token; TextTranslateTest expects a wrong token to come back as
            // HTTP 401.
            conn.setRequestProperty("Authorization", "Bearer " + arg1);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            JSONObject body = new JSONObject().put("text", activity.sourceText);
            // Without a target the key is left out of the body, and the server chooses the
            // language.
            if (arg3 != null) body.put("target", arg3);
            // Closing the stream completes the request body before the response code is read.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            // Integer division keeps only the class of the status. Codes 200 to 299 give 2. A 401
            // gives 4 and becomes IOException("HTTP 401"), which the catch shows as the failure
            // message.
            if (code / 100 != 2) throw new IOException("HTTP " + code);
            String text;
            try (InputStream in = conn.getInputStream()) {
                // The reply must be JSON with a string field named translation. If that field is
                // missing, getString throws, which also lands in the catch.
                text = new JSONObject(new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8)).getString("translation");
            }
            // Views may only be touched on the UI thread. Setting translation there also makes it
            // available to the copy and replace buttons.
            activity.runOnUiThread(() -> {
                activity.translation = text;
                activity.resultView.setText(text);
                for (View v : activity.hiddenViews) v.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            // On failure the translation field is left as it was, and only the result text
            // changes.
            activity.runOnUiThread(() -> activity.resultView.setText(
                    activity.getString(R.string.text_translate_failed, e.getMessage())));
        }
    }
}
