/*
 * Factory that the banner adapter calls once for every page it instantiates.
 */
package com.renvemex.yuedao.widget.convenientbanner;

/**
 * Makes the holder that shows one banner page.
 */
public interface CBViewHolderCreator {
    BannerViewHolder createHolder();
}
