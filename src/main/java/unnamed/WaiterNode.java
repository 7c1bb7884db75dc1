package unnamed;

public final class WaiterNode {
   /**
    * The sentinel uses the int constructor, so no thread is registered for it.
    */
   public static final WaiterNode sentinel = new WaiterNode(0);
   public volatile Thread thread;
   public volatile WaiterNode nextNode;

   public WaiterNode() {
      u2.X.T(this, Thread.currentThread());
   }

   // Builds a node without registering the current thread.
   public WaiterNode(int unused) {
   }
}
