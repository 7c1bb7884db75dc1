/*
 * Maps the proto enums stored with an HMAC key onto Tink's HmacParameters enums. Each method is a
 * stateless switch; any value without a case falls to default and raises GeneralSecurityException
 * carrying the enum's number, so callers get no result for it.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * Stored HMAC key fields (proto enums) as HMAC parameters.
 */
public final class ParamsConverter {
    /**
     * Only static conversions live here, so no instance is made.
     */
    private ParamsConverter() {
    }

    /**
     * A null argument throws NullPointerException at the switch, before any mapping.
     */
    public static HmacParameters.HashType convertHash(HashType hashType) throws GeneralSecurityException {
        switch (hashType) {
            case SHA1:
                return HmacParameters.HashType.SHA1;
            case SHA224:
                return HmacParameters.HashType.SHA224;
            case SHA256:
                return HmacParameters.HashType.SHA256;
            case SHA384:
                return HmacParameters.HashType.SHA384;
            case SHA512:
                return HmacParameters.HashType.SHA512;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hashType.getNumber());
        }
    }

    public static HmacParameters.Variant convertPrefix(OutputPrefixType prefixType) throws GeneralSecurityException {
        switch (prefixType) {
            case TINK:
                return HmacParameters.Variant.TINK;
            case CRUNCHY:
                return HmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return HmacParameters.Variant.LEGACY;
            // RAW keys put no prefix before their tags, which HmacParameters calls NO_PREFIX; the
            // other three keep their names.
            case RAW:
                return HmacParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
        }
    }
}
