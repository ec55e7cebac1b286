/*
 * Collects the URIs of files shared with or opened in this app and relays them to MainActivity in
 * one INCOMING_FILE intent, then finishes without showing any UI. ACTION_SEND yields at most one
 * stream URI, ACTION_SEND_MULTIPLE the whole stream list, and ACTION_VIEW the intent data; a
 * missing or other action, or absent extras, gives an empty list and nothing is forwarded. The
 * forwarded intent carries the URIs twice, as an extra for reading and as ClipData for the read
 * grant, plus the sender's MIME type.
 */
package cn.garnovel.live;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Receives files shared from other apps and forwards them to MainActivity. */
public final class IncomingFileActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();

        List<Uri> uris;
        if (action == null) {
            uris = Collections.emptyList();
        } else {
            switch (action) {
                case Intent.ACTION_SEND: {
                    // API 33 added the typed getParcelableExtra overload; older releases only
                    // offer the untyped one.
                    Uri uri = (Build.VERSION.SDK_INT >= 33)
                            ? intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)
                            : intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    uris = uri != null ? Collections.singletonList(uri) : Collections.emptyList();
                    break;
                }
                case Intent.ACTION_SEND_MULTIPLE: {
                    ArrayList<Uri> streams = (Build.VERSION.SDK_INT >= 33)
                            ? intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class)
                            : intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    // A null list is turned into an empty one so the single isEmpty check below
                    // covers every no-file case.
                    uris = streams != null ? streams : Collections.emptyList();
                    break;
                }
                case Intent.ACTION_VIEW: {
                    Uri data = intent.getData();
                    uris = data != null ? Collections.singletonList(data) : Collections.emptyList();
                    break;
                }
                default:
                    uris = Collections.emptyList();
                    break;
            }
        }

        if (!uris.isEmpty()) {
            Intent forward = new Intent(this, MainActivity.class);
            forward.setAction("cn.garnovel.live.INCOMING_FILE");
            forward.putParcelableArrayListExtra(
                    "cn.garnovel.live.extra.FILE_URIS",
                    new ArrayList<>(uris));
            // Read from the original intent and possibly null; MainActivity uses it to add a
            // missing file extension.
            forward.putExtra("cn.garnovel.live.extra.FILE_TYPE", getIntent().getType());

            // The ClipData carries the URIs so the read grant reaches MainActivity
            ClipData clip = ClipData.newRawUri("", uris.get(0));
            // The first URI already seeds the ClipData, so only the rest are added; three URIs
            // give items 0, 1 and 2 in their original order. uris.get(0) is safe because this
            // block runs only for a non-empty list.
            for (Uri u : CollectionsKt.drop(uris, 1)) {
                clip.addItem(new ClipData.Item(u));
            }
            forward.setClipData(clip);
            // CLEAR_TOP with SINGLE_TOP lets an existing MainActivity receive this intent in
            // onNewIntent instead of a second instance being stacked.
            forward.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(forward);
        }
        // Runs whether or not anything was forwarded, so this activity never stays on screen.
        finish();
    }
}
