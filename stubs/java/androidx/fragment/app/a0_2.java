// Stand-in for androidx.fragment.app.Fragment under its obfuscated name a0_2: the app's fragments extend it; every real-named callback hands on to its obfuscated one (v=onAttach, w=onCreate, x=onCreateView, y=onDestroy, z=onDestroyView, D=onPause, E=onResume, G=onStart, H=onStop, I=onViewCreated), whose default hands back to Fragment. Calls: g=getChildFragmentManager, h=getContext, l=getResources, L()=requireActivity, M=requireContext, n=getViewLifecycleOwner, Q=startActivity; fields o, B, D live in Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.s_2;

public class a0_2 extends Fragment {
   /** Written by the app's callbacks (the real mCalled); nothing reads it. */
   public boolean L;

   public a0_2() {
   }

   public final s0_2 g() {
      return (s0_2) getChildFragmentManager();
   }

   public final Context h() {
      return getContext();
   }

   public final Resources l() {
      return getResources();
   }

   public final d0_2 L() {
      return requireActivity();
   }

   public final Context M() {
      return requireContext();
   }

   public final s_2 n() {
      return getViewLifecycleOwner();
   }

   public final void Q(Intent intent) {
      startActivity(intent);
   }

   @Override
   public void onAttach(Context context) {
      v(context);
   }

   public void v(Context context) {
      super.onAttach(context);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      w(savedInstanceState);
   }

   public void w(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return x(inflater, container, savedInstanceState);
   }

   public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onViewCreated(View view) {
      I(view);
   }

   public void I(View view) {
      super.onViewCreated(view);
   }

   @Override
   public void onStart() {
      G();
   }

   public void G() {
      super.onStart();
   }

   @Override
   public void onResume() {
      E();
   }

   public void E() {
      super.onResume();
   }

   @Override
   public void onPause() {
      D();
   }

   public void D() {
      super.onPause();
   }

   @Override
   public void onStop() {
      H();
   }

   public void H() {
      super.onStop();
   }

   @Override
   public void onDestroyView() {
      z();
   }

   public void z() {
      super.onDestroyView();
   }

   @Override
   public void onDestroy() {
      y();
   }

   public void y() {
      super.onDestroy();
   }

   /** onHiddenChanged: the app never hides fragments, so nothing calls it. */
   public void C(boolean hidden) {
   }

   /** onSaveInstanceState: fragment state is not saved or restored here, so nothing calls it. */
   public void F(Bundle outState) {
   }
}
