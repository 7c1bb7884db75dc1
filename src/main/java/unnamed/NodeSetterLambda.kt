/*
 * Packs many two-argument callbacks into one class, and the selector fixed for each shared
 * instance picks the branch that invoke runs. Selectors 0 to 9 cast the first argument to a
 * Compose layout node, fetch its interop view holder through InteropViewNodes.requireHolder and
 * set one property on it. Selectors 26 to 28 update the node itself; 28 also reapplies density,
 * layout direction and view configuration from a composition local map and invalidates local
 * consumers in the node's modifier chain. Selectors 13 to 24 are composable content blocks and
 * only 22 draws anything, 10 to 12 are small helpers, and any other selector compares its two
 * arguments.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.saveable.SaverScope
import com.google.android.gms.maps.model.CameraPosition
import com.ralletix.spareroomuk.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Two-argument lambdas chosen by [selector]: setters applied to Compose nodes and their
 * interop views, composable content blocks and a few small helpers.
 */
class NodeSetterLambda(arity: Int, val selector: Int) : LambdaBase(arity),
    Function2<Any?, Any?, Any?> {
    /**
     * Casts to function types such as (View) -> Unit only check for a function object because
     * generic parameters are erased, so a lambda of the wrong shape fails only when the holder
     * later calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts its arguments, so a wrong type throws ClassCastException; selector 29
        // and any unlisted value fall to the equality branch and return a Boolean rather than
        // Unit.
        when (selector) {
            0 -> {
                p1 as androidx.compose.ui.node.a
                p2 as (View) -> Unit
                InteropViewNodes.requireHolder(p1).resetBlock = p2
                return Unit
            }

            1 -> {
                p1 as androidx.compose.ui.node.a
                p2 as (View) -> Unit
                InteropViewNodes.requireHolder(p1).updateBlock = p2
                return Unit
            }

            2 -> {
                p1 as androidx.compose.ui.node.a
                p2 as (View) -> Unit
                InteropViewNodes.requireHolder(p1).releaseBlock = p2
                return Unit
            }

            // Selectors 3 and 4 assign the same updateBlock and releaseBlock fields as selectors 1
            // and 2.
            3 -> {
                p1 as androidx.compose.ui.node.a
                p2 as (View) -> Unit
                InteropViewNodes.requireHolder(p1).updateBlock = p2
                return Unit
            }

            4 -> {
                p1 as androidx.compose.ui.node.a
                p2 as (View) -> Unit
                InteropViewNodes.requireHolder(p1).releaseBlock = p2
                return Unit
            }

            5 -> {
                p1 as androidx.compose.ui.node.a
                p2 as Modifier
                InteropViewNodes.requireHolder(p1).modifier = p2
                return Unit
            }

            6 -> {
                p1 as androidx.compose.ui.node.a
                p2 as Density
                InteropViewNodes.requireHolder(p1).density = p2
                return Unit
            }

            7 -> {
                p1 as androidx.compose.ui.node.a
                p2 as LifecycleOwner
                InteropViewNodes.requireHolder(p1).lifecycleOwner = p2
                return Unit
            }

            8 -> {
                p1 as androidx.compose.ui.node.a
                p2 as SavedStateRegistryOwner
                InteropViewNodes.requireHolder(p1).savedStateRegistryOwner = p2
                return Unit
            }

            9 -> {
                p1 as androidx.compose.ui.node.a
                p2 as LayoutDirection
                // The holder is used here as a plain View, so its layout direction can be set
                // directly.
                val view: View = InteropViewNodes.requireHolder(p1)
                // LayoutDirection is mapped by ordinal: Ltr (0) becomes View.LAYOUT_DIRECTION_LTR
                // (0) and Rtl (1) becomes View.LAYOUT_DIRECTION_RTL (1); any further enum entry
                // would throw NoWhenBranchMatchedException.
                view.layoutDirection =
                    when (p2.ordinal) {
                        0 -> 0
                        1 -> 1
                        else -> throw NoWhenBranchMatchedException()
                    }
                return Unit
            }

            10 -> {
                // With Ltr the factor is 1 + -1 = 0, so the result is 0. With Rtl, -1.0f * -1
                // gives 1, so the factor is 2, and p1 = 101 yields 2 * 50.5 = 101. Halving and
                // then doubling returns an odd size whole.
                p1 as Int
                p2 as LayoutDirection
                // start alignment: no offset for Ltr, the full size otherwise
                return Rounding.roundToInt(
                    (1 + (if (p2 != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (p1 / 2.0f)
                )
            }

            11 -> {
                p1 as SaverScope
                p2 as Job2
                // Only p2 contributes: the saved value is its positionState's current value, cast
                // so that any non-CameraPosition throws.
                return p2.positionState.value as CameraPosition
            }

            12 -> {
                p1 as String
                p2 as SuspendingAction
                // An empty p1 yields p2's text alone; for example p1 "" and p2 printing "B" give
                // "B", while p1 "A" gives "A, B".
                return if (p1.isEmpty()) p2.toString() else "${p1}, ${p2}"
            }

            13 -> {
                p1 as Composer
                p2 as Int
                // This follows the Compose content-lambda pattern: when p2's change flags under
                // the mask equal 2 and the composer reports it may skip, the group is skipped.
                // Otherwise the body runs, and here it is empty and emits nothing. Selectors 13 to
                // 24, except 22, differ only in the mask, 0xb or 3.
                if ((p2 and 0xb) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                p1 as Composer
                p2 as Int
                // Mask 3 keeps only the two lowest flag bits, while 0xb also keeps bit 3. For
                // example, p2 = 10 gives 10 and 3 = 2, which skips here, but 10 and 0xb = 10,
                // which would not.
                if ((p2 and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 0xb) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 0xb) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 0xb) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 3) == 2 && p1.getSkipping()) {
                    // Skipping is decided before any icon work, so a skipped group neither builds
                    // the icon nor reads composition locals.
                    p1.skipToGroupEnd()
                } else {
                    // the close icon vector is built once and cached
                    var closeIcon = CloseIconCache.closeIcon
                    if (closeIcon == null) {
                        val builder = VectorImageBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorPaths.emptyPath
                        val fill = SolidColor(ColorDefaults.black)
                        val pathBuilder = PathBuilder()
                        val pathNodes = pathBuilder.nodes
                        // The path starts at (19, 6.41) and passes eleven more corner points
                        // before closing, staying within 5 to 19 on both axes and tracing an X
                        // that is symmetric about (12, 12).
                        pathNodes.add(PathMoveTo(19.0f, 6.41f))
                        pathBuilder.lineTo(17.59f, 5.0f)
                        pathBuilder.lineTo(12.0f, 10.59f)
                        pathBuilder.lineTo(6.41f, 5.0f)
                        pathBuilder.lineTo(5.0f, 6.41f)
                        pathBuilder.lineTo(10.59f, 12.0f)
                        pathBuilder.lineTo(5.0f, 17.59f)
                        pathBuilder.lineTo(6.41f, 19.0f)
                        pathBuilder.lineTo(12.0f, 13.41f)
                        pathBuilder.lineTo(17.59f, 19.0f)
                        pathBuilder.lineTo(19.0f, 17.59f)
                        pathBuilder.lineTo(13.41f, 12.0f)
                        pathNodes.add(PathClose.instance)
                        // The path node, filled with solid black, is added to the children of the
                        // group that ListHelpers.elementFromEnd(1, ...) takes from builder.groups.
                        builder.ensureNotConsumed()
                        (ListHelpers.elementFromEnd(1, builder.groups) as VectorGroupParams).children
                            .add(VectorPathNode("", pathNodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f))
                        closeIcon = builder.build()
                        CloseIconCache.closeIcon = closeIcon
                    }
                    // The configuration local is read and its value discarded before the context
                    // local is read for resources.
                    p1.consume(AndroidLocals.localConfiguration)
                    // The content description is the m3c_snackbar_dismiss string taken from the
                    // current context's resources.
                    IconComposables.icon(
                        closeIcon,
                        (p1.consume(AndroidLocals.localContext) as Context).resources.getString(R.string.m3c_snackbar_dismiss),
                        null,
                        0L,
                        p1,
                        0,
                        12,
                    )
                }
                return Unit
            }

            23 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 0xb) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                p1 as Composer
                p2 as Int
                if ((p2 and 0xb) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                // It accepts a node and an Int and changes nothing.
                p1 as UiNode
                p2 as Int
                return Unit
            }

            26 -> {
                p1 as UiNode
                p2 as MeasurePolicy
                (p1 as androidx.compose.ui.node.a).W(p2)
                return Unit
            }

            27 -> {
                p1 as UiNode
                p2 as Modifier
                (p1 as androidx.compose.ui.node.a).X(p2)
                return Unit
            }

            28 -> {
                p1 as UiNode
                p2 as Lambda
                // p2 is stored on the node and then serves as the map from which density, layout
                // direction and view configuration are read; anything other than a
                // PersistentLocalMap makes the cast throw.
                val node = p1 as androidx.compose.ui.node.a
                node.w0 = p2
                val densityKey: LocalKey = CompositionLocals.density
                val localMap = p2 as PersistentLocalMap
                // Density is applied on every call, whether or not it changed.
                node.U(LocalMapReader.read(localMap, densityKey) as Density)
                val direction = LocalMapReader.read(localMap, CompositionLocals.layoutDirection) as LayoutDirection
                // The layout-direction block runs only when the direction differs, so repeated
                // calls with the same locals skip it; the parent may be null, in which case its
                // call is skipped.
                if (node.u0 != direction) {
                    node.u0 = direction
                    node.z()
                    val parent = node.q()
                    parent?.x()
                    node.y()
                }
                node.Y(LocalMapReader.read(localMap, CompositionLocals.viewConfiguration) as ViewConfig)
                // notify every attached node that consumes composition locals (kind bit 0x8000)
                val head = node.y0.X as ModifierNode
                // If the head's childKindSet lacks bit 0x8000, the whole walk is skipped.
                if ((head.childKindSet and 0x8000) != 0) {
                    var current: ModifierNode? = head
                    // The walk follows child links, handles each node whose own kindSet has the
                    // bit, and stops once a node's childKindSet lacks it, leaving later nodes
                    // untouched.
                    while (current != null) {
                        if ((current.kindSet and 0x8000) != 0) {
                            var candidate: ModifierNode? = current
                            var stack: GrowableVector? = null
                            while (candidate != null) {
                                // An attached consumer is invalidated at once; a detached one is
                                // only marked with pendingInvalidation.
                                if (candidate is LocalConsumerNode) {
                                    val target = candidate.node
                                    if (target.isAttached) {
                                        NodeInvalidator.autoInvalidateUpdatedNode(target)
                                    } else {
                                        target.pendingInvalidation = true
                                    }
                                } else if ((candidate.kindSet and 0x8000) != 0 && candidate is DelegatingNode) {
                                    // For a delegating node, its delegates are scanned through
                                    // child links and each one with the bit is counted.
                                    var delegate = candidate.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        // On the first match the delegate becomes the next
                                        // candidate and no stack is created. From the second match
                                        // on, the earlier candidate and every further match go
                                        // onto a stack sized 16. For example, delegates A, B and C
                                        // with only A and C matching leave A and C stacked and
                                        // candidate null.
                                        if ((delegate.kindSet and 0x8000) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // Exactly one match continues the inner loop with that
                                    // delegate; zero or several matches fall through so the next
                                    // node comes from the stack.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // This step is also reached after a consumer or a non-delegating
                                // node, and the inner loop ends once the pop leaves candidate
                                // null.
                                candidate = NodeTraversal.pop(stack)
                            }
                        }
                        if ((current.childKindSet and 0x8000) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
                return Unit
            }

            else -> return p1 == p2
        }
    }

    /**
     * Each shared instance fixes one selector, and only the selector sets behaviour; several
     * content instances differ only in their skip mask.
     */
    companion object {
        @JvmField val resetBlockSetter = NodeSetterLambda(arity = 2, selector = 0)
        @JvmField val updateBlockSetter = NodeSetterLambda(arity = 2, selector = 1)
        @JvmField val releaseBlockSetter = NodeSetterLambda(arity = 2, selector = 2)
        @JvmField val layoutUpdateBlockSetter = NodeSetterLambda(arity = 2, selector = 3)
        @JvmField val layoutReleaseBlockSetter = NodeSetterLambda(arity = 2, selector = 4)
        @JvmField val modifierSetter = NodeSetterLambda(arity = 2, selector = 5)
        @JvmField val densitySetter = NodeSetterLambda(arity = 2, selector = 6)
        @JvmField val lifecycleOwnerSetter = NodeSetterLambda(arity = 2, selector = 7)
        @JvmField val savedStateOwnerSetter = NodeSetterLambda(arity = 2, selector = 8)
        @JvmField val layoutDirectionSetter = NodeSetterLambda(arity = 2, selector = 9)
        @JvmField val rtlOffsetCalculator = NodeSetterLambda(arity = 2, selector = 10)
        @JvmField val cameraPositionSaver = NodeSetterLambda(arity = 2, selector = 11)
        @JvmField val textJoiner = NodeSetterLambda(arity = 2, selector = 12)
        @JvmField val rowContent = NodeSetterLambda(arity = 2, selector = 13)
        @JvmField val columnContent = NodeSetterLambda(arity = 2, selector = 14)
        @JvmField val boxContent = NodeSetterLambda(arity = 2, selector = 15)
        @JvmField val textContent = NodeSetterLambda(arity = 2, selector = 16)
        @JvmField val iconContent = NodeSetterLambda(arity = 2, selector = 17)
        @JvmField val surfaceContent = NodeSetterLambda(arity = 2, selector = 18)
        @JvmField val cardContent = NodeSetterLambda(arity = 2, selector = 19)
        @JvmField val buttonContent = NodeSetterLambda(arity = 2, selector = 20)
        @JvmField val chipContent = NodeSetterLambda(arity = 2, selector = 21)
        @JvmField val snackbarContent = NodeSetterLambda(arity = 2, selector = 22)
        @JvmField val dialogContent = NodeSetterLambda(arity = 2, selector = 23)
        @JvmField val sheetContent = NodeSetterLambda(arity = 2, selector = 24)
        @JvmField val noopApply = NodeSetterLambda(arity = 2, selector = 25)
        @JvmField val measurePolicySetter = NodeSetterLambda(arity = 2, selector = 26)
        @JvmField val modifierApplier = NodeSetterLambda(arity = 2, selector = 27)
        @JvmField val nodeUpdater = NodeSetterLambda(arity = 2, selector = 28)
        @JvmField val defaultEquality = NodeSetterLambda(arity = 2, selector = 29)
    }
}
