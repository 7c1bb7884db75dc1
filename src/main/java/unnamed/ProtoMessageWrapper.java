/*
 * ProtoBuilder over a shaded protobuf message. getDefaultInstance returns the inherited
 * defaultInstance, and clone delegates to copy.
 */
package unnamed;

public final class ProtoMessageWrapper extends ProtoBuilder implements ProtoMessageSource {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ProtoMessageWrapper(com.google.crypto.tink.shaded.protobuf.d message) {
        super(message);
    }

}
