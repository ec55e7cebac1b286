/*
 * Exercises the ota_update channel through Host.call against a file written before each test to
 * filesDir/ota_update/app.apk. isReady is checked for a match, a wrong digest, a missing file, a
 * name outside the folder and an unknown method. install is checked without permission to install
 * packages, with it, and after the file is deleted.
 */
package cn.garnovel.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtaUpdateTest {
    static final String OTA = "cn.garnovel.live/ota_update";
    // SHA-256 of "update", in upper case.
    static final String DIGEST = "2937013F2181810606B2A799B05BDA2849F3E369A20982A4138F0E0A55984CE4";
    MainActivity activity;
    File file;

    @Before
    public void putUpdateFile() throws Exception {
        // Each test gets a fresh activity and a fresh update file.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        file = new File(activity.getFilesDir(), "ota_update/app.apk");
        file.getParentFile().mkdirs();
        // The content is what DIGEST was computed from, so isReady can match it; the upper-case
        // DIGEST is expected to count as a match.
        Files.writeString(file.toPath(), "update");
    }

    @Test
    public void isReadyComparesTheDigest() throws Exception {
        assertEquals(true, Host.call(OTA, "isReady", Map.of("fileName", "app.apk", "sha256", DIGEST)));
        assertEquals(false, Host.call(OTA, "isReady", Map.of("fileName", "app.apk", "sha256", "00")));
        // A missing file answers false, not an error.
        assertEquals(false, Host.call(OTA, "isReady", Map.of("fileName", "b.apk", "sha256", DIGEST)));
        // A name leading out of the folder is refused with bad_args.
        assertEquals("error:bad_args", Host.call(OTA, "isReady", Map.of("fileName", "../app.apk", "sha256", DIGEST)));
        // Methods the handler does not know answer notImplemented.
        assertEquals("notImplemented", Host.call(OTA, "download", Map.of("fileName", "app.apk")));
    }

    @Test
    public void installOpensTheInstallerOnTheFile() throws Exception {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        // Without permission, install answers permission and opens the settings screen for
        // allowing installs from this app.
        assertEquals("permission", Host.call(OTA, "install", Map.of("fileName", "app.apk")));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // With permission it answers started and opens ACTION_VIEW on a content URI.
        assertEquals("started", Host.call(OTA, "install", Map.of("fileName", "app.apk")));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Reading the URI through the content resolver gives the file's bytes, so it resolves back
        // to app.apk.
        try (InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertEquals("update", new String(in.readAllBytes()));
        }

        file.delete();
        // A deleted file answers missing.
        assertEquals("missing", Host.call(OTA, "install", Map.of("fileName", "app.apk")));
    }
}
