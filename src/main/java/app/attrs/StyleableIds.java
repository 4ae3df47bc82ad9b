/*
 * Holds fixed integer attribute id arrays, one per kind of view. Every array is in ascending
 * numeric order, so a new id has to go in its sorted place. Some ids appear in more than one
 * array.
 */
package app.attrs;

public abstract class StyleableIds {

    public static final int[] toolbarAttrs = {
            16843173, 16843551, 16844359, 2130903088, 2130903661};

    public static final int[] carouselAttrs = {
            2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563};

    public static final int[] chipAttrs = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903555, 2130903564, 2130903565, 2130903566, 2130904272};

    public static final int[] textAppearanceAttrs = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] navigationAttrs = {
            16843173, 16844052};
}
