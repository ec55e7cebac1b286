/*
 * Imports files relayed by IncomingFileActivity and serves two Dart channels, one for incoming
 * files and one for OTA updates. A fresh onCreate or any onNewIntent passes the intent to
 * handleIncomingFiles, which checks the action and URI extra and hands the work to a WorkerTask on
 * a new thread. copyUriToFile copies one URI into a chosen directory and returns its path and
 * name, refusing URIs that could reach this app's own storage. handleOtaCall serves isReady and
 * install for a file under files/ota_update, and sha256Of hashes a file in 64 KiB chunks.
 * onDestroy disposes the update handler and cancels every entry in activeTasks.
 */
package cn.garnovel.live;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ActiveTask;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.CallRequest;
import unnamed.CallResult;
import unnamed.ChannelHandle;
import unnamed.OtaFileProvider;
import unnamed.TransformFunction;
import unnamed.UpdateHandler;
import unnamed.WorkerTask;

/**
 * Main activity; imports files forwarded by IncomingFileActivity and serves OTA update calls.
 */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;

    public UpdateHandler updateHandler;

    public ChannelHandle channel;

    /**
     * The list handed to Dart by getPendingFiles; it is set to null after each read, so a second
     * call returns null until a new value is stored.
     */
    public ArrayList pendingFiles;

    /**
     * Cancelled and emptied in onDestroy; LinkedHashMap keeps the tasks in insertion order.
     */
    public final LinkedHashMap activeTasks = new LinkedHashMap<>();

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation with saved state the launch intent has already been handled, so it is
        // read only on a fresh start to avoid importing the same files twice.
        if (savedInstanceState == null) {
            handleIncomingFiles(getIntent());
        }
    }

    /** Opens the channels to the Dart side; called from onCreate. */
    @Override
    public final void configureFlutterEngine() {
        channel = new ChannelHandle("cn.garnovel.live/incoming_files");
        // getPendingFiles is a take-once call: the current list is returned and then dropped.
        channel.setMethodCallHandler((call, result) -> {
            if (Intrinsics.areEqual(call.method, "getPendingFiles")) {
                result.success(pendingFiles);
                pendingFiles = null;
            } else {
                result.notImplemented();
            }
        });
        updateHandler = new UpdateHandler(this);
    }

    public final void handleIncomingFiles(Intent intent) {
        // Rejects a null intent and any intent without the action that IncomingFileActivity sets
        // on its forward.
        if (!"cn.garnovel.live.INCOMING_FILE".equals(intent != null ? intent.getAction() : null)) return;
        List<Uri> uris = (Build.VERSION.SDK_INT >= 33)
                ? intent.getParcelableArrayListExtra("cn.garnovel.live.extra.FILE_URIS", Uri.class)
                : intent.getParcelableArrayListExtra("cn.garnovel.live.extra.FILE_URIS");
        if (uris == null) uris = Collections.emptyList();
        if (uris.isEmpty()) return;
        String mimeType = intent.getStringExtra("cn.garnovel.live.extra.FILE_TYPE");
        // Reading content URIs can block, so the work runs on its own thread rather than the main
        // thread.
        new Thread(new WorkerTask(this, uris, mimeType, 2)).start();
    }

    /**
     * Returns true when the URI could reach this app's own storage: a file path whose canonical
     * form is the data directory or lies inside it, or a content authority served by this package.
     * A file URI with no path, a canonical-path failure or a content URI with no authority also
     * give true, so copyUriToFile refuses them. Example: a path like dataDir + "/x/../files/a"
     * canonicalizes under dataDir and returns true. Every other scheme returns false.
     */
    private boolean pointsIntoAppData(Uri uri) {
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            String p = uri.getPath();
            if (p == null) return true;
            try {
                String path = new File(p).getCanonicalPath();
                String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
                // The appended separator stops a sibling directory such as dataDir + "2" from
                // matching by prefix alone.
                return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
            } catch (IOException e) {
                return true;
            }
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            String authority = uri.getAuthority();
            if (authority == null) return true;
            ProviderInfo info = getPackageManager().resolveContentProvider(authority, 0);
            // An authority owned by another package, or one that resolves to no provider, returns
            // false.
            return info != null && getPackageName().equals(info.packageName);
        }
        return false;
    }

    /**
     * Returns a map with "path" and "name". The name comes from the provider's DISPLAY_NAME, else
     * the URI's last path segment, else "file". When the name has no dot, an extension from the
     * MIME type is appended. The copy lands in a new random-UUID subdirectory of dir.
     */
    public final Map copyUriToFile(Uri uri, String mimeType, File dir) throws IOException {
        if (pointsIntoAppData(uri)) {
            throw new IOException("Unsupported URI: " + uri);
        }
        String displayName = null;
        try (Cursor c = getContentResolver().query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) displayName = c.getString(0);
        }
        if (displayName == null) {
            String seg = uri.getLastPathSegment();
            // With seg itself as the missing-delimiter default, a segment with no '/' is kept
            // unchanged.
            displayName = seg != null ? StringsKt.substringAfterLast(seg, '/', seg) : "file";
        }
        // Any dot counts, so "a.b" stays as is, while "photo" with mimeType "image/jpeg" becomes
        // "photo.jpg".
        if (!StringsKt.contains(displayName, '.', false) && mimeType != null) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (ext != null) displayName += "." + ext;
        }
        String safeName = displayName.replace('/', '_');
        // A fresh UUID directory per copy means two files with the same name never overwrite each
        // other.
        File localFile = new File(new File(dir, UUID.randomUUID().toString()), safeName);
        localFile.getParentFile().mkdirs();
        try (InputStream input = getContentResolver().openInputStream(uri);
             FileOutputStream output = new FileOutputStream(localFile)) {
            // try-with-resources closes both streams even when the copy throws.
            ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
        }
        String path = localFile.getAbsolutePath();
        String name = safeName;
        return MapsKt.mapOf(new Pair("path", path), new Pair("name", name));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery.
        setIntent(intent);
        handleIncomingFiles(intent);
    }

    @Override
    public final void onDestroy() {
        UpdateHandler updater = updateHandler;
        if (updater != null) updater.dispose();
        // Each task is cancelled so none keeps running against a destroyed activity.
        for (Object task : activeTasks.values()) ((ActiveTask) task).cancel();
        activeTasks.clear();
        super.onDestroy();
    }

    /**
     * Static handler for the OTA channel. isReady answers false when no sha256 is given or the
     * file is absent, and otherwise checks the file in a BackgroundTask. install answers
     * "missing", or "permission" after opening the unknown-sources settings, or "started" once the
     * installer is launched.
     */
    public static final void handleOtaCall(MainActivity activity, CallRequest call, CallResult result) {
        String fileName = (String) call.argument("fileName");
        if (fileName == null) fileName = "";
        File dir = new File(activity.getFilesDir(), "ota_update");
        File file = new File(dir, fileName);
        // An empty name or one containing '/' is rejected with bad_args before either method runs;
        // the File built above is not used in that case.
        if (fileName.length() == 0 || StringsKt.contains(fileName, '/', false)) {
            result.error("bad_args", "fileName 不合法", null);
            return;
        }
        String method = call.method;
        if (Intrinsics.areEqual(method, "isReady")) {
            String expected = (String) call.argument("sha256");
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
            String lowerExpected = (expected != null ? expected : "").toLowerCase(Locale.ROOT);
            if (lowerExpected.length() == 0 || !file.exists()) {
                result.success(false);
                return;
            }
            new Thread(new BackgroundTask(activity, file, lowerExpected, result, 3)).start();
        } else if (Intrinsics.areEqual(method, "install")) {
            if (!file.exists()) {
                result.success("missing");
                return;
            }
            // From API 26 installing an APK requires the install-unknown-apps permission; without
            // it the user is sent to that settings page, and "permission" tells Dart to retry
            // later.
            if (Build.VERSION.SDK_INT >= 26 && !activity.getPackageManager().canRequestPackageInstalls()) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName())));
                result.success("permission");
                return;
            }
            // The installer runs in another app, so the private file is exposed through a content
            // URI from the ota_update_provider authority together with a read grant.
            Uri uri = OtaFileProvider.getUriForFile(activity, activity.getPackageName() + ".ota_update_provider", file);
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            result.success("started");
        } else {
            result.notImplemented();
        }
    }

    public static String sha256Of(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
        }
        byte[] digest = md.digest();
        // Joins all 32 digest bytes with no separator, prefix or postfix; a limit of -1 means no
        // truncation, so "..." never appears.
        return ArraysKt.joinToString(digest, "", "", "", -1, "...", new TransformFunction(4));
    }
}
