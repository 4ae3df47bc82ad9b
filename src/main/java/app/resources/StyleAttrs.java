/*
 * Groups two constant arrays of attribute identifiers, named for color and layout, which other
 * code can read as static fields.
 */
package app.resources;

public abstract class StyleAttrs {

    public static final int[] colorAttrs = new int[] {
        2130903660,
        2130904075
    };
    public static final int[] layoutAttrs = new int[] {
        16842931,
        2130903672,
        2130903673,
        2130903674,
        2130903723,
        2130903733,
        2130903734
    };
}
