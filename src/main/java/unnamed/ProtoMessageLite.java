/*
 * Wraps a shaded protobuf message through its base class. getMessage returns the inherited message
 * field, and clone delegates to copy.
 */
package unnamed;

public final class ProtoMessageLite extends BaseProtoMessage implements ProtoMarker {
   public ProtoMessageLite(com.google.crypto.tink.shaded.protobuf.d message) {
      super(message);
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.d getMessage() {
      return message;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }
}
