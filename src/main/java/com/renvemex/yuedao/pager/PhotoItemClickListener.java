/*
 * Opens the full-screen image pager for a tapped photo.
 */
package com.renvemex.yuedao.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.activity.ImagePagerActivity;
import com.renvemex.yuedao.util.IntentUtils;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final DetailPhotosPager pager;

    PhotoItemClickListener(DetailPhotosPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The whole image URL array is passed, with the tapped position as image_index, so the
        // pager can start at that photo and still page through the rest.
        bundle.putStringArray("image_urls", pager.photoArray);
        bundle.putInt("image_index", position);
        IntentUtils.startActivity(pager.activity, ImagePagerActivity.class, bundle);
    }
}
