// Stand-in for EncryptedSharedPreferences.PrefValueEncryptionScheme under the name securestorage.ValueEncryption.
package securestorage;

public enum ValueEncryption {
   AES256_GCM
}
