/*
 * Holds navigation options whose pop-up-to id and animations all start at -1. The four animations
 * are filled from a builder lambda.
 */
package unnamed

class AnimSpecBuilder {
    var isDirty: Boolean = false
    var isSkipped: Boolean = false
    var isVisible: Boolean = false
    val spec: NavOptionsSpec
    var index: Int

    init {
        // -1 marks each value as not set
        val options = NavOptionsSpec()
        options.popUpToId = -1
        options.enterAnim = -1
        options.exitAnim = -1
        options.popEnterAnim = -1
        options.popExitAnim = -1
        spec = options
        index = -1
    }

    /**
     * Each call resets all four animations to -1 first, so any the lambda leaves unset replace
     * earlier values with -1.
     */
    fun configure(animBuilder: (AnimSpec) -> Unit) {
        val anim = AnimSpec()
        anim.enter = -1
        anim.exit = -1
        anim.popEnter = -1
        anim.popExit = -1
        animBuilder(anim)
        spec.enterAnim = anim.enter
        spec.exitAnim = anim.exit
        spec.popEnterAnim = anim.popEnter
        spec.popExitAnim = anim.popExit
    }
}
