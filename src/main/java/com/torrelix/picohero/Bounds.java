/*
 * Holds a float offset and extent for each axis, all starting at zero.
 */
package com.torrelix.picohero;

public class Bounds {
    public float offsetX;
    public float offsetY;
    public float extentX;
    public float extentY;

    public Bounds() {
        offsetX = 0;
        offsetY = 0;
        extentX = 0;
        extentY = 0;
    }
}
