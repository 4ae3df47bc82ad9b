// Stand-in for androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme under the name crypto.PrefValueEncryptionScheme.
package crypto;

public enum PrefValueEncryptionScheme {
   AES256_GCM
}
