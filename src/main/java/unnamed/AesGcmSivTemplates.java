/*
 * Holds, as static fields built once at class load, the key manager, key type, key format and key
 * template references for AES-GCM-SIV keys.
 */
package unnamed;

public abstract class AesGcmSivTemplates {
    public static final KeyManagerRef keyManager;
    public static final KeyTypeRef keyType;
    public static final KeyFormatRef keyFormat;
    public static final KeyTemplateRef keyTemplate;

    static {
        // The type URL is converted once and reused by both the key type and the key template, so
        // the two always name the same key type.
        var typeUrl = KeyTypeUtil.toBytes("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keyManager = new KeyManagerRef(AesGcmSivKey.class);
        keyType = new KeyTypeRef(typeUrl);
        keyFormat = new KeyFormatRef(AesGcmSivKeyFormat.class);
        keyTemplate = new KeyTemplateRef(typeUrl, new KeyFactory(6));
    }
}
