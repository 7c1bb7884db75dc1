/*
 * A two-step byte-array cipher contract: initialize it with a key and data, then process input.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {
    void initialize(byte[] key, byte[] data) throws GeneralSecurityException;

    byte[] process(byte[] input) throws GeneralSecurityException;
}
