/*
 * A plain data holder for one border: public fields with getters and setters, set by whoever
 * builds the border list and read by the drawing code. Nothing here checks that the fields match
 * the border type, so a reader has to branch on borderType and backgroundType before using the
 * others. imageType has a setter only, so it is read through the public field. The name and icon
 * handling are inherited from Res.
 */
package com.norvetro.library.photoeditor.collage;

import android.graphics.drawable.GradientDrawable;

import java.util.List;

/**
 * A border drawn over the collage by FramesViewProcess. IMAGE borders are one image stretched over
 * the canvas on a solid (NORMAL) or gradient (GRADIENT) band; NINE borders are four corner images
 * and four edge images tiled along the sides. All images are read through imageType (assets).
 */
public class FrameBorderRes extends Res {

    /**
     * How the border art is laid out: one stretched image, or corners plus tiled edges.
     */
    public enum BorderType {
        IMAGE,
        NINE
    }

    /**
     * Whether the band behind an IMAGE border uses backgroundColor or gradientColors and
     * gradientOrientation.
     */
    public enum BackgroundType {
        NORMAL,
        GRADIENT
    }

    /**
     * Null until set. No default type is chosen here.
     */
    public BorderType borderType;
    public BackgroundType backgroundType;
    /**
     * Uses Res.LocationType (RES, ASSERT or CACHE) and is the same kind of value as the inherited
     * iconType, but it is a separate field.
     */
    public LocationType imageType;
    public String imageFileName;
    /**
     * Plain int colour. It is 0 until set.
     */
    public int backgroundColor;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * here. It is null until set.
     */
    public List<Integer> gradientColors;
    /**
     * One of GradientDrawable's orientation constants, such as TOP_BOTTOM, and is null until set.
     */
    public GradientDrawable.Orientation gradientOrientation;
    /**
     * Paths of the four edge images of a NINE border.
     */
    public String leftPath, rightPath, topPath, bottomPath;
    /**
     * Paths of the four corner images of a NINE border, named by horizontal side first.
     */
    public String leftTopPath, leftBottomPath, rightTopPath, rightBottomPath;

    public BorderType getBorderType() {
        return borderType;
    }

    public void setBorderType(BorderType borderType) {
        this.borderType = borderType;
    }

    public BackgroundType getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(BackgroundType backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setImageType(LocationType imageType) {
        this.imageType = imageType;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public List<Integer> getGradientColors() {
        return gradientColors;
    }

    /**
     * Stores the reference as given: no copy is made, and null is accepted.
     */
    public void setGradientColors(List<Integer> gradientColors) {
        this.gradientColors = gradientColors;
    }

    public GradientDrawable.Orientation getGradientOrientation() {
        return gradientOrientation;
    }

    public void setGradientOrientation(GradientDrawable.Orientation gradientOrientation) {
        this.gradientOrientation = gradientOrientation;
    }

    public String getLeftPath() {
        return leftPath;
    }

    public void setLeftPath(String leftPath) {
        this.leftPath = leftPath;
    }

    public String getRightPath() {
        return rightPath;
    }

    public void setRightPath(String rightPath) {
        this.rightPath = rightPath;
    }

    public String getTopPath() {
        return topPath;
    }

    public void setTopPath(String topPath) {
        this.topPath = topPath;
    }

    public String getBottomPath() {
        return bottomPath;
    }

    public void setBottomPath(String bottomPath) {
        this.bottomPath = bottomPath;
    }

    public String getLeftTopPath() {
        return leftTopPath;
    }

    public void setLeftTopPath(String leftTopPath) {
        this.leftTopPath = leftTopPath;
    }

    public String getLeftBottomPath() {
        return leftBottomPath;
    }

    public void setLeftBottomPath(String leftBottomPath) {
        this.leftBottomPath = leftBottomPath;
    }

    public String getRightTopPath() {
        return rightTopPath;
    }

    public void setRightTopPath(String rightTopPath) {
        this.rightTopPath = rightTopPath;
    }

    public String getRightBottomPath() {
        return rightBottomPath;
    }

    public void setRightBottomPath(String rightBottomPath) {
        this.rightBottomPath = rightBottomPath;
    }
}
