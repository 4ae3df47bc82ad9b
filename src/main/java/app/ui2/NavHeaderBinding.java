package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import resources.ColorResources;
import styles.Styleables;

import com.epson.port.R;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.material.datepicker.k_2;

/**
 * eight Object slots shared by unrelated layouts. Only the first constructor matches the field
 * names, so the type in each slot depends on which constructor built the instance
 */
public final class NavHeaderBinding  {
    
    public final Object root;
    public final Object icpNumberText;
    public final Object navHeader;
    public final Object tertiaryText;
    public final Object primaryText;
    public final Object secondaryText;
    public final Object headerDummy;
    public final Object versionText;
    
    
    public NavHeaderBinding(
      LinearLayout one,
      TextView two,
      TextView three,
      TextView four,
      FrameLayout dummy,
      TextView icpNumber,
      LinearLayout header,
      TextView version
    ) {
      
      root = one;
      primaryText = two;
      secondaryText = three;
      tertiaryText = four;
      headerDummy = dummy;
      icpNumberText = icpNumber;
      navHeader = header;
      versionText = version;
    }

    /**
     * here the layout root lands in tertiaryText, the content layout in root, and the two buttons
     * in headerDummy and versionText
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
     * here the inner layout ends up in tertiaryText and the fragment container in versionText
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
    
    /**
     * fills the slots from the attributes of the resolved materialCalendarStyle. Each resource id
     * is read with 0 as its fallback
     */
    public NavHeaderBinding(
      Context context
    ) {
    
      TypedArray calendarStyle =
        context.obtainStyledAttributes(
          g3_2.I(
            R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()
          ).data,
          Styleables.materialCalendar);
    
    root =
      s_2.b(
          context,
          calendarStyle.getResourceId(
            3,
            0
          )
        );
      
    icpNumberText = 
      s_2.b(
          context,
          calendarStyle.getResourceId(
            1, 0
          )
        );
      
    navHeader =
      s_2.b(
              context,
              calendarStyle.getResourceId(
                2, 0
              )
            );
         
    tertiaryText =
      s_2.b(
            context,
            calendarStyle.getResourceId(
              4, 0
            )
          );
      
      // read before recycle, since a TypedArray must not be accessed after it is recycled
      ColorStateList dayTextColor = 
        ColorResources.getColorStateList(
          context,
          calendarStyle,
          6);
      
    primaryText =
      s_2.b(
            context,
            calendarStyle.getResourceId(
              8, 0
            )
          );
      
    secondaryText =
      s_2.b(
            context,
            calendarStyle.getResourceId(
              7, 0
            )
          );
          
    headerDummy = 
      s_2.b(
            context,
            calendarStyle.getResourceId(
              9, 0
            )
          );
    
    // in this form versionText holds a Paint, coloured with the default colour of the list read at
    // index 6
    Paint rectPaint = new Paint();

    this.versionText = rectPaint;
    rectPaint.setColor(dayTextColor.getDefaultColor());
    
    // must stay last, because every read from calendarStyle, including the colour list, has to
    // happen above it
    calendarStyle.recycle();
    }
  
}
