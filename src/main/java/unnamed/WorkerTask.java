/*
 * Copies shared files into the cache on a worker thread and delivers the batch to the Dart side
 * from the UI thread. A task adds itself to activeTasks when it is built and removes itself in the
 * UI-thread step, so an empty map means no import is pending.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.garnovel.live.MainActivity;

/**
 * Background work of MainActivity, picked by kind: 2 copies incoming URIs into the cache and hands
 * them to the Dart side.
 */
public final class WorkerTask implements Runnable, ActiveTask {
    private final MainActivity activity;
    private final List<Uri> uris;
    private final String mimeType;
    private final int kind;
    /**
     * It is volatile so that a cancel from another thread is seen by the worker loop and by the UI
     * step.
     */
    private volatile boolean cancelled;

    public WorkerTask(MainActivity activity, List<Uri> uris, String mimeType, int kind) {
        this.activity = activity;
        this.uris = uris;
        this.mimeType = mimeType;
        this.kind = kind;
        // Registration happens before the task runs, so waiting for activeTasks to empty cannot
        // end early.
        activity.activeTasks.put(this, this);
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: importFiles(); break;
            default: throw new IllegalStateException("kind " + kind);
        }
    }

    private void importFiles() {
        File dir = new File(activity.getCacheDir(), "incoming_files");
        ArrayList files = new ArrayList();
        for (Uri uri : uris) {
            // A cancel stops further copies, and the files already copied are dropped at delivery.
            if (cancelled) break;
            try {
                files.add(activity.copyUriToFile(uri, mimeType, dir));
            } catch (IOException | SecurityException e) {
                // A refused or unreadable URI is left out; the others still come in.
            }
        }
        activity.runOnUiThread(() -> {
            // The task is removed even when cancelled or empty, so activeTasks empties once this
            // step runs.
            activity.activeTasks.remove(this);
            if (cancelled || files.isEmpty()) return;
            if (activity.channel != null) {
                activity.channel.invokeMethod("onIncomingFiles", files);
            } else {
                // With no channel yet, files wait in pendingFiles; each batch is appended, not
                // replaced.
                if (activity.pendingFiles == null) activity.pendingFiles = new ArrayList();
                activity.pendingFiles.addAll(files);
            }
        });
    }
}
