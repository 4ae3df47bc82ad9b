/*
 * Keeps the views of the login screen: the root, the login button, the app logo image and its
 * frame, the disclaimer, privacy and terms text items, and the develop mode and ICP number texts
 * with a space below the latter. The fields are final and are set once.
 */
package app.ui2;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the fragment_port_login layout.
 */
public final class FragmentPortLoginBinding {
   public final ConstraintLayout root;
   public final Button loginButton;
   public final ImageView logoAppImageview;
   public final FrameLayout logoAppLayout;
   public final Space spaceUnderIcpNumber;
   public final TextView textDevelopMode;
   public final TextView textIcpNumber;
   public final TextView textItemDisclaimer;
   public final TextView textItemPrivacy;
   public final TextView textItemTos;

   /**
    * Arguments are stored as given with no null checks, so the caller must supply every view.
    */
   public FragmentPortLoginBinding(ConstraintLayout root, Button loginButton, ImageView logoAppImageview, FrameLayout logoAppLayout, Space spaceUnderIcpNumber, TextView textDevelopMode, TextView textIcpNumber, TextView textItemDisclaimer, TextView textItemPrivacy, TextView textItemTos) {
      this.root = root;
      this.loginButton = loginButton;
      this.logoAppImageview = logoAppImageview;
      this.logoAppLayout = logoAppLayout;
      this.spaceUnderIcpNumber = spaceUnderIcpNumber;
      this.textDevelopMode = textDevelopMode;
      this.textIcpNumber = textIcpNumber;
      this.textItemDisclaimer = textItemDisclaimer;
      this.textItemPrivacy = textItemPrivacy;
      this.textItemTos = textItemTos;
   }
}
