// Stand-in for androidx.security.crypto.MasterKeys under the name securestorage.MasterKeys: an alias of crypto.MasterKeys.
package securestorage;

public final class MasterKeys extends crypto.MasterKeys {
   private MasterKeys() {
   }
}
