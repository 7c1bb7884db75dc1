/*
 * Builds Lazy holders for the given initializer.
 */
package unnamed

open class LazyFactory {
  public companion object {
    @JvmStatic
    fun create(
        mode: LazyMode,
        initializer: () -> Any?,
    ): Lazy {
      val result: Lazy
      // Chooses by the enum's position: ordinal 0 gives UnsafeLazy, 1 gives PublicationLazy and 2
      // gives SafeLazy.
      when (mode.ordinal) {
        0 -> {
          val unsafeLazy = UnsafeLazy<Any?>(initializer)
          result = unsafeLazy
        }
        1 -> {
          val publicationLazy = PublicationLazy<Any>()
          publicationLazy.initializer = initializer
          val shared2 = SharedHolder.instance
          // The initial value is the shared SharedHolder.instance object, not a result of the
          // initializer.
          publicationLazy.value = shared2
          result = publicationLazy
        }
        2 -> {
          val safeLazy = SafeLazy()
          safeLazy.initializer = initializer
          val shared = SharedHolder.instance
          safeLazy.value = shared
          result = safeLazy
        }
        else -> throw NoWhenBranchMatchedException()
      }
      return result
    }

    /**
     * Gives the same holder as create with a mode of ordinal 0.
     */
    @JvmStatic
    fun createUnsafe(initializer: () -> Any?): Lazy {
      val classObj = UnsafeLazy<Any?>(initializer)
      return classObj
    }
  }
}
