/*
 * Scrolls the city list to the first city under the letter touched on the side bar.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.widget.SideBar;

class SelectCitySideBarListener implements SideBar.SideBarListener {
    final SelectCityActivity activity;

    SelectCitySideBarListener(final SelectCityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(final String s) {
        // Only the first character of the touched label is used.
        final int position = this.activity.sortAdapter.getPositionForSection(s.charAt(0));
        // -1 means no city starts with that letter, and the list stays where it is. Otherwise the
        // header count is added, so a section start of 5 with one header selects row 6.
        if (position != -1) {
            this.activity.sortListView.setSelection(position + this.activity.sortListView.getHeaderViewsCount());
        }
    }
}
