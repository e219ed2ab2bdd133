/*
 * Portrait image sizes read through ImageSizeInterface, where every constant's height is larger
 * than its width.
 */
package com.tortevo.mobile.enums;

public enum VerticalImageSize implements ImageSizeInterface {
    FULL_VERTICAL_480x800x(480, 800, "480x800x"),
    FULL_VERTICAL_768x1184x(768, 1184, "768x1184x"),
    /**
     * Declared after 768x1184 even though it is narrower, so ordinal order is not size order.
     */
    FULL_VERTICAL_720x1280x(720, 1280, "720x1280x"),
    FULL_VERTICAL_1080x1776x(1080, 1776, "1080x1776x"),
    FULL_VERTICAL_1200x1824x(1200, 1824, "1200x1824x"),
    FULL_VERTICAL_1080x1920x(1080, 1920, "1080x1920x"),
    FULL_VERTICAL_1600x2560x(1600, 2560, "1600x2560x");

    private final int width;
    private final int height;
    /**
     * Built as width, "x", height and a trailing "x", for example 1080, 1920 gives "1080x1920x".
     */
    private final String imageSizeName;

    VerticalImageSize(int width, int height, String imageSizeName) {
        this.width = width;
        this.height = height;
        this.imageSizeName = imageSizeName;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getImageSizeName() {
        return imageSizeName;
    }
}
