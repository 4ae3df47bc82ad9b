/*
 * Builds, once at class load, an array indexed by InfoType ordinal that gives 1, 2 and 3 for
 * ordinals 0, 1 and 4 and 0 for every other ordinal, so a switch can branch on those numbers.
 */
package app.ui;

import app.navigation.FragmentState;
import model.InfoType;
/**
 * Lookup tables from enum ordinals to switch case numbers.
 */
public abstract class SwitchMapHolder {
    public static final int[] INFO_TYPE_CASES;

    static {
        int[] infoTypes = new int[InfoType.values().length];
        try {
            infoTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            infoTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Needs InfoType to have at least five constants; a shorter array would throw an index
            // error, which this catch does not handle.
            infoTypes[4] = 3;
        } catch (NoSuchFieldError e) {}
        INFO_TYPE_CASES = infoTypes;
        int[] fragmentStates = new int[FragmentState.values().length];
        try {
            fragmentStates[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fragmentStates[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fragmentStates[6] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
