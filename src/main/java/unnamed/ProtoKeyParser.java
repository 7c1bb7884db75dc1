package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

/**
 * Parses a serialized key into a key.
 */
public interface ProtoKeyParser {
    Key parseKey(Serialization serializedKey) throws GeneralSecurityException;
}
