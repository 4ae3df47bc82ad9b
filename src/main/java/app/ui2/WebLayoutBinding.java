/*
 * groups the views of a layout that hosts a PortWebView: four TabItemBinding bars, the
 * networkDisconnected text and a NavHeaderBinding alongside the root, container and web frame. The
 * constructor only stores its arguments.
 */
package app.ui2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.epson.port.function.PortWebView;

import widgets.TabItemBinding;

public final class WebLayoutBinding {
  
  public final ConstraintLayout root;
  public final LinearLayout container;
  public final TabItemBinding firstBar;
  public final TabItemBinding secondBar;
  public final TabItemBinding thirdBar;
  public final TabItemBinding fourthBar;
  public final TextView networkDisconnected;
  
  public final FrameLayout webContainer;
  public final PortWebView webView;
  
  public final NavHeaderBinding navHeader;
  
  /**
   * the constructor takes navHeader between networkDisconnected and webContainer, an order that
   * differs from the field declarations, so pass arguments by parameter name.
   */
  public WebLayoutBinding(
    ConstraintLayout root,
    LinearLayout container,
    TabItemBinding firstBar,
    TabItemBinding secondBar,
    TabItemBinding thirdBar,
    TabItemBinding fourthBar,
    TextView networkDisconnected,
    NavHeaderBinding navHeader,
    FrameLayout webContainer,
    PortWebView webView) {
    
    this.root = root;
    this.container = container;
    this.firstBar = firstBar;
    this.secondBar = secondBar;
    this.thirdBar = thirdBar;
    this.fourthBar = fourthBar;
    this.networkDisconnected = networkDisconnected;
    
    this.navHeader = navHeader;
    
    this.webContainer = webContainer;
    this.webView = webView;
  }
}
