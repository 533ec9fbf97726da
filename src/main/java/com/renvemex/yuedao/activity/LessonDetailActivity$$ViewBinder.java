/*
 * Looks up every required view of a LessonDetailActivity layout by id, casts it into the matching
 * field of the activity, and attaches two debounced click listeners that call showCoachDetail and
 * toCallPhone. bind has to run before the activity reads any of these fields, and unbind clears
 * them again. Each quoted description names the field, and the method where there is one, in the
 * error ButterKnife raises when a required view is missing.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvemex.yuedao.R;

public class LessonDetailActivity$$ViewBinder<T extends LessonDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single `view` local is reused for every lookup, so each cast must use the id that was just
   * looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_lessondetail, "field 'lessondetail'");
    target.lessondetail = finder.castView(view, R.id.tv_lessondetail, "field 'lessondetail'");
    view = finder.findRequiredView(source, R.id.tv_coachname, "field 'coachname'");
    target.coachname = finder.castView(view, R.id.tv_coachname, "field 'coachname'");
    // The coach row is both stored in a field and given a click handler, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.rl_coachdetail, "field 'coach' and method 'showCoachDetail'");
    target.coach = finder.castView(view, R.id.rl_coachdetail, "field 'coach'");
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled, so a fast double tap opens the coach screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCoachDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coachdetail, "field 'coachdetail'");
    target.coachdetail = finder.castView(view, R.id.tv_coachdetail, "field 'coachdetail'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.iv_arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.tv_pricedetail, "field 'price'");
    target.price = finder.castView(view, R.id.tv_pricedetail, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_discountprice, "field 'discountprice'");
    target.discountprice = finder.castView(view, R.id.tv_discountprice, "field 'discountprice'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'starttime'");
    target.starttime = finder.castView(view, R.id.tv_starttime, "field 'starttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'endtime'");
    target.endtime = finder.castView(view, R.id.tv_endtime, "field 'endtime'");
    view = finder.findRequiredView(source, R.id.tv_telnum, "field 'telnum'");
    target.telnum = finder.castView(view, R.id.tv_telnum, "field 'telnum'");
    view = finder.findRequiredView(source, R.id.iv_arrow2, "field 'arrow2'");
    target.arrow2 = finder.castView(view, R.id.iv_arrow2, "field 'arrow2'");
    // The phone row is handled like the coach row: it is stored in callphone and also routed to
    // toCallPhone.
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'callphone' and method 'toCallPhone'");
    target.callphone = finder.castView(view, R.id.rl_phone, "field 'callphone'");
    // Debounced in the same way, so a double tap shows one confirmation dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCallPhone();
      }
    });
  }

  /**
   * Nulls all sixteen fields that bind set. The click listeners attached to the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.title = null;
    target.lessondetail = null;
    target.coachname = null;
    target.coach = null;
    target.coachdetail = null;
    target.arrow = null;
    target.price = null;
    target.discountprice = null;
    target.address = null;
    target.date = null;
    target.starttime = null;
    target.endtime = null;
    target.telnum = null;
    target.arrow2 = null;
    target.callphone = null;
  }
}
