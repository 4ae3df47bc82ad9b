// Stand-in for androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme under the name crypto.PrefKeyEncryptionScheme.
package crypto;

public enum PrefKeyEncryptionScheme {
   AES256_SIV
}
