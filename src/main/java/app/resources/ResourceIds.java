/*
 * Holds two fixed arrays of int resource ids as public static constants, filled once when the
 * class loads.
 */
package app.resources;

public abstract class ResourceIds
{
    public static final int[] themeAttrs;
    public static final int[] layoutAttrs;
    
    static {
        themeAttrs = new int[] { 2130903732, 2130904195 };
        layoutAttrs = new int[] { 16842931, 2130903747, 2130903748, 2130903749, 2130903798, 2130903808, 2130903809 };
    }
}
