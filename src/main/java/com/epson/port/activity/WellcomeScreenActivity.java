/*
 * Shows the splash layout and schedules FinishSplashTask on a java.util.Timer to run once, 1000 ms
 * later. The task runs on the Timer's own background thread, not on the main thread.
 */
package com.epson.port.activity;

import android.app.Activity;
import android.os.Bundle;

import app.ui.FinishSplashTask;

import com.epson.port.R;

import java.util.Timer;

/**
 * The splash screen: shows the logo, then FinishSplashTask opens the licence check.
 */
public final class WellcomeScreenActivity extends Activity {
   public final Timer timer = new Timer();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_wellcome_screen);
      timer.schedule(new FinishSplashTask(this), 1000L);
   }
}
