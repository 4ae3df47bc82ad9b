/*
 * Holds the view references of one of two layouts in a single class. The first constructor takes
 * untyped values for the app bar layout, and the second takes the typed views of the notification
 * settings screen. Both fill the same nine fields, so which view a field holds depends on the
 * constructor used, and readers must cast to match.
 */
package app.ui2;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * The view binding of the app bar (activity_port) or of the notification settings
 * (fragment_notification_main); each field is named after what it holds in the one and the other.
 * The half of a library factory that shared this class, which nothing reaches, is cut
 */
public final class ContentBinding {
    
    /**
     * Typed Object so that both layouts fit; for example, toolbarLayoutOrProgressBar is a
     * ProgressBar only after the second constructor.
     */
    public final Object root;
    public final Object coordinatorOrErrorItem;
    public final Object contentOrFatalErrorItem;
    public final Object logoOrPrintCompletedItem;
    public final Object toolbarBindingOrPrinterListItem;
    public final Object shareButtonOrServiceCallErrorItem;
    public final Object toolbarOrWarningItem;
    public final Object appBarOrRoot;
    public final Object toolbarLayoutOrProgressBar;
    
    /**
     * the parameter order differs from the field order
     */
    public ContentBinding(
      Object root,
      Object appBarOrRoot,
      Object coordinatorOrErrorItem,
      Object contentOrFatalErrorItem,
      Object logoOrPrintCompletedItem,
      Object toolbarBindingOrPrinterListItem,
      Object shareButtonOrServiceCallErrorItem,
      Object toolbarOrWarningItem,
      Object toolbarLayoutOrProgressBar
    ) {
      // Each argument goes to the field of the same name, not by position: the second argument
      // lands in appBarOrRoot, which is the eighth field declared.
      this.root = root;
      this.appBarOrRoot = appBarOrRoot;
      this.coordinatorOrErrorItem = coordinatorOrErrorItem;
      this.contentOrFatalErrorItem = contentOrFatalErrorItem;
      this.logoOrPrintCompletedItem = logoOrPrintCompletedItem;
      this.toolbarBindingOrPrinterListItem = toolbarBindingOrPrinterListItem;
      this.shareButtonOrServiceCallErrorItem = shareButtonOrServiceCallErrorItem;
      this.toolbarOrWarningItem = toolbarOrWarningItem;
      this.toolbarLayoutOrProgressBar = toolbarLayoutOrProgressBar;
    }
    
  public ContentBinding(
        ConstraintLayout root,
        ItemBinding errorItem,
        ItemBinding fatalErrorItem,
        ItemBinding printCompletedItem,
        ItemBinding printerListItem,
        ItemBinding serviceCallErrorItem,
        ItemBinding warningItem,
        ConstraintLayout layout,
        ProgressBar progressBar
    ) {
        // The six item bindings fill the item fields in declaration order, the extra layout goes
        // to appBarOrRoot, and the progress bar goes into the last field.
        this.root = root;
        coordinatorOrErrorItem = errorItem;
        contentOrFatalErrorItem = fatalErrorItem;
        logoOrPrintCompletedItem = printCompletedItem;
        toolbarBindingOrPrinterListItem = printerListItem;
        shareButtonOrServiceCallErrorItem = serviceCallErrorItem;
        toolbarOrWarningItem = warningItem;
        appBarOrRoot = layout;
        toolbarLayoutOrProgressBar = progressBar;
    }
  
}
