/*
 * Drives the app in Robolectric from system properties and runs each of three flows whose property
 * is set. files shares the given paths, ota checks and installs an update file, and text
 * translates a string through a local TranslationServer. Each flow prints its outcome, and Host
 * runs the UI thread's queue between steps.
 */
package cn.garnovel.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TranslationServer;

/** The start: runs the app in Robolectric as its users reach it. Run by name; the README shows how. */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    /**
     * Name of the update channel that Host.call looks up.
     */
    static final String OTA = "cn.garnovel.live/ota_update";

    @Test
    public void run() throws Exception {
        // files is a comma-separated list of paths, ota is the path of an update file, and text is
        // the string to translate; type and sha256 are read further down.
        String files = System.getProperty("files"), ota = System.getProperty("ota"), text = System.getProperty("text");
        if (files != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : files.split(",")) uris.add(Uri.fromFile(new File(path).getAbsoluteFile()));
            // One path is shared with ACTION_SEND and a single EXTRA_STREAM, two or more with
            // ACTION_SEND_MULTIPLE and a list, as a sharing app would.
            Intent share = uris.size() == 1 ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                    : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Host.share returns the intent that IncomingFileActivity forwards, and that intent
            // then opens MainActivity.
            Intent forward = Host.share(share.setType(System.getProperty("type")));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, forward).create().get();
            // Waits until every import task has delivered or dropped its files.
            Host.await(() -> main.activeTasks.isEmpty());
            for (Object[] call : main.channel.invoked) System.out.println("incoming_files " + call[0] + ": " + call[1]);
        }
        if (ota != null) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
            File file = new File(main.getFilesDir(), "ota_update/" + new File(ota).getName());
            file.getParentFile().mkdirs();
            Files.copy(new File(ota).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Without the sha256 property, the expected digest is the empty string.
            Map<String, String> args = Map.of("fileName", file.getName(), "sha256", System.getProperty("sha256", ""));
            System.out.println("ota_update isReady: " + Host.call(OTA, "isReady", args));
            // This first install comes before setCanRequestPackageInstalls(true) below.
            System.out.println("ota_update install: " + Host.call(OTA, "install", args));
            // The user allows installs from this app on the screen that opened, and taps install again.
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            // getData is the content URI of the update file that the installer is sent.
            System.out.println("ota_update install: " + Host.call(OTA, "install", args)
                    + ", the installer opens " + shadowOf(main).getNextStartedActivity().getData());
        }
        if (text != null) {
            // The same token goes to the server and into signIn, so the overlay's request is
            // accepted. try-with-resources closes the server once the overlay has answered.
            try (TranslationServer server = new TranslationServer(0, "runner-token")) {
                Host.signIn("runner-token", server.apiBase());
                TextTranslateActivity overlay = Robolectric.buildActivity(TextTranslateActivity.class,
                        new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, text)).create().get();
                String loading = overlay.getString(R.string.text_translate_loading);
                // Done once the result leaves the loading text, whether it now shows a translation
                // or a failure.
                Host.await(() -> !overlay.resultView.getText().toString().equals(loading));
                System.out.println("translation overlay: " + overlay.resultView.getText());
            }
        }
    }
}
