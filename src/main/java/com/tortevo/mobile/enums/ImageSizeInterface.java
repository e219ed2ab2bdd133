/*
 * Size accessors implemented by the horizontal, vertical and square size enums.
 */
package com.tortevo.mobile.enums;

public interface ImageSizeInterface {
    int getWidth();

    int getHeight();

    String getImageSizeName();
}
