/*
 * Sets up process-wide state when the application is created: it stores itself in instance and
 * builds the AnalyticsTracker. The static flags and notificationParams are shared with the
 * activities through the class.
 */
package com.epson.port;

import android.app.Application;

import app.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the process-wide state that the activities share.
 */
public final class PortApplication extends Application {
   public static PortApplication instance;
   public static AnalyticsTracker analyticsTracker;
   public static boolean isLoggedIn;
   // Set when the app is opened from a notification; PortActivity runs the pending task once.
   public static boolean runPendingTask;
   public static boolean launchedFromNotification;
   public static boolean resumedFromNotification;
   public static Map<String, Object> notificationParams = new HashMap<>();

   @Override
   public void onCreate() {
      super.onCreate();
      // instance and analyticsTracker stay null until onCreate has run.
      instance = this;
      analyticsTracker = new AnalyticsTracker(this);
   }
}
