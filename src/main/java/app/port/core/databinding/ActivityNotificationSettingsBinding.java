// View binding of layout/activity_notification_settings.xml, as the view-binding generator writes it.
package app.port.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.epson.port.R;

/**
 * Holds the root LinearLayout, one ItemButtonBinding for each of five notification rows and a
 * NavigationBarBinding. Every field is set once, through bind and the private constructor.
 */
public final class ActivityNotificationSettingsBinding {
   private final LinearLayout rootView;
   public final ItemButtonBinding itemError;
   public final ItemButtonBinding itemFatalError;
   public final ItemButtonBinding itemPrintCompleted;
   public final ItemButtonBinding itemServiceCallError;
   public final ItemButtonBinding itemWarning;
   /**
    * The navigation bar is bound through NavigationBarBinding, whose root is the Toolbar itself.
    */
   public final NavigationBarBinding navigationBar;

   private ActivityNotificationSettingsBinding(LinearLayout rootView, ItemButtonBinding itemError, ItemButtonBinding itemFatalError,
         ItemButtonBinding itemPrintCompleted, ItemButtonBinding itemServiceCallError, ItemButtonBinding itemWarning,
         NavigationBarBinding navigationBar) {
      this.rootView = rootView;
      this.itemError = itemError;
      this.itemFatalError = itemFatalError;
      this.itemPrintCompleted = itemPrintCompleted;
      this.itemServiceCallError = itemServiceCallError;
      this.itemWarning = itemWarning;
      this.navigationBar = navigationBar;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    * container or set it as the content view.
    */
   public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.activity_notification_settings, null, false));
   }

   /**
    * Looks up six children in a fixed order: error, fatal error, print completed, service call
    * error, warning, then the navigation bar. Each row is bound through ItemButtonBinding.bind as
    * soon as it is found. A row missing one of its own inner views therefore throws from there
    * before the later rows are searched.
    */
   public static ActivityNotificationSettingsBinding bind(View rootView) {
      // id follows each lookup, so the exception names the first view that is missing
      int id = R.id.item_error;
      View itemError = ViewBindings.findChildViewById(rootView, id);
      if (itemError != null) {
         ItemButtonBinding itemErrorBinding = ItemButtonBinding.bind(itemError);
         id = R.id.item_fatal_error;
         View itemFatalError = ViewBindings.findChildViewById(rootView, id);
         if (itemFatalError != null) {
            ItemButtonBinding itemFatalErrorBinding = ItemButtonBinding.bind(itemFatalError);
            id = R.id.item_print_completed;
            View itemPrintCompleted = ViewBindings.findChildViewById(rootView, id);
            if (itemPrintCompleted != null) {
               ItemButtonBinding itemPrintCompletedBinding = ItemButtonBinding.bind(itemPrintCompleted);
               id = R.id.item_service_call_error;
               View itemServiceCallError = ViewBindings.findChildViewById(rootView, id);
               if (itemServiceCallError != null) {
                  ItemButtonBinding itemServiceCallErrorBinding = ItemButtonBinding.bind(itemServiceCallError);
                  id = R.id.item_warning;
                  View itemWarning = ViewBindings.findChildViewById(rootView, id);
                  if (itemWarning != null) {
                     ItemButtonBinding itemWarningBinding = ItemButtonBinding.bind(itemWarning);
                     id = R.id.navigation_bar;
                     View navigationBar = ViewBindings.findChildViewById(rootView, id);
                     if (navigationBar != null) {
                        // The cast assumes the layout's top element is a LinearLayout; any other
                        // root throws ClassCastException here.
                        return new ActivityNotificationSettingsBinding((LinearLayout) rootView, itemErrorBinding, itemFatalErrorBinding,
                              itemPrintCompletedBinding, itemServiceCallErrorBinding, itemWarningBinding, NavigationBarBinding.bind(navigationBar));
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. For example, if item_warning is absent, id still
      // holds R.id.item_warning and the message names that resource.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
