/*
 * Packs thirty one-argument lambdas into one Function1 class. Each companion constant fixes a
 * selector, and invoke casts the argument to the type that branch expects before running it. The
 * branches cover drawing with a clip, tagging pointer events, converting between Size and a packed
 * Duration, replacing a corrupt DataStore file with empty preferences, and building text-deletion
 * commands from a cursor position. An argument of the wrong type fails with ClassCastException,
 * and any selector above 28 takes the final branch.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.datastore.core.CorruptionException
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.input.pointer.PointerEvent
import com.stripe.android.model.ShippingMethod

/** Single-argument function whose behaviour is chosen by [selector]. */
class SwitchFunction(arity: Int, val selector: Int) :
    LambdaBase(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Branches 0, 3, 5, 9, 19, 20, 21, 22 and 25 only cast the argument and return Unit,
            // so their only effect is a possible ClassCastException.
            0 -> {
                val state = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                Unit
            }

            1 -> {
                val view = p1 as HostView
                // A view that is not attached is left untouched, and Unit is returned in both
                // cases.
                if (view.isAttachedToWindow) {
                    view.refresh()
                }
                Unit
            }

            2 -> {
                val context = p1 as Context
                ContextDefaults.DEFAULT
            }

            3 -> {
                val event = p1 as PointerEvent
                Unit
            }

            4 -> {
                val event = p1 as PointerEvent
                val value = ScrollAnimation.DEFAULT
                val properties = Style.properties
                val key = Tracker.animationKey
                val property = Style.properties[1]
                // Stores ScrollAnimation.DEFAULT on the event under Tracker.animationKey. Branch
                // 24 does the same with Tracker.flagKey and true.
                key.set(event, value)
                Unit
            }

            5 -> {
                val event = p1 as PointerEvent
                Unit
            }

            6 -> {
                val scope = p1 as DelegatingDrawScope
                val drawContext = scope.drawContext
                val savedSize = drawContext.size
                // The save and restore calls confine the clip to drawContent. The size is written
                // back afterwards so that later drawing sees the original size.
                drawContext.canvas.save()
                // The left edge is the negated largest float, the top is 0, and the right and
                // bottom are Float.MAX_VALUE. As a result, only content drawn above y = 0 is cut
                // off.
                drawContext.transform.clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, ClipOp.Intersect)
                scope.drawContent()
                drawContext.canvas.restore()
                drawContext.size = savedSize
                Unit
            }

            7 -> {
                val item = p1 as TextItem
                item.toString()
            }

            8 -> {
                val entry = p1 as EntryItem
                val config = LabelVisitor.DEFAULT
                ValueFormatter.format(entry.value)
            }

            9 -> {
                val event = p1 as ChangeEvent
                Unit
            }

            // Wraps the map in a MapHolder. Branches 12 and 16 likewise wrap a number after toInt
            // or toLong, so 3.9 becomes 3.
            10 -> {
                val map = p1 as Map<*, *>
                MapHolder(map) as Any
            }

            11 -> {
                // Returns the argument unchanged, including null.
                p1
            }

            12 -> {
                val intValue = (p1 as Number).toInt()
                IntHolder(intValue) as Any
            }

            13 -> {
                // Returns true when BitFlags.matches reports no match for 2 in the flags.
                val bit = BitFlags.matches((p1 as Settings2).flags, 2)
                !bit as Any
            }

            14 -> {
                val packed = (p1 as Duration).packed
                // An unspecified packed value maps to Size.Unspecified instead of being split into
                // two floats. Branch 15 does the reverse and packs width and height into a
                // Duration.
                val size = if (ComposeViewHelper.isSpecified(packed)) {
                    Size(Duration.first(packed), Duration.second(packed))
                } else Size.Unspecified
                size as Any
            }

            15 -> {
                val size = p1 as Size
                val duration = Duration(ComposeViewHelper.pack(size.width, size.height))
                duration as Any
            }

            16 -> {
                val longValue = (p1 as Number).toLong()
                PlaybackController(longValue)
            }

            // Branches 17 and 18 are identical. From API 33 they use Process.myProcessName. Below
            // API 28, or when Application.getProcessName returns null, they call
            // BitUtils.handleMissingProcessName. Either way they return empty preferences in place
            // of the corrupt data.
            17 -> {
                val ex = p1 as CorruptionException
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 33) {
                    val processName: String = Process.myProcessName()
                } else if (sdkInt < 28 || Application.getProcessName() == null) {
                    BitUtils.handleMissingProcessName()
                }
                androidx.datastore.preferences.core.emptyPreferences() as Any
            }

            18 -> {
                val ex = p1 as CorruptionException
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 33) {
                    val processName: String = Process.myProcessName()
                } else if (sdkInt < 28 || Application.getProcessName() == null) {
                    BitUtils.handleMissingProcessName()
                }
                androidx.datastore.preferences.core.emptyPreferences() as Any
            }

            19 -> {
                val record = p1 as ShippingMethod
                Unit
            }

            20 -> {
                val holder = p1 as BitSetHolder
                Unit
            }

            21 -> {
                val holder = p1 as BitSetHolder
                Unit
            }

            22 -> {
                val event = p1 as ChangeEvent
                Unit
            }

            23 -> {
                val name = p1 as String
                val property = System.getProperty(name)
                // An unset system property yields an empty string instead of null.
                property ?: ""
            }

            24 -> {
                val event = p1 as PointerEvent
                val properties = Style.properties
                val key = Tracker.flagKey
                val property = Style.properties[5]
                key.set(event, true)
                Unit
            }

            25 -> {
                val argument = p1 as CallbackValue
                Unit
            }

            26 -> {
                val state = p1 as MatchState
                val selection = state.selection
                val none = TextRange.Zero
                // The low 32 bits of selection hold the cursor. The delta is the distance back to
                // the previous boundary; for example, a cursor at 10 with the boundary at 7 gives
                // DeleteSurroundingTextCommand(3, 0).
                val value = (selection and 0xffffffffL).toInt() -
                    ComposeViewHelper.previousBoundary((selection and 0xffffffffL).toInt(), state.buffer.text)
                DeleteSurroundingTextCommand(value, 0) as Any
            }

            27 -> {
                val state = p1 as MatchState
                val text = state.buffer.text
                val selection = state.selection
                val none = TextRange.Zero
                val value = ComposeViewHelper.nextBoundary((selection and 0xffffffffL).toInt(), text)
                // A nextBoundary result of -1 means no boundary was found, and then null is
                // returned. Otherwise the delta is the distance forward from the cursor; for
                // example, a cursor at 4 with the boundary at 9 gives DeleteSurroundingTextCommand(0, 5).
                if (value == -1) null else DeleteSurroundingTextCommand(0, value - (state.selection and 0xffffffffL).toInt())
            }

            28 -> {
                val state = p1 as MatchState
                val mStart = state.start()
                // A null start gives null. Otherwise the command deletes from the start to the
                // cursor, so a cursor at 12 with start 8 gives DeleteSurroundingTextCommand(4, 0).
                if (mStart == null) null else {
                    val intValue = mStart.toInt()
                    val selection = state.selection
                    val none = TextRange.Zero
                    DeleteSurroundingTextCommand((selection and 0xffffffffL).toInt() - intValue, 0)
                }
            }

            else -> {
                val state = p1 as MatchState
                val mEnd = state.end()
                // A null end gives null. Otherwise the command deletes forward to the end, so a
                // cursor at 12 with end 15 gives DeleteSurroundingTextCommand(0, 3).
                if (mEnd == null) null else {
                    val intValue = mEnd.toInt()
                    val selection = state.selection
                    val none = TextRange.Zero
                    DeleteSurroundingTextCommand(0, intValue - (selection and 0xffffffffL).toInt())
                }
            }
        }
    }

    /**
     * Each constant fixes one selector, so FUNC_n runs branch n and FUNC_29 runs the final else
     * branch. All constants are created with arity 1.
     */
    companion object {
        @JvmField
        val FUNC_0 = SwitchFunction(1, 0)

        @JvmField
        val FUNC_1 = SwitchFunction(1, 1)

        @JvmField
        val FUNC_2 = SwitchFunction(1, 2)

        @JvmField
        val FUNC_3 = SwitchFunction(1, 3)

        @JvmField
        val FUNC_4 = SwitchFunction(1, 4)

        @JvmField
        val FUNC_5 = SwitchFunction(1, 5)

        @JvmField
        val FUNC_6 = SwitchFunction(1, 6)

        @JvmField
        val FUNC_7 = SwitchFunction(1, 7)

        @JvmField
        val FUNC_8 = SwitchFunction(1, 8)

        @JvmField
        val FUNC_9 = SwitchFunction(1, 9)

        @JvmField
        val FUNC_10 = SwitchFunction(1, 10)

        @JvmField
        val FUNC_11 = SwitchFunction(1, 11)

        @JvmField
        val FUNC_12 = SwitchFunction(1, 12)

        @JvmField
        val FUNC_13 = SwitchFunction(1, 13)

        @JvmField
        val FUNC_14 = SwitchFunction(1, 14)

        @JvmField
        val FUNC_15 = SwitchFunction(1, 15)

        @JvmField
        val FUNC_16 = SwitchFunction(1, 16)

        @JvmField
        val FUNC_17 = SwitchFunction(1, 17)

        @JvmField
        val FUNC_18 = SwitchFunction(1, 18)

        @JvmField
        val FUNC_19 = SwitchFunction(1, 19)

        @JvmField
        val FUNC_20 = SwitchFunction(1, 20)

        @JvmField
        val FUNC_21 = SwitchFunction(1, 21)

        @JvmField
        val FUNC_22 = SwitchFunction(1, 22)

        @JvmField
        val FUNC_23 = SwitchFunction(1, 23)

        @JvmField
        val FUNC_24 = SwitchFunction(1, 24)

        @JvmField
        val FUNC_25 = SwitchFunction(1, 25)

        @JvmField
        val FUNC_26 = SwitchFunction(1, 26)

        @JvmField
        val FUNC_27 = SwitchFunction(1, 27)

        @JvmField
        val FUNC_28 = SwitchFunction(1, 28)

        @JvmField
        val FUNC_29 = SwitchFunction(1, 29)
    }
}
