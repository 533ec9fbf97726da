package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

/**
 * A {@link ResourceTranscoder} that converts {@link GifBitmapWrapper} into {@link GlideDrawable}.
 * A contained bitmap resource is transcoded, any other contained resource is returned as it is.
 */
public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<GifBitmapWrapper, GlideDrawable> {
    private final ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapDrawableResourceTranscoder;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapDrawableResourceTranscoder) {
        this.bitmapDrawableResourceTranscoder = bitmapDrawableResourceTranscoder;
    }

    @Override
    public Resource<GlideDrawable> transcode(Resource<GifBitmapWrapper> toTranscode) {
        GifBitmapWrapper gifBitmapWrapper = toTranscode.get();
        Resource<Bitmap> bitmapResource = gifBitmapWrapper.getBitmapResource();
        // Prefer the bitmap resource when the wrapper holds one, otherwise pass on its other resource.
        if (bitmapResource != null) {
            return (Resource<GlideDrawable>) (Resource) bitmapDrawableResourceTranscoder.transcode(bitmapResource);
        } else {
            return (Resource<GlideDrawable>) (Resource) gifBitmapWrapper.getGifResource();
        }
    }

    @Override
    public String getId() {
        // This id keeps cache keys for this transcoder apart from those of other transcoders.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
