/*
 * Protobuf message builder around a given default instance. getDefaultInstanceForType returns that
 * instance, and clone returns the result of copyBuilder.
 */
package unnamed;

public final class ProtoBuilderWrapper extends MessageBuilder implements MessageTemplate {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public ProtoBuilderWrapper(com.google.crypto.tink.shaded.protobuf.d defaultInstanceForType) {
        super(defaultInstanceForType);
    }
}
