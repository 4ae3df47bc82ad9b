// Stand-in for com.google.android.gms.tasks.OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
   /**
    * Takes a raw Task, where the library's listener is generic in the result type.
    */
   void onComplete(Task task);
}
