// Stand-in for EncryptedSharedPreferences.PrefKeyEncryptionScheme under the name securestorage.KeyEncryption.
package securestorage;

public enum KeyEncryption {
   AES256_SIV
}
