/*
 * Shows one image, given by URL, in a zoomable view. newInstance stores the URL in the arguments,
 * onCreate reads it back, onCreateView inflates the layout and attaches a PhotoViewAttacher and
 * tap listener to the image, and onActivityCreated starts a Glide load into an ImageDetailTarget,
 * with defaul_pic shown on error.
 */
package com.renvemex.yuedao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseFragment;
import com.renvemex.yuedao.widget.photoview.PhotoViewAttacher;

/**
 * 图片展示
 */
public class ImageDetailFragment extends BaseFragment {

    ImageView photoImage;
    ProgressBar loadingBar;
    PhotoViewAttacher photoViewAttacher;
    private String imageUrl;

    /**
     * Keeping the URL in the arguments bundle rather than a field means the framework restores it
     * when it recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageUrl stays null when the fragment was created without arguments.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        photoImage = (ImageView) view.findViewById(R.id.image);
        photoViewAttacher = new PhotoViewAttacher(photoImage);
        photoViewAttacher.setOnPhotoTapListener(new ImageDetailTapListener(this));
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        photoImage = (ImageView) v.findViewById(R.id.image);
        photoViewAttacher = new PhotoViewAttacher(photoImage);
        photoViewAttacher.setOnPhotoTapListener(new ImageDetailPhotoTapListener(this));
        loadingBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The load starts here, after onCreateView, since it needs photoImage; context is the
        // field inherited from BaseFragment.
        Glide.with(context).load(imageUrl).error(R.mipmap.defaul_pic).into(new ImageDetailTarget(this, photoImage));
    }
}
