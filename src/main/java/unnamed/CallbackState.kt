/*
 * Holds a callback as modifier state, with equality and hashing both decided by the callback
 * alone.
 */
package unnamed

private class CallbackState<R>(val callback: (R) -> Unit) : ModifierState<Any?>(5, SharedLambdas.callbackStateDefault), SuspendingAction {
  var packedRange = PackedInts.pack(Int.MIN_VALUE, Int.MIN_VALUE)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return if (other !is CallbackState<*>) false
    else callback == other.callback
  }

  override fun hashCode() = callback.hashCode()
}
