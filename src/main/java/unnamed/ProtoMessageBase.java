/*
 * Wraps a shaded protobuf message. getUnknownFields returns the stored defaultMessage, and clone
 * returns copyBuilder().
 */
package unnamed;

public final class ProtoMessageBase extends ProtoBuilderBase implements ProtoMessageView {

   @Override
   public final com.google.crypto.tink.shaded.protobuf.d getUnknownFields() {
      return this.defaultMessage;
   }

   @Override
   public final Object clone() {
      return this.copyBuilder();
   }

   public ProtoMessageBase(com.google.crypto.tink.shaded.protobuf.d message) {
      super(message);
   }
}
