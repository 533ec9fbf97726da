/*
 * Switches the class-type grid to the tapped type: it highlights that cell, shows the loading
 * dialog and asks the presenter for that type's class info by its id.
 */
package com.renvemex.yuedao.pager;

import android.view.View;
import android.widget.AdapterView;

class ClassTypeClickListener implements AdapterView.OnItemClickListener {
    final HallDetailOfClassPager pager;

    ClassTypeClickListener(HallDetailOfClassPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        pager.classTypeAdapter.setSelectedItem(position);
        String id = pager.classTypes.get(position).id;
        pager.showLoading();
        pager.presenter.loadClassInfo(id);
    }
}
