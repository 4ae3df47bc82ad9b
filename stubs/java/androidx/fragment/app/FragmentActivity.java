// Stand-in for androidx.fragment.app.FragmentActivity: a ComponentActivity whose fragment manager follows its lifecycle; back pops the fragment back stack first.
package androidx.fragment.app;

import android.content.res.Configuration;
import android.os.Bundle;

public class FragmentActivity extends androidx.activity.ComponentActivity {
   private final FragmentManager mFragments = new FragmentManager(new FragmentHostCallback(this), null);

   public FragmentManager getSupportFragmentManager() {
      return mFragments;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Fragments saved in savedInstanceState are not re-created here; the library's
      // FragmentActivity restores them from it.
      super.onCreate(savedInstanceState);
      mFragments.dispatchState(Fragment.CREATED);
   }

   @Override
   protected void onStart() {
      super.onStart();
      mFragments.dispatchState(Fragment.VIEW_CREATED);
      mFragments.dispatchState(Fragment.STARTED);
   }

   @Override
   protected void onPostResume() {
      super.onPostResume();
      mFragments.dispatchState(Fragment.RESUMED);
   }

   @Override
   protected void onPause() {
      mFragments.dispatchState(Fragment.STARTED);
      super.onPause();
   }

   @Override
   protected void onStop() {
      mFragments.dispatchState(Fragment.VIEW_CREATED);
      super.onStop();
   }

   @Override
   protected void onDestroy() {
      mFragments.dispatchState(Fragment.INITIALIZING);
      super.onDestroy();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      mFragments.dispatchConfigurationChanged(newConfig);
   }

   @Override
   public void onBackPressed() {
      mFragments.execPendingActions();
      if (!mFragments.popBackStackNow()) {
         super.onBackPressed();
      }
   }
}
