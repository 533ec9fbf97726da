/*
 * Confirms the city shown in the current-city text: it returns that city under the selectCity
 * extra with result code 1 and closes the screen.
 */
package com.renvemex.yuedao.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class SelectCityConfirmClick implements View.OnClickListener {
    final SelectCityActivity activity;

    SelectCityConfirmClick(final SelectCityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent();
        // Blank text still finishes with code 1, but the returned intent then has no selectCity
        // extra.
        if (!TextUtils.isEmpty(this.activity.currentCityText.getText().toString().trim())) {
            intent.putExtra("selectCity", this.activity.currentCityText.getText().toString().trim());
        }
        this.activity.setResult(1, intent);
        this.activity.finish();
    }
}
