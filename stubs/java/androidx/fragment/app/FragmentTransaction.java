// Stand-in for androidx.fragment.app.FragmentTransaction: holds the transaction behaviour (add/replace/remove operations, back stack, commit run on the main thread). Every transaction is a BackStackRecord; the app writes the custom-animation fields directly.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
   private static final int OP_ADD = 1;
   private static final int OP_REPLACE = 2;
   private static final int OP_REMOVE = 3;

   /** Enter animation (played when a fragment's view is added). */
   public int mEnterAnim;
   /** Exit animation (kept; views are removed without animation). */
   public int mExitAnim;
   /** Pop-enter animation (played when a pop brings a fragment's view back). */
   public int mPopEnterAnim;
   /** Pop-exit animation (kept; views are removed without animation). */
   public int mPopExitAnim;

   final FragmentManager mManager;
   private final ArrayList<Op> mOps = new ArrayList<>();
   private boolean mAddToBackStack;
   private boolean mCommitted;

   FragmentTransaction(FragmentManager manager) {
      mManager = manager;
   }

   public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
      // The tag is ignored here, so no fragment can be found by tag; the library stores it on the
      // fragment.
      mOps.add(new Op(OP_ADD, containerViewId, fragment));
      return this;
   }

   public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
      mOps.add(new Op(OP_REPLACE, containerViewId, fragment));
      return this;
   }

   public FragmentTransaction remove(Fragment fragment) {
      mOps.add(new Op(OP_REMOVE, fragment.mContainerId, fragment));
      return this;
   }

   public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
      mEnterAnim = enter;
      mExitAnim = exit;
      mPopEnterAnim = popEnter;
      mPopExitAnim = popExit;
      return this;
   }

   public boolean isAddToBackStackAllowed() {
      // Fixed true here; the library returns false after disallowAddToBackStack.
      return true;
   }

   public FragmentTransaction addToBackStack(String name) {
      // The name is dropped; the library keeps it for popping the back stack by name.
      mAddToBackStack = true;
      return this;
   }

   /** Runs the operations on the main thread, after the current message. */
   public int commit() {
      return commitInternal(false);
   }

   public int commitInternal(boolean allowStateLoss) {
      // allowStateLoss is ignored and saved state is never checked; the library's commit throws
      // IllegalStateException after onSaveInstanceState.
      if (mCommitted) {
         throw new IllegalStateException("commit already called");
      }
      mCommitted = true;
      mManager.enqueue(this::executeOps);
      return mAddToBackStack ? mManager.mBackStack.size() : -1;
   }

   void executeOps() {
      for (Op op : mOps) {
         switch (op.cmd) {
            case OP_ADD:
               op.fragment.mNextAnim = mEnterAnim;
               mManager.addFragment(op.fragment, op.containerId);
               break;
            case OP_REPLACE:
               for (Fragment old : mManager.mFragmentStore.getFragments()) {
                  if (old.mContainerId == op.containerId && old != op.fragment) {
                     op.removed.add(old);
                     mManager.removeFragment(old, mAddToBackStack);
                  }
               }
               if (!mManager.mFragmentStore.mAdded.contains(op.fragment)) {
                  op.fragment.mNextAnim = mEnterAnim;
                  mManager.addFragment(op.fragment, op.containerId);
               }
               break;
            default:
               mManager.removeFragment(op.fragment, mAddToBackStack);
               break;
         }
      }
      if (mAddToBackStack) {
         mManager.mBackStack.add(this);
      }
   }

   /** Undoes the operations in reverse order; fragments this entry removed come back. */
   void executePopOps() {
      for (int i = mOps.size() - 1; i >= 0; i--) {
         Op op = mOps.get(i);
         switch (op.cmd) {
            case OP_ADD:
               mManager.removeFragment(op.fragment, false);
               break;
            case OP_REPLACE:
               mManager.removeFragment(op.fragment, false);
               for (Fragment old : op.removed) {
                  old.mNextAnim = mPopEnterAnim;
                  mManager.addFragment(old, op.containerId);
               }
               break;
            default:
               op.fragment.mNextAnim = mPopEnterAnim;
               mManager.addFragment(op.fragment, op.containerId);
               break;
         }
      }
   }

   private static final class Op {
      final int cmd;
      final int containerId;
      final Fragment fragment;
      final ArrayList<Fragment> removed = new ArrayList<>();

      Op(int cmd, int containerId, Fragment fragment) {
         this.cmd = cmd;
         this.containerId = containerId;
         this.fragment = fragment;
      }
   }
}
