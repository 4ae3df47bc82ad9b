/*
 * Holds two untyped values whose meaning depends on the constructor used: two URL strings, a
 * context with an int kind, or a layout root with one child view. inflateInformation builds the
 * third form for fragment_information, and rootLayout reads first back as a ConstraintLayout.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.epson.port.R;

/**
 * R8 merged several small classes of the app under this name; each constructor is one of them.
 */
public final class PairHolder {
   public final Object first;
   public final Object second;

   // The smart-device setting: the smart-device backend's base URL and the version file's.
   public PairHolder(String backendUrl, String versionUrl) {
      this.first = backendUrl;
      this.second = versionUrl;
   }

   // Volley's cache-directory supplier (kind 11), holding the application context.
   public PairHolder(Context context, int kind) {
      this.first = context;
      // The int is boxed into second, so readers must cast it back to Integer.
      this.second = kind;
   }

   // A view binding: the layout's root and its one child that the screen uses (kind 14: the
   // order list, 15: the waiting screen's progress, 16: activity_port's content).
   public PairHolder(ViewGroup root, int kind, View child) {
      this.first = root;
      // kind is not stored, so a holder cannot tell afterwards which layout it came from.
      this.second = child;
   }

   // The binding of fragment_information: its root and the text it shows.
   public static PairHolder inflateInformation(LayoutInflater inflater, ViewGroup container) {
      // container only supplies layout params; the root is not attached to it here.
      View root = inflater.inflate(R.layout.fragment_information, container, false);
      TextView text = root.findViewById(R.id.information_text);
      if (text == null) {
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.information_text));
      }
      // Passes 0 as kind, which the constructor ignores.
      return new PairHolder((ViewGroup) root, 0, text);
   }

   public final ConstraintLayout rootLayout() {
      // Throws ClassCastException when first is not a ConstraintLayout, as in the URL and Context
      // forms.
      return (ConstraintLayout) this.first;
   }
}
