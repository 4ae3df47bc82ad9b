// Stand-in for androidx.security.crypto.EncryptedSharedPreferences under the name securestorage.EncryptedPrefs: an alias of crypto.EncryptedSharedPreferences taking this package's scheme enums.
package securestorage;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedPrefs extends crypto.EncryptedSharedPreferences {
   private EncryptedPrefs(String fileName, String masterKeyAlias, Context context) {
      super(fileName, masterKeyAlias, context);
   }

   public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
         KeyEncryption keyScheme, ValueEncryption valueScheme) {
      return new EncryptedPrefs(fileName, masterKeyAlias, context);
   }
}
