/*
 * Switches the hall detail content between the classes tab and the coach tab. On each check change
 * it empties the container and moves the cursor. For the chosen tab it builds the pager once,
 * loads its data and then adds that pager's view. Pagers are kept on the activity, so later
 * switches reuse them without loading again.
 */
package com.renvemex.yuedao.activity;

import android.widget.RadioGroup;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.pager.HallDetailOfClassPager;
import com.renvemex.yuedao.pager.HallDetailOfCoachPager;

class HallDetailCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final HallDetailActivity activity;

    HallDetailCheckedListener(final HallDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // The container is cleared first so only the chosen tab's view is shown, and it stays
        // empty if that tab's data is missing.
        this.activity.llContainer.removeAllViews();
        switch (checkedId) {
            case R.id.rb_classes: {
                this.activity.updateCursor("left");
                // The classes pager needs classInfoVos, and nothing is added while it is null.
                if (this.activity.classInfoVos != null) {
                    if (this.activity.classPager == null) {
                        this.activity.classPager = new HallDetailOfClassPager(this.activity.activity, this.activity.classes, this.activity.classInfoVos);
                        this.activity.classPager.loadData();
                    }
                    // focusClassTypes runs on every selection of this tab, not only the first.
                    this.activity.classPager.focusClassTypes();
                    this.activity.llContainer.addView(this.activity.classPager.getView());
                }
                break;
            }
            case R.id.rb_coach: {
                this.activity.updateCursor("right");
                // The coach pager needs both stadiumInfo and its dgId.
                if (this.activity.stadiumInfo != null && this.activity.stadiumInfo.dgId != null) {
                    if (this.activity.coachPager == null) {
                        this.activity.coachPager = new HallDetailOfCoachPager(this.activity.activity, this.activity.coachItems, this.activity.stadiumInfo.dgId);
                        this.activity.coachPager.loadData();
                    }
                    this.activity.llContainer.addView(this.activity.coachPager.getView());
                }
                break;
            }
        }
    }
}
