/*
 * A single two-argument function whose behaviour is picked by kind; each companion instance fixes
 * one kind from 0 to 8, all with arity 2. Each branch casts both arguments to the types it needs,
 * so arguments of the wrong types throw ClassCastException. The kinds merge accessibility actions,
 * pick the first non-null value, complete an update message's ack exceptionally, answer intrinsic
 * size queries, build a value from a selection holder and copy a view's matrix.
 */
package unnamed

import android.graphics.Matrix
import android.view.View
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.semantics.AccessibilityAction
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function2

class SwitchFunction2(
    arity: Int,
    val kind: Int
) : LambdaBase(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val current = first as AccessibilityAction<*>?
                val fallback = second as AccessibilityAction<*>
                // Each field falls back separately: a current action with a null label and action
                // A, merged with a fallback labelled "Open", gives ("Open", A); a null current
                // takes both fields from the fallback.
                val label = current?.label ?: fallback.label
                val action = current?.action ?: fallback.action
                return AccessibilityAction(label, action)
            }
            1 -> return first ?: second
            2 -> {
                val msg = first as StoreMessage
                val cause = second as Throwable?
                if (msg is UpdateMessage) {
                    val ack = msg.ack
                    // Without a cause the ack still fails, with a CancellationException; messages
                    // other than UpdateMessage are left untouched and Unit is returned.
                    val failure = cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    ack.completeExceptionally(failure)
                }
                return Unit
            }
            // Kinds 3 to 6 accept the extent as any Number and truncate it, so 12.9 becomes 12.
            3 -> return (first as IntrinsicMeasurable).maxIntrinsicHeight((second as Number).toInt())
            4 -> return (first as IntrinsicMeasurable).maxIntrinsicWidth((second as Number).toInt())
            5 -> return (first as IntrinsicMeasurable).minIntrinsicHeight((second as Number).toInt())
            6 -> return (first as IntrinsicMeasurable).minIntrinsicWidth((second as Number).toInt())
            7 -> {
                val scope = first as SaverScope<SelectionOption>
                val holder = second as SelectionHolder<SelectionOption>
                // Passes the holder's current source and whether its orientation equals
                // LayoutOrientation.Vertical.
                return ArrayUtils2.forOrientation(holder.source.current(), (holder.orientation.value as LayoutOrientation) == LayoutOrientation.Vertical)
            }
            else -> {
                // Kind 8 and any unlisted kind copy the view's matrix into the given Matrix.
                val view = first as View
                (second as Matrix).set(view.matrix)
                return Unit
            }
        }
    }

    companion object {
        /**
         * Each constant's kind, not its name, decides which branch of invoke runs; kind 0 here
         * merges accessibility actions.
         */
        val MERGE_DATA: SwitchFunction2 = SwitchFunction2(2, 0)
        val MERGE_MESSAGE: SwitchFunction2 = SwitchFunction2(2, 1)
        val MERGE_ERROR: SwitchFunction2 = SwitchFunction2(2, 2)
        val MERGE_SEMANTICS: SwitchFunction2 = SwitchFunction2(2, 3)
        val MERGE_MATRIX: SwitchFunction2 = SwitchFunction2(2, 4)
        val MERGE_HINT: SwitchFunction2 = SwitchFunction2(2, 5)
        val MERGE_ALPHA: SwitchFunction2 = SwitchFunction2(2, 6)
        val MERGE_SIZE: SwitchFunction2 = SwitchFunction2(2, 7)
        val MERGE_BOUNDS: SwitchFunction2 = SwitchFunction2(2, 8)
    }
}
