/*
 * Lists the ad actions the game expects an ad manager to provide.
 */
package com.evnelia.color.pixel.digit.ad;

public interface ADIml {
    void initAD();
    void showInterAD();
    void showVideoAD();
    void showFullVideoAD();
}
