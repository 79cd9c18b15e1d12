package com.cysano.common;

/**
 * Stand-in for the listener of the maker's banner-ad loader (see BannerAdLoader): the ad
 * events, each with the ad channel. The stand-in loader never raises them.
 */
public interface BannerAdListener {
    void a(int channel);

    void d(int channel);

    void g(int channel);

    void i(int channel);

    void n(int channel);
}
