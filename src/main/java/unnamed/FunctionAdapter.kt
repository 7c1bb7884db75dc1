/*
 * Adapts a no-argument function into a one-argument function, and caseIndex chooses what a call
 * does. Some cases run the function only for its side effect and return Unit, while others return
 * a value cast or derived from its result.
 */
package unnamed

internal class FunctionAdapter(
  private val function: () -> Any?,
  val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(param0: Any?): Any? {
    when (caseIndex) {
      0 -> {
        function()
        return Unit
      }
      1 -> {
        // Returns the first i below items.c() where items.d(i) equals param0. Returns -1 if there
        // is no match, including when items.c() is zero.
        val items = function() as CW0
        val count = items.c()
        for (i in 0 until count) {
          if (items.d(i) == param0) {
            return i
          }
        }
        return -1
      }
      2 -> {
        val receiver = (param0 as jY1)
        val rangeInfo = CB1((function() as Number).toFloat(), IQ(0.0f, 1.0f))
        TrackerHolder.d.a(receiver, rangeInfo)
        return Unit
      }
      3 -> {
        function()
        return Unit
      }
      4 -> {
        function()
        return Unit
      }
      5 -> {
        return function() as Le1
      }
      else -> {
        return function() as Le1
      }
    }
  }
}
