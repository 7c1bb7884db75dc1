/*
 * A callback that computes a result from a Tink Key and may fail with GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public interface SecurityOperation {
   Object apply(Key state) throws GeneralSecurityException;
}
