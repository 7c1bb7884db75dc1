/*
 * Holds static helpers for the AES-CMAC key type, built once at class load, and maps each output
 * prefix kind to its OwnerKey constant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesCmacTemplates {
    public static final KeyManagerHolder KEY_MANAGER;
    public static final TypeUrlWrapper TYPE_URL_WRAPPER;
    public static final ClassPair2 KEY_PARSER;
    public static final KeyTemplateHolder2 RAW_KEY_TEMPLATE;

    static {
        // The type info is looked up once and shared by TYPE_URL_WRAPPER and RAW_KEY_TEMPLATE, so
        // both refer to the same key type URL.
        final KeyTypeInfo typeInfo = KeyTypeUtil.forTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        KEY_MANAGER = new KeyManagerHolder(CmacKeySpec.class);
        TYPE_URL_WRAPPER = new TypeUrlWrapper(typeInfo);
        KEY_PARSER = new ClassPair2(CmacKeyFormatSpec.class);
        final KeyTemplateFactory templateFactory = new KeyTemplateFactory(3);
        RAW_KEY_TEMPLATE = new KeyTemplateHolder2(typeInfo, templateFactory);
    }

    /**
     * Maps each prefix kind to a constant, for example TINK to ONE and RAW to THREE. Any other
     * value falls to the default and raises a GeneralSecurityException naming it.
     */
    public static OwnerKey toProtoOutputPrefix(OutputPrefixType prefixType) throws GeneralSecurityException {
        switch (prefixType) {
            case RAW:
                return OwnerKey.THREE;
            case TINK:
                return OwnerKey.ONE;
            case LEGACY:
                return OwnerKey.TWO;
            case CRUNCHY:
                return OwnerKey.FOUR;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getName());
        }
    }
}
