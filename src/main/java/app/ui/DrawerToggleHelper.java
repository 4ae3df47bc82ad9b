package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.epson.port.view.PortToolbar;

import app.ui3.NotificationSettingsFragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class DrawerToggleHelper implements DrawerLayout.DrawerListener {
    public final PortActivity activity;
    public final int closeRes;
    public final ActionBarDrawerToggle.Delegate drawerDelegate;
    public final DrawerLayout drawer;
    public boolean drawerOpen = false;
    public final DrawerArrowDrawable toggle;
    public final int openRes;
    public boolean warnedNoActionBar;

    /**
     * Delegate choice: a toolbar takes priority and receives the navigation click listener.
     * Otherwise a delegate bound to the activity's action bar is used.
     */
    public DrawerToggleHelper(PortActivity activity, DrawerLayout drawerLayout, PortToolbar portToolbar) {
        this.activity = activity;
        if (portToolbar != null) {
            ActionBarDrawerToggle.ToolbarCompatDelegate toolbarDelegate = new ActionBarDrawerToggle.ToolbarCompatDelegate(portToolbar);
            this.drawerDelegate = toolbarDelegate;
            portToolbar.setNavigationOnClickListener(new ActionBarDrawerToggle.NavigationClickListener(0, this));
        } else {
            this.drawerDelegate = new AppCompatDelegateImpl.ActionBarDrawableToggleImpl(new AppCompatDelegateImpl(activity), 3);
        }
        this.drawer = drawerLayout;
        this.openRes = R.string.drawer_open;
        this.closeRes = R.string.drawer_close;
        ActionBarDrawerToggle.Delegate delegate = this.drawerDelegate;
        // The arrow uses the delegate's themed context, so the delegate must be chosen first.
        this.toggle = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        // getThemeUpIndicator runs last, after drawer, labels and toggle are set. drawerOpen starts false.
        delegate.getThemeUpIndicator();
    }

    // The arrow follows the drawer: 0 closed, 1 open, in between while it slides.
    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        this.toggle.setProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        this.drawerOpen = true;
        this.toggle.setProgress(1f);
        this.drawerDelegate.setActionBarUpIndicator(this.toggle, this.closeRes);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        this.drawerOpen = false;
        this.toggle.setProgress(0f);
        this.drawerDelegate.setActionBarUpIndicator(this.toggle, this.openRes);
        // The notification settings chosen in the menu open once the drawer is closed.
        if (this.activity.selectedMenuId == R.id.menuitem_notification_settings) {
            this.activity.selectedMenuId = 0;
            BaseActivity.replaceChildFragment(this.activity.getCurrentFragment(), NotificationSettingsFragment.class, new Bundle());
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
