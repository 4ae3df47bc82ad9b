/*
 * Holds a one-element array containing a compiled Android resource identifier.
 */
package res;

public abstract class ResourceIds {

    public static final int[] ids = new int[]{2130903456};
}
