package com.renvemex.yuedao.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Starts a search on the keyboard action or on the Enter key.
 */
class SearchHallEditorActionListener implements TextView.OnEditorActionListener {
    final SearchHallActivity activity;

    SearchHallEditorActionListener(final SearchHallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        // event can be null for IME actions. The Enter key comes as down and up, and only the down
        // searches.
        if ((actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            this.activity.performSearch();
            handled = true;
        }
        // Returning true consumes the action so the default editor handling is skipped.
        return handled;
    }
}
