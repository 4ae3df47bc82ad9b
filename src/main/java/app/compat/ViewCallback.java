package app.compat;

/**
 * What a PortWebView reports its page events to (the fragment that shows it).
 */
public interface ViewCallback {
}
