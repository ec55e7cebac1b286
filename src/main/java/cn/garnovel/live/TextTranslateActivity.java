/*
 * Shows a floating translation panel for text received through PROCESS_TEXT or SEND. onCreate
 * trims the text, builds the whole layout in code, and hides every action button except close. It
 * then shows a message for empty text or a missing login, or calls startTranslation(null).
 * startTranslation reads the token and API base from the shared_auth preferences, clears
 * translation, hides the action buttons again, shows a loading text and starts a BackgroundTask
 * thread. Each button gets a TranslateButtonAction with its own index: 0 and 1 for the direction
 * buttons, 2 copy, 3 replace, 4 close and 5 login.
 */
package cn.garnovel.live;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.text.StringsKt;

import unnamed.BackgroundTask;
import unnamed.ClickAction;
import unnamed.ClickAdapter;
import unnamed.TranslateButtonAction;

/**
 * 系统「处理文本」/分享文本的翻译入口，结果以浮层展示，可切换翻译方向。
 */
public final class TextTranslateActivity extends Activity {
    public static final int DEFAULT_FLAGS;

    public TextView resultView;
    public Button toZhButton;
    public Button toEnButton;

    /**
     * The action-bar buttons other than close; they are hidden at startup and again at the start
     * of every translation.
     */
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    /**
     * Cleared to null each time a translation starts.
     */
    public String translation = null;
    /**
     * The trimmed incoming text; empty when no text was supplied.
     */
    public String sourceText = "";

    static {
        DEFAULT_FLAGS = 0;
    }

    public final int dpToPx(int dp) {
        // Truncates toward zero; for example 10 dp at density 2.75 gives 27.5 and then 27 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a borderless button with both minimum-width settings cleared, so short labels stay
     * compact, and 10 dp of side padding.
     */
    public final Button createButton(String label, ClickAction action) {
        Button btn = new Button(
            this, null, android.R.attr.borderlessButtonStyle);
        btn.setText(label);
        btn.setAllCaps(false);
        btn.setMinWidth(0);
        btn.setMinimumWidth(0);
        btn.setPadding(dpToPx(10), 0, dpToPx(10), 0);
        btn.setOnClickListener(new ClickAdapter(action));
        return btn;
    }

    /** 从 SharedPreferences 读登录凭证；未登录返回 null。 */
    private Pair<String, String> readAuthCreds() {
        SharedPreferences prefs =
                getSharedPreferences("shared_auth", MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) return null;
        String apiBase = prefs.getString("apiBase", null);
        if (apiBase == null) return null;
        return new Pair<>(token, apiBase);
    }

    /** 发起一次翻译。 */
    public final void startTranslation(String targetLang) {
        // With no credentials the panel keeps whatever text it already shows.
        Pair<String, String> auth = readAuthCreds();
        if (auth == null) {
            return;
        }
        final String token = auth.getFirst();
        final String apiBase = auth.getSecond();
        translation = null;
        for (View v : hiddenViews) v.setVisibility(View.GONE);
        resultView.setText(R.string.text_translate_loading);
        // targetLang may be null; onCreate starts the first request that way.
        new Thread(new BackgroundTask(apiBase, token, this, targetLang, 5)).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        CharSequence text = null;
        if (Intent.ACTION_PROCESS_TEXT.equals(action))
            text = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        else if (Intent.ACTION_SEND.equals(action))
            text = getIntent().getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            text = StringsKt.trim(text.toString()).toString();
        }
        if (text == null) {
            text = "";
        }
        sourceText = text.toString();
        // Replacement is offered only for PROCESS_TEXT when the caller sets READONLY to false; the
        // default of true treats an absent extra as read-only.
        boolean replaceable =
                Intent.ACTION_PROCESS_TEXT.equals(getIntent().getAction()) &&
                        !getIntent().getBooleanExtra(
                                Intent.EXTRA_PROCESS_TEXT_READONLY,
                                true);

        int pad = dpToPx(20);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, dpToPx(16), pad, dpToPx(8));

        // 上栏：标题 + 翻译方向按钮
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(getString(R.string.text_translate_title));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // Zero width with weight 1 lets the title take the leftover width and pushes the direction
        // buttons to the end.
        topBar.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        toZhButton = createButton(getString(R.string.text_translate_to_zh), new TranslateButtonAction(this, 0));
        toEnButton = createButton(getString(R.string.text_translate_to_en), new TranslateButtonAction(this, 1));
        topBar.addView(toZhButton);
        topBar.addView(toEnButton);
        root.addView(topBar);

        // 原文预览
        TextView sourcePreview = new TextView(this);
        sourcePreview.setText(sourceText);
        sourcePreview.setMaxLines(4);
        sourcePreview.setMovementMethod(new ScrollingMovementMethod());
        sourcePreview.setAlpha(0.6f);
        sourcePreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        sourcePreview.setPadding(0, dpToPx(12), 0, dpToPx(12));
        root.addView(sourcePreview);

        // 结果区
        resultView = new TextView(this);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        resultView.setTextIsSelectable(true);
        resultView.setLineSpacing(0f, 1.2f);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(resultView);
        // -1 is match_parent for the width and -2 is wrap_content for the height.
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, -2));

        // 操作区
        LinearLayout actionBar = new LinearLayout(this);
        actionBar.setOrientation(LinearLayout.HORIZONTAL);
        actionBar.setGravity(Gravity.END);
        actionBar.setPadding(0, dpToPx(12), 0, 0);

        String copyLabel = getString(R.string.text_translate_copy);
        actionBar.addView(createButton(copyLabel, new TranslateButtonAction(this, 2)));
        if (replaceable) {
            actionBar.addView(createButton(getString(R.string.text_translate_replace), new TranslateButtonAction(this, 3)));
        }
        String closeLabel = getString(R.string.text_translate_close);
        actionBar.addView(createButton(closeLabel, new TranslateButtonAction(this, 4)));

        // 除最后的关闭按钮外，其余按钮在出结果前隐藏
        for (int i = 0; i < actionBar.getChildCount() - 1; i++) {
            hiddenViews.add(actionBar.getChildAt(i));
        }
        for (View v : hiddenViews) v.setVisibility(View.GONE);
        root.addView(actionBar);

        setContentView(root);

        // The panel takes 90% of the screen width, e.g. 1080 px gives 972 px, and wraps its
        // height.
        getWindow().setLayout(
                getResources().getDisplayMetrics().widthPixels * 9 / 10, -2);

        // With no text there is nothing to send, so only a message is shown and no request starts.
        if (sourceText.length() == 0) {
            resultView.setText(R.string.text_translate_no_text);
            return;
        }
        if (readAuthCreds() == null) {
            // 未登录：提示并提供登录按钮
            resultView.setText(R.string.text_translate_missing_auth);
            toZhButton.setVisibility(View.GONE);
            toEnButton.setVisibility(View.GONE);
            String loginLabel = getString(R.string.text_translate_login);
            // Root children at this point are the top bar, preview, scroll view and action bar, so
            // index 3 places login just above the action bar.
            root.addView(createButton(loginLabel, new TranslateButtonAction(this, 5)), 3);
            return;
        }
        // Reached only when there is text and both credentials exist; the first request passes a
        // null target language.
        startTranslation(null);
    }
}
