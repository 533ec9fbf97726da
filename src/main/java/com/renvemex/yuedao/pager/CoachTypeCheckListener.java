/*
 * Reloads the venue's coaches when the coach-type radio choice changes. The rb_dake button
 * requests with an empty type, rb_personal requests with type "1", and any other id is ignored.
 */
package com.renvemex.yuedao.pager;

import android.widget.RadioGroup;

import com.renvemex.yuedao.R;

class CoachTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final HallDetailOfCoachPager pager;

    CoachTypeCheckListener(HallDetailOfCoachPager pager) {
        this.pager = pager;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_dake:
                pager.loadCoaches(pager.venueId);
                break;
            case R.id.rb_personal:
                pager.loadCoaches(pager.venueId, "1");
                break;
            default:
                break;
        }
    }
}
