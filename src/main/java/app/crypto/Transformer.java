/*
 * Defines one operation that turns a byte array under an int mode. Its checked exceptions are
 * those of JCA cipher setup and doFinal, so implementations can let them through unwrapped.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface Transformer {

    byte[] transform(int mode, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
