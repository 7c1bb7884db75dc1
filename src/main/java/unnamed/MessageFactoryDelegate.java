/*
 * Combines several MessageFactory instances behind one MessageFactory. Each call checks the
 * factories in array order with isSupported, and the first one that accepts the class handles
 * messageInfoFor. If none accepts it, messageInfoFor throws UnsupportedOperationException naming
 * the class, and isSupported returns false.
 */
package unnamed;

public final class MessageFactoryDelegate implements MessageFactory {
   /**
    * This must be set before either method is called; when more than one factory supports a type,
    * the earlier entry wins.
    */
   public MessageFactory[] factories;

   @Override
   public final lF1 messageInfoFor(Class messageType) {
      MessageFactory[] factories = this.factories;
      int count = factories.length;

      for(int index = 0; index < count; ++index) {
         MessageFactory factory = factories[index];
         if (factory.isSupported(messageType)) {
            return factory.messageInfoFor(messageType);
         }
      }

      StringBuilder message = new StringBuilder("No factory is available for message type: ");
      message.append(messageType.getName());
      throw new UnsupportedOperationException(message.toString());
   }

   @Override
   public final boolean isSupported(Class messageType) {
      for(MessageFactory factory : this.factories) {
         if (factory.isSupported(messageType)) {
            return true;
         }
      }

      return false;
   }
}
