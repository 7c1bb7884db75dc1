/*
 * Protobuf-lite key message with three fields: an int version (field 1), the key bytes (field 2)
 * and params (field 3). A default instance made at class load is used by newBuilder, parseFrom and
 * the k dispatch. The runtime calls k with an operation code to get init state, schema info, new
 * instances, a builder, the default instance or a lazily created shared parser. The static setters
 * write fields in place.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyMessage
extends GeneratedMessageLite {
    /**
     * Prototype created once in the static block; newBuilder, parseFrom and k all start from it.
     */
    private static final KeyMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * volatile so the double-checked creation in k publishes the parser to other threads.
     */
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as Bytes.EMPTY, so an unset key reads as empty bytes, not null.
     */
    private Bytes keyValue_ = Bytes.EMPTY;
    private KeyParams params_;
    private int version_;

    static {
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageLite.w(KeyMessage.class, keyMessage);
    }

    public static void clearVersion(KeyMessage keyMessage) {
        // Resets version to 0, the same value an unset int field reads as.
        keyMessage.version_ = 0;
    }

    public static void setKeyValue(KeyMessage keyMessage, ByteSource byteSource) {
        keyMessage.keyValue_ = byteSource;
    }

    public static void setParams(KeyMessage keyMessage, KeyParams keyParams) {
        // getClass() throws NullPointerException on null params before the field is written.
        keyParams.getClass();
        keyMessage.params_ = keyParams;
    }

    public static ProtoBuilderWrapper newBuilder() {
        return (ProtoBuilderWrapper)DEFAULT_INSTANCE.j();
    }

    public static KeyMessage parseFrom(Bytes byteString, ExtensionRegistryHolder extensionRegistryHolder) throws InvalidProtocolBufferException {
        return (KeyMessage)GeneratedMessageLite.u(DEFAULT_INSTANCE, byteString, extensionRegistryHolder);
    }

    public final Bytes getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params field reads as the shared KeyParams default instance, so this getter
        // never returns null.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object k(int method) {
        // mapMethod turns the runtime's code into one of the cases below; any other result throws
        // UnsupportedOperationException.
        switch (StringUtils2.mapMethod(method)) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field names are resolved reflectively by the message schema
                Object[] fieldNames = new Object[]{"version_", "keyValue_", "params_"};
                KeyMessage keyMessage = DEFAULT_INSTANCE;
                // Schema info is built against the default instance, with the field names in
                // field-number order 1, 2, 3.
                return new MessageInfo(keyMessage, "", fieldNames);
            }
            case 3: {
                // A fresh, empty message for the runtime to fill.
                return new KeyMessage();
            }
            case 4: {
                return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking: the unlocked read skips the lock once a parser exists, and
            // the re-read inside the lock makes sure racing threads create only one parser.
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ShimInitializer();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
