/*
 * holds eight views in Object fields, filled by three constructors that map different view types
 * onto the same slots. Field names describe the content only for the first constructor; with the
 * others, read each field according to which constructor built the instance.
 */
package app.ui2;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;



public final class NavHeaderBinding  {
    
    public final Object root;
    public final Object icpNumberText;
    public final Object navHeader;
    public final Object tertiaryText;
    public final Object primaryText;
    public final Object secondaryText;
    public final Object headerDummy;
    public final Object versionText;
    
    
    /**
     * the constructor ActivityPortBinding.inflate uses; it passes the header children in the same
     * order it looks them up.
     */
    public NavHeaderBinding(
      LinearLayout layoutRoot,
      TextView primary,
      TextView secondary,
      TextView tertiary,
      FrameLayout dummy,
      TextView icpNumber,
      LinearLayout header,
      TextView version
    ) {
      
      root = layoutRoot;
      primaryText = primary;
      secondaryText = secondary;
      tertiaryText = tertiary;
      headerDummy = dummy;
      icpNumberText = icpNumber;
      navHeader = header;
      versionText = version;
    }

    /**
     * remaps by position: tertiaryText holds the ConstraintLayout root, root holds contentLayout,
     * icpNumberText holds an ImageView, and headerDummy and versionText hold the two Buttons.
     */
    public NavHeaderBinding(
      ConstraintLayout layoutRoot,
      Button firstButton,
      TextView titleText,
      TextView messageText,
      LinearLayout contentLayout,
      Button secondButton,
      ImageView image,
      LinearLayout buttonLayout
    ) {
      tertiaryText = layoutRoot;
      headerDummy = firstButton;
      primaryText = titleText;
      secondaryText = messageText;
      root = contentLayout;
      versionText = secondButton;
      icpNumberText = image;
      navHeader = buttonLayout;
    }

    /**
     * root and the two text slots keep their meaning, but tertiaryText holds a LinearLayout,
     * icpNumberText an ImageView and versionText a FragmentContainerView.
     */
    public NavHeaderBinding(
      LinearLayout layoutRoot,
      TextView titleText,
      TextView messageText,
      LinearLayout contentLayout,
      FrameLayout frame,
      ImageView image,
      LinearLayout innerLayout,
      FragmentContainerView fragmentContainer
    ) {
      root = layoutRoot;
      primaryText = titleText;
      secondaryText = messageText;
      navHeader = contentLayout;
      headerDummy = frame;
      icpNumberText = image;
      tertiaryText = innerLayout;
      versionText = fragmentContainer;
    }
}
