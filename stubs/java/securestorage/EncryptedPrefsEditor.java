// Stand-in for the EncryptedSharedPreferences editor under the name securestorage.EncryptedPrefsEditor: an alias of crypto.EncryptedEditor (every encrypted editor is one of these, so both casts hold).
package securestorage;

import android.content.SharedPreferences;

public final class EncryptedPrefsEditor extends crypto.EncryptedEditor {
   public EncryptedPrefsEditor(crypto.EncryptedSharedPreferences owner, SharedPreferences.Editor editor) {
      super(owner, editor);
   }
}
