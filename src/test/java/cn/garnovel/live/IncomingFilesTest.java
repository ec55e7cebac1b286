/*
 * Checks that files shared through IncomingFileActivity reach the incoming_files channel as
 * copies. It also checks that a file in the app's own data folder is left out of its batch, that a
 * share with no stream forwards nothing, and that destroying the activity early delivers nothing.
 */
package cn.garnovel.live;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ChannelHandle;

@RunWith(RobolectricTestRunner.class)
public class IncomingFilesTest {
    /**
     * Writes text to dir/name, creating missing folders, and returns the file.
     */
    static File file(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
        return f;
    }

    @Test
    public void sharedFilesReachTheDartSideAsCopies() throws Exception {
        File outside = Files.createTempDirectory("shared").toFile();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file(outside, "notes", "one")));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Host.share(send)).create();
        // The import runs off the UI thread; await idles the main looper until the task has
        // removed itself.
        Host.await(() -> main.get().activeTasks.isEmpty());
        List<Object[]> invoked = ChannelHandle.find("cn.garnovel.live/incoming_files").invoked;
        assertEquals("onIncomingFiles", invoked.get(0)[0]);
        Map first = (Map) ((List) invoked.get(0)[1]).get(0);
        // notes has no extension and is shared as text/plain, and it is expected back as
        // notes.txt.
        assertEquals("notes.txt", first.get("name"));
        // Reading the file at path shows that the content arrived, not just the name.
        assertEquals("one", Files.readString(new File((String) first.get("path")).toPath()));

        // secret.bin sits in the app's own files folder, and the test expects it to be left out of
        // the batch.
        File own = file(new File(main.get().getApplicationInfo().dataDir), "files/secret.bin", "private");
        Intent multiple = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(Arrays.asList(Uri.fromFile(own), Uri.fromFile(file(outside, "b.bin", "two")))));
        // newIntent hands the second share to the same activity, so its batch is the second call
        // on the channel.
        main.newIntent(Host.share(multiple));
        Host.await(() -> invoked.size() == 2);
        List second = (List) invoked.get(1)[1];
        // Of the two URIs, only b.bin remains.
        assertEquals(1, second.size());
        assertEquals("b.bin", ((Map) second.get(0)).get("name"));
        assertEquals("two", Files.readString(new File((String) ((Map) second.get(0)).get("path")).toPath()));
    }

    @Test
    public void shareWithoutStreamForwardsNothing() {
        assertNull(Host.share(new Intent(Intent.ACTION_SEND).setType("text/plain")));
    }

    @Test
    public void importCancelledOnDestroyDeliversNothing() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file(Files.createTempDirectory("shared").toFile(), "c.txt", "three")));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Host.share(send)).create();
        ChannelHandle channel = main.get().channel;
        // Destroying right after create is expected to cancel the import.
        main.destroy();
        // The sleep lets the worker finish. Idling the looper then runs the UI step, which removes
        // the task but delivers nothing because it was cancelled.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().activeTasks.isEmpty());
        assertTrue(channel.invoked.isEmpty());
    }
}
