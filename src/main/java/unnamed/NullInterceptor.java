/*
 * resolve returns null for every request and index.
 */
package unnamed;

public final class NullInterceptor implements Un2 {
   @Override
   public final ResolvedValue resolve(RequestInfo request, int i) {
      return null;
   }
}
