/*
 * Hides the soft keyboard when the city search field reports the send action or an Enter key. It
 * returns true only in that case, so other editor actions keep their default handling.
 */
package com.renvemex.yuedao.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SelectCityEditorActionListener implements TextView.OnEditorActionListener {
    final SelectCityActivity activity;

    SelectCityEditorActionListener(final SelectCityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        // event is null for IME actions.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            final InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's window token is used, so the keyboard hides whichever view has
            // focus.
            imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }
}
