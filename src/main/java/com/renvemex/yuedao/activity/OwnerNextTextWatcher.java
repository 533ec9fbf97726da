/*
 * Turns the finish button of the phone change screen on only when the typed phone has at least 11
 * characters after trimming. Below that the button is greyed out and can't be clicked.
 */
package com.renvemex.yuedao.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvemex.yuedao.R;

class OwnerNextTextWatcher implements TextWatcher {
    final OwnerNextActivity activity;

    OwnerNextTextWatcher(final OwnerNextActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // The phone is passed to the code widget on every edit, before the length test, so it also
        // sees short input.
        this.activity.etvalidate.setPhone(s.toString(), "newphone");
        // Length is measured on the trimmed text, so ten digits with spaces around them keep the
        // button off, while eleven digits turn it on.
        if (s.toString().trim().length() < 11) {
            this.activity.btnfinish.setClickable(false);
            this.activity.btnfinish.setBackgroundColor(this.activity.getResources().getColor(R.color.Cr_cccccc));
        }
        else {
            this.activity.btnfinish.setClickable(true);
            this.activity.btnfinish.setBackgroundColor(this.activity.getResources().getColor(R.color.Cr_fe6263));
            // A new listener is set on every qualifying edit and replaces the previous one, so
            // only one stays attached.
            this.activity.btnfinish.setOnClickListener(new OwnerNextSubmitClick(this));
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
