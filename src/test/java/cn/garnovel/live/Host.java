package cn.garnovel.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CallRequest;
import unnamed.CallResult;
import unnamed.ChannelHandle;

/** What the host does for the tests and the runner: runs the UI thread, and calls as the Dart side. */
final class Host {
    /** Shares through IncomingFileActivity; gives the intent it forwards to MainActivity. */
    static Intent share(Intent intent) {
        // Gives null when IncomingFileActivity started nothing, as for a share without a stream.
        return shadowOf(Robolectric.buildActivity(IncomingFileActivity.class, intent).create().get()).getNextStartedActivity();
    }

    /** Writes shared_auth as the Dart side does at sign-in. */
    static void signIn(String token, String apiBase) {
        // commit writes before returning, so an overlay opened next already sees the sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_auth", 0).edit()
                .putString("token", token).putString("apiBase", apiBase).commit();
    }

    /** Runs the UI thread's queue until done holds; fails after ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The sleep lets worker threads progress; idling then runs what they posted to the UI
            // thread.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Calls the app on a channel as the Dart side does; gives its answer, "error:<code>" or "notImplemented". */
    static Object call(String channel, String method, Object arguments) throws InterruptedException {
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        // find gives null until an activity has created the channel.
        ChannelHandle.find(channel).call(new CallRequest(method, arguments), new CallResult() {
            public void success(Object value) { answer[0] = value; done[0] = true; }
            public void error(String code, String message, Object details) { answer[0] = "error:" + code; done[0] = true; }
            public void notImplemented() { answer[0] = "notImplemented"; done[0] = true; }
        });
        // Answers from workers arrive through the UI thread, so the looper has to run.
        await(() -> done[0]);
        return answer[0];
    }
}
