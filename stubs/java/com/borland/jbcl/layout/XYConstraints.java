/*
 * Stand-in for JBuilder's XYLayout constraints (com.borland.jbcl, not served by
 * any registry): where a component stands and how large it is.
 */
package com.borland.jbcl.layout;

public class XYConstraints {
    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
