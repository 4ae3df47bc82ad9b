/*
 * Enumerates five prompt modes, from unspecified to register.
 */
package app.printer;

public enum PromptMode {
    unspecified,
    none,
    login,
    login_on_long_lived_cookie,
    register;
}
