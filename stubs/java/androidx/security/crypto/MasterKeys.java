// Stand-in for androidx.security.crypto.MasterKeys: names the master key; the key itself (256-bit AES, made once on this machine) is kept by EncryptedSharedPreferences in a private preferences file, since there is no Android Keystore here.
package androidx.security.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public class MasterKeys {
   public static final KeyGenParameterSpec AES256_GCM_SPEC = new KeyGenParameterSpec.Builder(
         "_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
         .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
         .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
         .setKeySize(256)
         .build();

   private MasterKeys() {
   }

   /** Returns the key's alias; the key is made on first use by EncryptedSharedPreferences. */
   public static String getOrCreate(KeyGenParameterSpec spec) {
      return spec.getKeystoreAlias();
   }
}
