// Stand-in for androidx.fragment.app.FragmentManager: holds the manager behaviour (fragments in containers of the host activity or parent fragment, transactions run on the main thread, back stack, state following the host).
package androidx.fragment.app;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
   final FragmentHostCallback mHost;
   final Fragment mParent;
   public final FragmentStore mFragmentStore = new FragmentStore();
   final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
   private final ArrayList<Runnable> mPending = new ArrayList<>();
   private final Handler mHandler = new Handler(Looper.getMainLooper());
   private boolean mExecScheduled;
   private boolean mDestroyed;
   int mCurState = Fragment.INITIALIZING;

   FragmentManager(FragmentHostCallback host, Fragment parent) {
      mHost = host;
      mParent = parent;
   }

   public List<Fragment> getFragments() {
      return mFragmentStore.getFragments();
   }

   /** The topmost added fragment whose container has this id. */
   public Fragment findFragmentById(int id) {
      for (int i = mFragmentStore.mAdded.size() - 1; i >= 0; i--) {
         Fragment fragment = mFragmentStore.mAdded.get(i);
         if (fragment.mContainerId == id) {
            return fragment;
         }
      }
      // Fragments removed but kept for the back stack are not found, since only added fragments
      // are searched; the library searches active fragments too.
      return null;
   }

   public FragmentTransaction beginTransaction() {
      return new BackStackRecord(this);
   }

   /** Pops the last back-stack entry on the main thread, undoing its operations. */
   public void popBackStack() {
      enqueue(this::popBackStackNow);
   }

   void enqueue(Runnable action) {
      mPending.add(action);
      if (!mExecScheduled) {
         mExecScheduled = true;
         mHandler.post(this::execPendingActions);
      }
   }

   void execPendingActions() {
      mExecScheduled = false;
      while (!mPending.isEmpty()) {
         Runnable action = mPending.remove(0);
         // Actions queued after the manager is destroyed are silently dropped; the library's
         // enqueue throws IllegalStateException once the manager is destroyed.
         if (!mDestroyed) {
            action.run();
         }
      }
   }

   boolean popBackStackNow() {
      if (mBackStack.isEmpty()) {
         return false;
      }
      mBackStack.remove(mBackStack.size() - 1).executePopOps();
      return true;
   }

   // ----- operations used by FragmentTransaction

   void addFragment(Fragment fragment, int containerId) {
      if (mFragmentStore.mAdded.contains(fragment)) {
         throw new IllegalStateException("Fragment already added: " + fragment);
      }
      if (fragment.mFragmentManager != null && fragment.mFragmentManager != this) {
         throw new IllegalStateException("Fragment " + fragment + " is already attached to another FragmentManager");
      }
      fragment.mFragmentManager = this;
      fragment.mContainerId = containerId;
      mFragmentStore.mAdded.add(fragment);
      if (!mFragmentStore.mActive.contains(fragment)) {
         mFragmentStore.mActive.add(fragment);
      }
      moveToState(fragment, mCurState);
   }

   /** A fragment kept for the back stack stays created (without its view) until popped or destroyed. */
   void removeFragment(Fragment fragment, boolean keepForBackStack) {
      mFragmentStore.mAdded.remove(fragment);
      if (keepForBackStack) {
         moveToState(fragment, Math.min(mCurState, Fragment.CREATED));
      } else {
         moveToState(fragment, Fragment.INITIALIZING);
         mFragmentStore.mActive.remove(fragment);
         fragment.mFragmentManager = null;
      }
   }

   // ----- state, following the host activity or the parent fragment

   void dispatchState(int state) {
      mCurState = state;
      for (Fragment fragment : new ArrayList<>(mFragmentStore.mActive)) {
         int target = mFragmentStore.mAdded.contains(fragment) ? state : Math.min(state, Fragment.CREATED);
         moveToState(fragment, target);
      }
      if (state == Fragment.INITIALIZING) {
         mDestroyed = true;
         for (Fragment fragment : mFragmentStore.mActive) {
            fragment.mFragmentManager = null;
         }
         mFragmentStore.mAdded.clear();
         mFragmentStore.mActive.clear();
         mBackStack.clear();
      }
   }

   void dispatchConfigurationChanged(Configuration newConfig) {
      for (Fragment fragment : new ArrayList<>(mFragmentStore.mAdded)) {
         fragment.performConfigurationChanged(newConfig);
      }
   }

   void moveToState(Fragment fragment, int target) {
      while (fragment.mState < target) {
         switch (fragment.mState) {
            case Fragment.INITIALIZING:
               fragment.performAttach();
               break;
            case Fragment.ATTACHED:
               fragment.performCreate();
               break;
            case Fragment.CREATED:
               fragment.performCreateView(findContainer(fragment));
               break;
            case Fragment.VIEW_CREATED:
               fragment.performStart();
               break;
            default:
               fragment.performResume();
               break;
         }
      }
      while (fragment.mState > target) {
         switch (fragment.mState) {
            case Fragment.RESUMED:
               fragment.performPause();
               break;
            case Fragment.STARTED:
               fragment.performStop();
               break;
            case Fragment.VIEW_CREATED:
               fragment.performDestroyView();
               break;
            case Fragment.CREATED:
               fragment.performDestroy();
               break;
            default:
               fragment.performDetach();
               break;
         }
      }
   }

   /** The container is looked up by id in the activity's window, or in the parent fragment's view. */
   private ViewGroup findContainer(Fragment fragment) {
      int id = fragment.mContainerId;
      if (id == 0) {
         return null;
      }
      View view;
      if (mParent == null) {
         view = mHost.mActivity.findViewById(id);
      } else {
         view = mParent.mView == null ? null : mParent.mView.findViewById(id);
      }
      if (!(view instanceof ViewGroup)) {
         throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment " + fragment);
      }
      return (ViewGroup) view;
   }
}
