/*
 * Stand-in for JBuilder's XYLayout (com.borland.jbcl, not served by any registry):
 * places each component at the x, y, width and height of its XYConstraints;
 * a width or height of 0 or less takes the component's preferred size.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
    private final Map<Component, XYConstraints> places = new HashMap<Component, XYConstraints>();

    public void addLayoutComponent(Component component, Object constraints) {
        places.put(component, (XYConstraints) constraints);
    }

    public void addLayoutComponent(String name, Component component) {
        places.put(component, new XYConstraints(0, 0, 0, 0));
    }

    public void removeLayoutComponent(Component component) {
        places.remove(component);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        for (Component component : parent.getComponents()) {
            Dimension size = size(component);
            XYConstraints place = places.get(component);
            component.setBounds(insets.left + place.x, insets.top + place.y, size.width, size.height);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        Dimension extent = new Dimension();
        for (Component component : parent.getComponents()) {
            Dimension size = size(component);
            XYConstraints place = places.get(component);
            extent.width = Math.max(extent.width, place.x + size.width);
            extent.height = Math.max(extent.height, place.y + size.height);
        }
        return new Dimension(extent.width + insets.left + insets.right, extent.height + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }

    private Dimension size(Component component) {
        XYConstraints place = places.get(component);
        Dimension preferred = component.getPreferredSize();
        return new Dimension(place.width > 0 ? place.width : preferred.width,
                place.height > 0 ? place.height : preferred.height);
    }
}
