package unnamed;

/**
 * The outcome of a finished background task: its value, or the error it failed with.
 */
public final class TaskResult {
   public final Object value;
   public final Throwable error;

   public TaskResult(Object value, Throwable error) {
      this.value = value;
      this.error = error;
   }

   public boolean isSuccessful() {
      return error == null;
   }
}
