// Stand-in for androidx.activity.ComponentActivity: an Activity with a lifecycle, a view-model store and activity-result launchers.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.n_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;
import app.state.SavedStateRegistry;
import java.util.ArrayList;

public class ComponentActivity extends Activity implements s_2, z0_2 {
   private static final int FIRST_REQUEST_CODE = 0x4a00;

   private final u_2 lifecycle = new u_2();
   private final y0_2 viewModelStore = new y0_2();
   private final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

   @Override
   public u_2 getLifecycle() {
      return lifecycle;
   }

   @Override
   public y0_2 j() {
      return viewModelStore;
   }

   public SavedStateRegistry a() {
      return new SavedStateRegistry();
   }

   public v0_2 getDefaultViewModelProviderFactory() {
      return new w0_2();
   }

   public ActivityResultLauncher registerForActivityResult(b.c_2 contract, ActivityResultCallback callback) {
      ActivityResultLauncher launcher = new ActivityResultLauncher(this, FIRST_REQUEST_CODE + launchers.size(), contract, callback);
      launchers.add(launcher);
      return launcher;
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      int index = requestCode - FIRST_REQUEST_CODE;
      if (index >= 0 && index < launchers.size()) {
         launchers.get(index).dispatchResult(grantResults);
      } else {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      lifecycle.setCurrentState(n_2.CREATED);
   }

   @Override
   protected void onStart() {
      super.onStart();
      lifecycle.setCurrentState(n_2.STARTED);
   }

   @Override
   protected void onResume() {
      super.onResume();
      lifecycle.setCurrentState(n_2.RESUMED);
   }

   @Override
   protected void onPause() {
      lifecycle.setCurrentState(n_2.STARTED);
      super.onPause();
   }

   @Override
   protected void onStop() {
      lifecycle.setCurrentState(n_2.CREATED);
      super.onStop();
   }

   @Override
   protected void onDestroy() {
      lifecycle.setCurrentState(n_2.DESTROYED);
      // A destroy that is no configuration change ends the view models.
      if (!isChangingConfigurations()) viewModelStore.clear();
      super.onDestroy();
   }
}
