/*
 * Holds an int table with one slot per AuthError constant, all zero here.
 */
package app.printer;

public abstract class AuthErrorMapping {
    public static final int[] $SwitchMap$app$printer$AuthError = new int[AuthError.values().length];
}
