// Stand-in for androidx.fragment.app.FragmentHostCallback: what hosts a fragment; mActivity = the host activity.
package androidx.fragment.app;

public class FragmentHostCallback {
   public final FragmentActivity mActivity;

   FragmentHostCallback(FragmentActivity activity) {
      mActivity = activity;
   }
}
