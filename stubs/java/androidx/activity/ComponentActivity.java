// Stand-in for androidx.activity.ComponentActivity: an Activity with a lifecycle, a view-model store and activity-result launchers.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import java.util.ArrayList;

public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
   private static final int FIRST_REQUEST_CODE = 0x4a00;

   private final LifecycleRegistry lifecycle = new LifecycleRegistry();
   private final ViewModelStore viewModelStore = new ViewModelStore();
   private final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

   @Override
   public LifecycleRegistry getLifecycle() {
      return lifecycle;
   }

   @Override
   public ViewModelStore getViewModelStore() {
      return viewModelStore;
   }

   public MutableCreationExtras getDefaultViewModelCreationExtras() {
      // Always empty here, while androidx fills in the Application, the activity as saved-state
      // and view-model-store owner, and the intent extras.
      return new MutableCreationExtras();
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // androidx gives a SavedStateViewModelFactory, while NewInstanceFactory can only call
      // no-argument constructors.
      return new ViewModelProvider.NewInstanceFactory();
   }

   public ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
      // Unlike androidx, this accepts registration after STARTED without throwing.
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
      lifecycle.setCurrentState(Lifecycle.State.CREATED);
   }

   @Override
   protected void onStart() {
      super.onStart();
      lifecycle.setCurrentState(Lifecycle.State.STARTED);
   }

   @Override
   protected void onResume() {
      super.onResume();
      lifecycle.setCurrentState(Lifecycle.State.RESUMED);
   }

   @Override
   protected void onPause() {
      lifecycle.setCurrentState(Lifecycle.State.STARTED);
      super.onPause();
   }

   @Override
   protected void onStop() {
      lifecycle.setCurrentState(Lifecycle.State.CREATED);
      super.onStop();
   }

   @Override
   protected void onDestroy() {
      lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
      // A destroy that is no configuration change ends the view models.
      if (!isChangingConfigurations()) viewModelStore.clear();
      super.onDestroy();
   }
}
