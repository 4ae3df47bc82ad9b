// Stand-in for androidx.fragment.app.Fragment: the app's fragments extend it; holds the fragment behaviour (arguments, host, child manager, view and view lifecycle, lifecycle callbacks driven by its FragmentManager).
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment {
   static final int INITIALIZING = 0;
   static final int ATTACHED = 1;
   static final int CREATED = 2;
   static final int VIEW_CREATED = 3;
   static final int STARTED = 4;
   static final int RESUMED = 5;

   /** Arguments; the app reads this field directly. */
   public Bundle mArguments;
   /** Host while attached; the app reads this field directly (its mActivity is the activity). */
   public FragmentHostCallback mHost;
   /** Parent fragment while attached to a child manager; the app reads this field directly. */
   public Fragment mParentFragment;
   /** Written by the app's callbacks; nothing reads it. */
   public boolean mCalled;

   int mState = INITIALIZING;
   FragmentManager mFragmentManager;
   FragmentManager mChildFragmentManager;
   int mContainerId;
   int mNextAnim;
   ViewGroup mContainer;
   View mView;
   ViewOwner mViewLifecycleOwner;

   public Fragment() {
   }

   public void setArguments(Bundle args) {
      mArguments = args;
   }

   public final Bundle getArguments() {
      return mArguments;
   }

   public Context getContext() {
      return mHost == null ? null : mHost.mActivity;
   }

   public final Context requireContext() {
      Context context = getContext();
      if (context == null) {
         throw new IllegalStateException("Fragment " + this + " not attached to a context.");
      }
      return context;
   }

   public final FragmentActivity requireActivity() {
      if (mHost == null) {
         throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
      }
      return mHost.mActivity;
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

   public LifecycleOwner getViewLifecycleOwner() {
      if (mViewLifecycleOwner == null) {
         throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
      }
      return mViewLifecycleOwner;
   }

   public void startActivity(Intent intent) {
      if (mHost == null) {
         throw new IllegalStateException("Fragment " + this + " not attached to Activity");
      }
      mHost.mActivity.startActivity(intent);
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

   /** The app never hides fragments, so nothing calls it. */
   public void onHiddenChanged(boolean hidden) {
   }

   /** Fragment state is not saved or restored here, so nothing calls it. */
   public void onSaveInstanceState(Bundle outState) {
   }

   // ----- state steps, one per call, used by FragmentManager.moveToState

   void performAttach() {
      mHost = mFragmentManager.mHost;
      mParentFragment = mFragmentManager.mParent;
      mChildFragmentManager = new FragmentManager(mHost, this);
      mState = ATTACHED;
      onAttach(mHost.mActivity);
   }

   void performCreate() {
      mState = CREATED;
      // savedInstanceState is always null here, since nothing restores fragment state; the library
      // passes the saved bundle on re-creation.
      onCreate(null);
      mChildFragmentManager.dispatchState(CREATED);
   }

   void performCreateView(ViewGroup container) {
      mContainer = container;
      mViewLifecycleOwner = new ViewOwner();
      // The saved state given to onCreateView is always null here as well.
      View view = onCreateView(mHost.mActivity.getLayoutInflater(), container, null);
      mState = VIEW_CREATED;
      if (view != null) {
         mView = view;
         if (container != null) {
            container.addView(view);
            if (mNextAnim != 0) {
               view.startAnimation(AnimationUtils.loadAnimation(mHost.mActivity, mNextAnim));
            }
         }
         onViewCreated(view);
         if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.registry.setCurrentState(Lifecycle.State.CREATED);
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
      setViewState(Lifecycle.State.STARTED);
      mChildFragmentManager.dispatchState(STARTED);
   }

   void performResume() {
      mState = RESUMED;
      onResume();
      setViewState(Lifecycle.State.RESUMED);
      mChildFragmentManager.dispatchState(RESUMED);
   }

   void performPause() {
      mChildFragmentManager.dispatchState(STARTED);
      setViewState(Lifecycle.State.STARTED);
      mState = STARTED;
      onPause();
   }

   void performStop() {
      mChildFragmentManager.dispatchState(VIEW_CREATED);
      setViewState(Lifecycle.State.CREATED);
      mState = VIEW_CREATED;
      onStop();
   }

   void performDestroyView() {
      mChildFragmentManager.dispatchState(CREATED);
      setViewState(Lifecycle.State.DESTROYED);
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
      // The library calls onDetach at this step; this stub has no such callback.
      mState = INITIALIZING;
      mHost = null;
      mParentFragment = null;
   }

   void performConfigurationChanged(Configuration newConfig) {
      onConfigurationChanged(newConfig);
      mChildFragmentManager.dispatchConfigurationChanged(newConfig);
   }

   private void setViewState(Lifecycle.State state) {
      if (mViewLifecycleOwner != null) {
         mViewLifecycleOwner.registry.setCurrentState(state);
      }
   }

   /** Lifecycle of the fragment's view: from onCreateView to onDestroyView. */
   static final class ViewOwner implements LifecycleOwner {
      final LifecycleRegistry registry = new LifecycleRegistry();

      @Override
      public LifecycleRegistry getLifecycle() {
         return registry;
      }
   }
}
