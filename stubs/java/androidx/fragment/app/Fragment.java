// Stand-in for androidx.fragment.app.Fragment: holds the fragment behaviour (arguments, host, child manager, view and view lifecycle, lifecycle callbacks driven by its FragmentManager). androidx.fragment.app.a0_2 extends it with the obfuscated names.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import androidx.lifecycle.n_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

public class Fragment {
   static final int INITIALIZING = 0;
   static final int ATTACHED = 1;
   static final int CREATED = 2;
   static final int VIEW_CREATED = 3;
   static final int STARTED = 4;
   static final int RESUMED = 5;

   /** Arguments; the app reads this field as a0_2.o. */
   public Bundle o;
   /** Host while attached; the app reads this field as a0_2.B (its t is the activity). */
   public c0_2 B;
   /** Parent fragment while attached to a child manager; the app reads this field as a0_2.D. */
   public a0_2 D;
   /** Written by the app's callbacks (the real mCalled); nothing reads it. */
   public boolean called;

   int mState = INITIALIZING;
   FragmentManager mFragmentManager;
   s0_2 mChildFragmentManager;
   int mContainerId;
   int mNextAnim;
   ViewGroup mContainer;
   View mView;
   ViewOwner mViewLifecycleOwner;

   public Fragment() {
   }

   public void setArguments(Bundle args) {
      o = args;
   }

   public final Bundle getArguments() {
      return o;
   }

   public Context getContext() {
      return B == null ? null : B.t;
   }

   public final Context requireContext() {
      Context context = getContext();
      if (context == null) {
         throw new IllegalStateException("Fragment " + this + " not attached to a context.");
      }
      return context;
   }

   public final d0_2 requireActivity() {
      if (B == null) {
         throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
      }
      return B.t;
   }

   public final Resources getResources() {
      return requireContext().getResources();
   }

   public final Fragment getParentFragment() {
      return mFragmentManager == null ? null : mFragmentManager.mParent;
   }

   public final FragmentManager getParentFragmentManager() {
      if (mFragmentManager == null) {
         throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
      }
      return mFragmentManager;
   }

   public final FragmentManager getChildFragmentManager() {
      if (mChildFragmentManager == null) {
         throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
      }
      return mChildFragmentManager;
   }

   public View getView() {
      return mView;
   }

   public s_2 getViewLifecycleOwner() {
      if (mViewLifecycleOwner == null) {
         throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
      }
      return mViewLifecycleOwner;
   }

   public void startActivity(Intent intent) {
      if (B == null) {
         throw new IllegalStateException("Fragment " + this + " not attached to Activity");
      }
      B.t.startActivity(intent);
   }

   // ----- callbacks, called by the manager through the perform methods below

   public void onAttach(Context context) {
   }

   public void onCreate(Bundle savedInstanceState) {
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return null;
   }

   /** Called once onCreateView returned a view (the app's form has no saved-state argument). */
   public void onViewCreated(View view) {
   }

   public void onStart() {
   }

   public void onResume() {
   }

   public void onPause() {
   }

   public void onStop() {
   }

   public void onDestroyView() {
   }

   public void onDestroy() {
   }

   public void onConfigurationChanged(Configuration newConfig) {
   }

   // ----- state steps, one per call, used by FragmentManager.moveToState

   void performAttach() {
      B = mFragmentManager.mHost;
      Fragment parent = mFragmentManager.mParent;
      D = parent instanceof a0_2 ? (a0_2) parent : null;
      mChildFragmentManager = new s0_2(B, this);
      mState = ATTACHED;
      onAttach(B.t);
   }

   void performCreate() {
      mState = CREATED;
      onCreate(null);
      mChildFragmentManager.dispatchState(CREATED);
   }

   void performCreateView(ViewGroup container) {
      mContainer = container;
      mViewLifecycleOwner = new ViewOwner();
      View view = onCreateView(B.t.getLayoutInflater(), container, null);
      mState = VIEW_CREATED;
      if (view != null) {
         mView = view;
         if (container != null) {
            container.addView(view);
            if (mNextAnim != 0) {
               view.startAnimation(AnimationUtils.loadAnimation(B.t, mNextAnim));
            }
         }
         onViewCreated(view);
         if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.registry.setCurrentState(n_2.CREATED);
         }
      } else {
         mViewLifecycleOwner = null;
      }
      mNextAnim = 0;
      mChildFragmentManager.dispatchState(VIEW_CREATED);
   }

   void performStart() {
      mState = STARTED;
      onStart();
      setViewState(n_2.STARTED);
      mChildFragmentManager.dispatchState(STARTED);
   }

   void performResume() {
      mState = RESUMED;
      onResume();
      setViewState(n_2.RESUMED);
      mChildFragmentManager.dispatchState(RESUMED);
   }

   void performPause() {
      mChildFragmentManager.dispatchState(STARTED);
      setViewState(n_2.STARTED);
      mState = STARTED;
      onPause();
   }

   void performStop() {
      mChildFragmentManager.dispatchState(VIEW_CREATED);
      setViewState(n_2.CREATED);
      mState = VIEW_CREATED;
      onStop();
   }

   void performDestroyView() {
      mChildFragmentManager.dispatchState(CREATED);
      setViewState(n_2.DESTROYED);
      mState = CREATED;
      onDestroyView();
      if (mView != null && mContainer != null) {
         mContainer.removeView(mView);
      }
      mView = null;
      mContainer = null;
      mViewLifecycleOwner = null;
   }

   void performDestroy() {
      mChildFragmentManager.dispatchState(INITIALIZING);
      mState = ATTACHED;
      onDestroy();
   }

   void performDetach() {
      mState = INITIALIZING;
      B = null;
      D = null;
   }

   void performConfigurationChanged(Configuration newConfig) {
      onConfigurationChanged(newConfig);
      mChildFragmentManager.dispatchConfigurationChanged(newConfig);
   }

   private void setViewState(n_2 state) {
      if (mViewLifecycleOwner != null) {
         mViewLifecycleOwner.registry.setCurrentState(state);
      }
   }

   /** Lifecycle of the fragment's view: from onCreateView to onDestroyView. */
   static final class ViewOwner implements s_2 {
      final u_2 registry = new u_2();

      @Override
      public u_2 getLifecycle() {
         return registry;
      }
   }
}
