/*
 * Maps each button of the translation overlay to an action on its TextTranslateActivity, chosen by
 * a kind fixed at construction. The two translate kinds start a new request. The others act on the
 * stored translation or leave the overlay.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.garnovel.live.MainActivity;
import cn.garnovel.live.TextTranslateActivity;

/**
 * The translation overlay's buttons, picked by kind: 0 to Chinese, 1 to English, 2 copy, 3 replace,
 * 4 close, 5 sign in.
 */
public final class TranslateButtonAction implements ClickAction {
    private final TextTranslateActivity activity;
    private final int kind;

    public TranslateButtonAction(TextTranslateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: activity.startTranslation("zh"); break;
            case 1: activity.startTranslation("en"); break;
            case 2:
                // Copying happens only once a translation exists; before that the click does
                // nothing.
                if (activity.translation != null) {
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("translation", activity.translation));
                }
                break;
            case 3:
                // Under ACTION_PROCESS_TEXT, the calling app takes EXTRA_PROCESS_TEXT from the
                // result and puts it in place of the selected text.
                activity.setResult(Activity.RESULT_OK,
                        new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, activity.translation));
                activity.finish();
                break;
            case 4: activity.finish(); break;
            case 5:
                // Opens the main app to sign in and closes the overlay, so coming back means
                // opening it afresh.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
