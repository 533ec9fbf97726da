/*
 * When the RatingBarView is clickable, a click on its n-th child sets the score to n*2 (the third
 * child gives 6) and reports it to any listener.
 */
package com.renvemex.yuedao.widget;

import android.view.View;

class StarClickListener implements View.OnClickListener {

    final RatingBarView ratingBar;

    StarClickListener(RatingBarView ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.clickable) {
            ratingBar.setStar((ratingBar.indexOfChild(v) + 1) * 2);
            if (ratingBar.listener != null) {
                ratingBar.listener.onRatingChanged(ratingBar.data, (ratingBar.indexOfChild(v) + 1) * 2);
            }
        }
    }

}
