/*
 * Holds a fixed array of attribute resource identifiers, listed in ascending order, with no code
 * of its own.
 */
package app.mapfragment;

public abstract class MapAttributes {

    public static final int[] attributeIds = {
            2130968626, 2130968645, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
            2130968717, 2130968718, 2130969137, 2130969138, 2130969139, 2130969140, 2130969235,
            2130969254, 2130969255, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685,
            2130969686, 2130969687, 2130969688, 2130969692, 2130969723
    };
}
