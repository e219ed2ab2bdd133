/*
 * Square crop sizes where width and height are always equal, read through ImageSizeInterface.
 */
package com.tortevo.mobile.enums;

public enum SquareImageSize implements ImageSizeInterface {
    CROPPED_92x92(92, 92, "92x92x"),
    CROPPED_138x138(138, 138, "138x138x"),
    CROPPED_206x206(206, 206, "206x206x");

    private final int width;
    private final int height;
    /**
     * Follows the same width-x-height-x pattern as the other size enums, for example "138x138x".
     */
    private final String imageSizeName;

    SquareImageSize(int width, int height, String imageSizeName) {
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
