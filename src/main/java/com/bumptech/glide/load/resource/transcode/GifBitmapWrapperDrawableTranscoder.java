package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.k;
import com.bumptech.glide.load.resource.bitmap.m;

/**
 * A {@link ResourceTranscoder} that converts
 * {@link com.bumptech.glide.load.resource.d.a} into
 * {@link com.bumptech.glide.load.resource.a.b}. A contained bitmap resource is
 * transcoded, any other contained resource is returned as it is.
 */
public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<com.bumptech.glide.load.resource.d.a, com.bumptech.glide.load.resource.a.b> {
    private final ResourceTranscoder<Bitmap, m> bitmapDrawableResourceTranscoder;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, m> bitmapDrawableResourceTranscoder) {
        this.bitmapDrawableResourceTranscoder = bitmapDrawableResourceTranscoder;
    }

    @Override
    public k<com.bumptech.glide.load.resource.a.b> transcode(k<com.bumptech.glide.load.resource.d.a> toTranscode) {
        com.bumptech.glide.load.resource.d.a GifBitmapWrapper = toTranscode.b();
        k<Bitmap> bitmapResource = GifBitmapWrapper.b();
        // Prefer the bitmap resource when the wrapper holds one, otherwise pass on its other resource.
        if (bitmapResource != null) {
            return (k<com.bumptech.glide.load.resource.a.b>) (k) bitmapDrawableResourceTranscoder.transcode(bitmapResource);
        } else {
            return (k<com.bumptech.glide.load.resource.a.b>) (k) GifBitmapWrapper.c();
        }
    }

    @Override
    public String getId() {
        // This id keeps cache keys for this transcoder apart from those of other transcoders.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
