/*
 * Binds SelectCityActivity's five views by id into its fields, failing with the given field
 * description when a required view is missing, and clears the same five fields in unbind.
 */
package com.renvemex.yuedao.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.ClearEditText;
import com.renvemex.yuedao.widget.SideBar;
import com.renvemex.yuedao.widget.Topbar;

/**
 * SelectCityActivity绑定类
 *
 */
public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.sideBar = finder.castView(
            finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'"),
            R.id.sidrbar, "field 'sideBar'");
    // sortListView comes from the view with id R.id.adapter; renaming that id means changing both
    // this binder and the @Bind annotation on the field.
    target.sortListView = finder.castView(
            finder.findRequiredView(source, R.id.adapter, "field 'sortListView'"),
            R.id.adapter, "field 'sortListView'");
    // dialog is a TextView, not a Dialog; SelectCityActivity hands it to the side bar as its
    // letter display.
    target.dialog = finder.castView(
            finder.findRequiredView(source, R.id.dialog, "field 'dialog'"),
            R.id.dialog, "field 'dialog'");
    target.et_search = finder.castView(
            finder.findRequiredView(source, R.id.et_search_city, "field 'et_search'"),
            R.id.et_search_city, "field 'et_search'");
    target.topbar = finder.castView(
            finder.findRequiredView(source, R.id.topbar, "field 'topbar'"),
            R.id.topbar, "field 'topbar'");
  }

  public void unbind(T target) {
    target.sideBar = null;
    target.sortListView = null;
    target.dialog = null;
    target.et_search = null;
    target.topbar = null;
  }
}
