/*
 * Builder subtype that passes the given message straight to GeneratedBuilder.
 */
package unnamed;

public final class ProtoMessageWrapper2 extends GeneratedBuilder {
    public ProtoMessageWrapper2(final com.google.protobuf.a message) {
        super(message);
    }
}
