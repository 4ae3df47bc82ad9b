// View binding of layout/fragment_notification_printer.xml, as the view-binding generator writes it (the views PrinterNotificationFragment reads).
package com.epson.port.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.epson.port.R;

/**
 * Typed holder for the five views of fragment_notification_printer and the layout's root. The
 * constructor is private, so instances come only from bind, and every field is non-null.
 */
public final class FragmentNotificationPrinterBinding {
   /**
    * Private, and returned by getRoot as the layout's ConstraintLayout root.
    */
   private final ConstraintLayout rootView;
   public final Button notificationAllOff;
   public final Button notificationAllOn;
   public final RecyclerView notificationPrinterList;
   public final TextView printerGroupName;
   public final ProgressBar progress;

   private FragmentNotificationPrinterBinding(ConstraintLayout rootView, Button notificationAllOff, Button notificationAllOn,
         RecyclerView notificationPrinterList, TextView printerGroupName, ProgressBar progress) {
      this.rootView = rootView;
      this.notificationAllOff = notificationAllOff;
      this.notificationAllOn = notificationAllOn;
      this.notificationPrinterList = notificationPrinterList;
      this.printerGroupName = printerGroupName;
      this.progress = progress;
   }

   /**
    * Returns the view that inflate produced, which is the one to hand back from a fragment's
    * onCreateView.
    */
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates without attaching, then adds the root itself when attachToParent is true. parent may
    * be null only when attachToParent is false; otherwise addView throws NullPointerException.
    */
   public static FragmentNotificationPrinterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with false still lets the inflater build the root's layout params from
      // parent.
      View root = inflater.inflate(R.layout.fragment_notification_printer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Looks up each required view by id below rootView and fails on the first one that is missing.
    * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
    */
   public static FragmentNotificationPrinterBinding bind(View rootView) {
      // id follows each lookup, so the exception names the first view that is missing
      int id = R.id.notification_all_off;
      Button notificationAllOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationAllOff != null) {
         id = R.id.notification_all_on;
         Button notificationAllOn = ViewBindings.findChildViewById(rootView, id);
         if (notificationAllOn != null) {
            id = R.id.notification_printer_list;
            RecyclerView notificationPrinterList = ViewBindings.findChildViewById(rootView, id);
            if (notificationPrinterList != null) {
               id = R.id.printer_group_name;
               TextView printerGroupName = ViewBindings.findChildViewById(rootView, id);
               if (printerGroupName != null) {
                  id = R.id.progress;
                  ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                  if (progress != null) {
                     // Reached only when all five lookups found a view, so the binding never holds
                     // null.
                     return new FragmentNotificationPrinterBinding((ConstraintLayout) rootView, notificationAllOff, notificationAllOn,
                           notificationPrinterList, printerGroupName, progress);
                  }
               }
            }
         }
      }
      // getResourceName turns the id into its full package:type/entry name. For example, a missing
      // progress bar gives a message that ends in id/progress.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
