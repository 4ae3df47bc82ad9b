// Stand-in for the EncryptedSharedPreferences editor under the name crypto.EncryptedEditor (securestorage.EncryptedPrefsEditor is the same class): encrypts each key and string value before writing it to the underlying preferences.
package crypto;

import android.content.SharedPreferences;
import java.util.Set;

public class EncryptedEditor implements SharedPreferences.Editor {
   private final EncryptedSharedPreferences owner;
   private final SharedPreferences.Editor editor;

   protected EncryptedEditor(EncryptedSharedPreferences owner, SharedPreferences.Editor editor) {
      this.owner = owner;
      this.editor = editor;
   }

   @Override
   public SharedPreferences.Editor putString(String key, String value) {
      if (value == null) {
         return remove(key);
      }
      String encryptedKey = owner.encryptKey(key);
      editor.putString(encryptedKey, owner.encryptValue(encryptedKey, value));
      return this;
   }

   @Override
   public SharedPreferences.Editor remove(String key) {
      editor.remove(owner.encryptKey(key));
      return this;
   }

   @Override
   public SharedPreferences.Editor clear() {
      editor.clear();
      return this;
   }

   @Override
   public boolean commit() {
      return editor.commit();
   }

   @Override
   public void apply() {
      editor.apply();
   }

   // Only strings are stored by the app; the other writers are not used.

   @Override
   public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
      throw new UnsupportedOperationException("not used by the app");
   }

   @Override
   public SharedPreferences.Editor putInt(String key, int value) {
      throw new UnsupportedOperationException("not used by the app");
   }

   @Override
   public SharedPreferences.Editor putLong(String key, long value) {
      throw new UnsupportedOperationException("not used by the app");
   }

   @Override
   public SharedPreferences.Editor putFloat(String key, float value) {
      throw new UnsupportedOperationException("not used by the app");
   }

   @Override
   public SharedPreferences.Editor putBoolean(String key, boolean value) {
      throw new UnsupportedOperationException("not used by the app");
   }
}
