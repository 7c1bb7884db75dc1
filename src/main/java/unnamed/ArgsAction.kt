/*
 * A UI action that carries its ActionArgs as a read-only property.
 */
package unnamed

class ArgsAction(
    val args: ActionArgs
) : UiAction
