/*
 * Protobuf-lite message with an int version (field 1) and a Bytes payload (field 3). The payload
 * defaults to Bytes.EMPTY. The static clear and set helpers change a given instance in place.
 * parseFrom and newBuilder both start from DEFAULT_INSTANCE, which the static initializer creates
 * and registers with GeneratedMessageLite. That registration has to happen before any parsing or
 * building. k answers the library's internal requests by an ordinal code, returning the schema, a
 * new instance, a builder, the default instance or a shared parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyValueProto extends GeneratedMessageLite {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public final int getVersion() {
        return version_;
    }

    public static void clearVersion(KeyValueProto proto) {
        // Zero is the field's default value.
        proto.version_ = 0;
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private Bytes keyValue_ = Bytes.EMPTY;

    public final Bytes getKeyValue() {
        return keyValue_;
    }

    public static void setKeyValue(KeyValueProto proto, LiteralBytes value) {
        proto.keyValue_ = value;
    }

    public static KeyValueProto parseFrom(
            Bytes data, ExtensionLookup extensionRegistry)
            throws InvalidProtocolBufferException {
        // Parses against the registered default instance, so the static block must already have
        // run; malformed data throws InvalidProtocolBufferException.
        return (KeyValueProto) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueProtoBuilder newBuilder() {
        return (KeyValueProtoBuilder) DEFAULT_INSTANCE.j();
    }

    private static volatile MessageParser PARSER;

    private static final KeyValueProto DEFAULT_INSTANCE;

    @Override
    public final Object k(int method) {
        // The ordinal selects which object the library asked for; any code outside 0 to 6 throws
        // UnsupportedOperationException.
        switch (EnumCodec.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // These names are matched by string against the declared fields, so renaming
                // version_ or keyValue_ without updating this array breaks parsing.
                Object[] fields = new Object[]{"version_", "keyValue_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new KeyValueProto();
            case 4:
                return new KeyValueProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking creates the parser at most once. PARSER is volatile so
                // other threads see the fully built parser once it is published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ShimInitializer();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs on class load, so DEFAULT_INSTANCE is set before k, parseFrom or newBuilder can
        // read it.
        KeyValueProto defaultInstance = new KeyValueProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyValueProto.class, defaultInstance);
    }
}
