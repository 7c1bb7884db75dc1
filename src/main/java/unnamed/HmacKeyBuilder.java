/*
 * Holds an HMAC key's parameters, key bytes and id requirement in public fields, then hands them
 * to Tink's HmacKey builder.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

/**
 * An HMAC key from its parameters, key bytes and id requirement.
 */
public final class HmacKeyBuilder {
    public SecretBytes keyData;
    public Integer idRequirement;
    public HmacParameters parameters;

    /**
     * Tink's builder throws GeneralSecurityException when parameters or key bytes are unset, or
     * when idRequirement's presence does not fit the variant.
     */
    public HmacKey build() throws GeneralSecurityException {
        return HmacKey.builder()
                .setParameters(parameters)
                .setKeyBytes(keyData)
                .setIdRequirement(idRequirement)
                .build();
    }
}
