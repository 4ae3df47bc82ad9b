/*
 * Holds one PrinterNotificationFragment, fixed at construction.
 */
package app.ui3;

public final class PrinterNotificationFragmentRef {
    public final PrinterNotificationFragment fragment;

    public PrinterNotificationFragmentRef(PrinterNotificationFragment printerNotificationFragment) {
        fragment = printerNotificationFragment;
    }
}
