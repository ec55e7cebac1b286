package unnamed;

import android.view.View;

/** What a button of the translation overlay does when it is clicked. */
public interface ClickAction {
    /**
     * The view is the clicked button; TranslateButtonAction ignores it.
     */
    void onClick(View view);
}
