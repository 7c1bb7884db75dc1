/*
 * Builds ProtoMessage values through protobuf-lite's generated builder, starting from the default
 * instance passed in.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of a ProtoMessage.
 */
public final class ProtoBuilder extends GeneratedMessageLite.Builder<ProtoMessage, ProtoBuilder> {
    public ProtoBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
