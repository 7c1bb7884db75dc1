package unnamed;

import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

/**
 * The HMAC parameters a parsed key gives: key size, tag size, hash and variant, set one by one.
 */
public final class HmacParamsBuilder {
    public Integer first;
    public Integer second;
    public HmacParameters.HashType third;
    public HmacParameters.Variant fourth;

    public HmacParameters buildParameters() throws GeneralSecurityException {
        if (first == null || second == null || third == null || fourth == null) {
            throw new GeneralSecurityException("HMAC parameters are not all set");
        }
        return HmacParameters.builder()
                .setKeySizeBytes(first)
                .setTagSizeBytes(second)
                .setHashType(third)
                .setVariant(fourth)
                .build();
    }
}
