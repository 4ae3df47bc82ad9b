/*
 * Declares an empty screen type that takes all of its behaviour from BaseScreen.
 */
package app.ui3;

public class DefaultPortScreen extends BaseScreen {
}
