package app.ui2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.epson.port.function.PortWebView;

import widgets.TabItemBinding;

/**
 * holds the views of a web page layout, with four tab bars and a navigation header binding
 */
public final class WebLayoutBinding {
  
  public final ConstraintLayout root;
  public final LinearLayout container;
  public final TabItemBinding firstBar;
  public final TabItemBinding secondBar;
  public final TabItemBinding thirdBar;
  public final TabItemBinding fourthBar;
  public final TextView titleView;
  
  public final FrameLayout webContainer;
  public final PortWebView webView;
  
  public final NavHeaderBinding navHeader;
  
  /**
   * parameter names do not follow field names: lan fills container, and the container parameter
   * fills webContainer
   */
  public WebLayoutBinding(
    ConstraintLayout root,
    LinearLayout lan,
    TabItemBinding one,
    TabItemBinding two,
    TabItemBinding three,
    TabItemBinding four,
    TextView title,
    NavHeaderBinding nav,
    FrameLayout container,
    PortWebView webView) {
    
    this.root = root;
    this.container = lan;
    firstBar = one;
    secondBar = two;
    thirdBar = three;
    fourthBar = four;
    this.titleView = title;
    
    navHeader = nav;
    
    webContainer = container;
    this.webView = webView;
  }
}
