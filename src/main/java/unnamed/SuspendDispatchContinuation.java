/*
 * Continuation frame for buildMessageItems that keeps two ItemList values across suspension. On
 * resumption it stores the result, sets the sign bit of label and re-enters buildMessageItems with
 * this frame.
 */
package unnamed;

public final class SuspendDispatchContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public ItemList savedState;
   public ItemList savedValue;
   public final ConversationScreenBuilder builder;

   public SuspendDispatchContinuation(ConversationScreenBuilder builder, Continuation completion) {
      super(completion);
      this.builder = builder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.builder.buildMessageItems(null, this);
   }
}
