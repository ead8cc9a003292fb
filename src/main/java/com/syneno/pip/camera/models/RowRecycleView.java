/*
 * Holds seven ints that only the constructor sets; the class has getters and no setters, so the
 * values stay fixed once built.
 */
package com.syneno.pip.camera.models;

public class RowRecycleView {
private int imUp;
private int imCenter;
private int preview;
private int top;
private int right;
private int left;
private int bottom;

/**
 * Takes the four side values in the order bottom, left, right, top, which differs from the field
 * order. For example, new RowRecycleView(a, b, c, 1, 2, 3, 4) gives getBottom() 1 and getTop() 4.
 */
public RowRecycleView(int imUp, int imCenter, int preview, int bottom, int left,int right, int top) {
    this.imUp = imUp;
    this.imCenter = imCenter;
    this.preview = preview;
    this.top = top;
    this.right = right;
    this.left = left;
    this.bottom = bottom;
}

    public int getImCenter() {
        return imCenter;
    }

    public int getImUp() {
        return imUp;
    }

    public int getPreview() {
        return preview;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    public int getLeft() {
        return left;
    }
}
