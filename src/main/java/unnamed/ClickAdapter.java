package unnamed;

import android.view.View;

/** Hands a view's click on to its ClickAction. */
public final class ClickAdapter implements View.OnClickListener {
    private final ClickAction action;

    public ClickAdapter(ClickAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Passes every click on unchanged and keeps no state.
        action.onClick(view);
    }
}
