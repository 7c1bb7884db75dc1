/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose branch is picked by
 * caseIndex at construction. Each instance stores three untyped operands, and invoke casts them
 * and its argument to whatever the chosen branch expects. A mismatched type only fails as a
 * ClassCastException when invoke runs. The branches cover Compose drawing and placement, scroll
 * and drag-and-drop handling, fragment lifecycle forwarding, keyed registration, error draining
 * and image-state dispatch. The secondary constructors fix caseIndex for some branches and reorder
 * their arguments into the operand slots those branches read.
 */
package unnamed

import android.view.DragEvent
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import coil.compose.AsyncImagePainter.State.Loading
import android.view.ViewTreeObserver
import androidx.compose.ui.node.LayoutNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * caseIndex selects the branch in invoke. What firstOperand, secondOperand and thirdOperand mean
 * and which types they are cast to depends entirely on that branch.
 */
class DispatchFunction(
    val caseIndex: Int,
    val firstOperand: Any?,
    val secondOperand: Any?,
    val thirdOperand: Any?,
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Fixes case 16. The error callback becomes firstOperand, details becomes secondOperand, and
     * SwitchFunction2.MERGE_ERROR becomes thirdOperand, which case 16 calls once for each element
     * drained from the buffer.
     */
    constructor(onError: ErrorCallback, details: AdvertDetails) : this(16, onError, details, SwitchFunction2.MERGE_ERROR)

    /**
     * Fixes case 0, placing target in the second slot and layoutNode in the third. This matches
     * case 0, which draws the second operand and takes the owner from the third.
     */
    constructor(holder: ComposeViewParams, layoutNode: LayoutNode, target: ComposeViewParams) :
        this(0, holder, target, layoutNode)

    /**
     * The index comes last here, so operands go in first-to-third order; any index not matched in
     * invoke falls into the else branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, index: Int) : this(index, first, second, third)
    /**
     * Fixes case 7. flag is accepted but not stored, and state becomes thirdOperand.
     */
    constructor(items: ArrayList<*>, selected: PlacementItem?, flag: Boolean, state: MutableState<*>) :
        this(7, items, selected, state)
    /**
     * Dispatches on caseIndex and returns the branch's result, which is Unit for most cases and a
     * Boolean, TraversalResult or handle object for the others. factor, flag and index are scratch
     * values that only some branches change.
     */
    override fun invoke(arg: Any?): Any? {
        // Stays 1.0f unless case 1 flips it, so case 2 can use it as a full-opacity fallback.
        var factor = 1.0f
        var flag = 1
        var index = 0
        when (caseIndex) {
            // Case 0 draws the held view onto the Compose canvas. The holder's drawing flag is
            // true only for the duration of the draw call.
            0 -> {
                val canvas = (arg as DrawScope).drawContext.canvas
                val holder = firstOperand as DelayHolder
                // Visibility 8 is View.GONE, so a gone view is not drawn and drawing is never set.
                if (holder.view.visibility != 8) {
                    holder.drawing = true
                    val owner = (thirdOperand as LayoutNode).owner
                    var androidOwner: AndroidViewOwner? = null
                    if (owner is AndroidViewOwner) {
                        androidOwner = owner
                    }
                    // Without an AndroidViewOwner nothing is drawn, but the drawing flag is still
                    // set and cleared.
                    if (androidOwner != null) {
                        val nativeCanvas = canvas.nativeCanvas
                        androidOwner.androidViewsHandler
                        (secondOperand as DelayHolder).draw(nativeCanvas)
                    }
                    holder.drawing = false
                }
                return Unit
            }

            // Case 1 scrolls by a delta and cancels the animation job when the scroll falls short.
            // For example, with delta 10 and reversed false, factor is -1 and scrollBy gets -10.
            // If scrollBy returns -4, consumed becomes 4; since 4 < 10, the job is cancelled.
            1 -> {
                val floatValue = (arg as Number).toFloat()
                if (!(firstOperand as SnapAnimationController).reversed) {
                    factor = -1.0f
                }

                val scaled = factor * floatValue
                // Multiplying by factor again brings the consumed amount back into the sign
                // convention of the incoming delta, so the two can be compared.
                val consumed = (secondOperand as androidx.compose.foundation.gestures.ScrollScope).scrollBy(scaled) * factor

                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    val exception = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed (" +
                            consumed + " < " + floatValue + ")",
                    )
                    // Fixes the cause as null; Throwable.initCause can only succeed once per
                    // instance.
                    exception.initCause(null)
                    (thirdOperand as kotlinx.coroutines.Job).cancel(exception)
                }
                return Unit
            }

            // Case 2 paints a text field. The selection highlight is drawn first, then the text
            // itself, clipped to the layout bounds when it overflows. Nothing is drawn while
            // state.layout() is null.
            2 -> {
                val drawScope = arg as DrawScope
                val state = firstOperand as ScreenState
                val layoutHolder = state.layout()
                if (layoutHolder != null) {
                    val canvas = drawScope.drawContext.canvas
                    val range = secondOperand as TextFieldValue
                    // A collapsed selection is a bare cursor, so no highlight path is drawn for
                    // it.
                    val collapsed = TextRanges.collapsed(range.selection)
                    val layout = layoutHolder.value
                    if (!collapsed) {
                        val sel = range.selection
                        val start = TextRanges.start(sel)
                        val mapping = thirdOperand as ThemeColors
                        // Both ends of the selection are mapped through ThemeColors.mapOffset
                        // before asking the layout for a path, so the highlight follows the
                        // displayed text rather than the raw offsets.
                        val startOffset = mapping.mapOffset(start)
                        val endOffset = mapping.mapOffset(TextRanges.end(sel))
                        // Equal mapped offsets mean an empty range, so no path is drawn.
                        if (startOffset != endOffset) {
                            canvas.drawPath(layout.pathForRange(startOffset, endOffset), state.paint)
                        }
                    }
                    val overflowed = layout.hasOverflow()
                    val params = layout.params
                    // flag starts at 1 and stays 1 only when the layout overflows and checkFlag
                    // rejects the overflow mode. In that case the text is clipped.
                    if (!overflowed || SaveSearchHighlightFactory.checkFlag(params.overflowMode, 3)) {
                        flag = 0
                    }
                    if (flag != 0) {
                        // size packs width in the high 32 bits and height in the low 32. For
                        // example, 0x0000006400000032 gives width 100 and height 50 for the clip
                        // rectangle.
                        val size = layout.size
                        val clipBounds = AdvertiserTypeMapper.rectOf(
                            CallbackArgs.ORIGIN,
                            JsonUtils.sizeOf((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                        )
                        // Saving before clipping lets both the success path and the failure path
                        // restore the canvas and drop the clip.
                        canvas.save()
                        DrawCommands.clipRect(canvas, clipBounds)
                    }
                    val spanStyle = params.style.spanStyle
                    val decoration = spanStyle.textDecoration
                    val colorStyle = spanStyle.colorStyle
                    // Missing decoration, shadow and draw style fall back to None, None and Fill
                    // before painting.
                    val textDecoration = decoration ?: TextDecoration.None
                    val shadowOrNull = spanStyle.shadow
                    val shadow = shadowOrNull ?: Shadow.None
                    val drawStyleOrNull = spanStyle.drawStyle
                    val drawStyle = drawStyleOrNull ?: androidx.compose.ui.graphics.drawscope.Fill
                    // thrown records a failure from reading the brush or from painting. The
                    // labelled run block exits early after a failure, and the code after it
                    // restores any clip before rethrowing. On success the block restores and
                    // returns straight out of invoke.
                    var thrown: Throwable? = null
                    run l1@{
                        val brush = try {
                            colorStyle.origin
                        } catch (e: Throwable) {
                            thrown = e
                            return@l1
                        }
                        val unspecified = TimingSentinel.NONE
                        try {
                            if (brush != null) {
                                // When colorStyle is the TimingSentinel.NONE sentinel, alpha falls
                                // back to factor, which is still 1.0f in this branch.
                                val alpha = if (colorStyle !== unspecified) colorStyle.alpha else factor
                                ParagraphPainter.paintWithBrush(layout.paragraphs, canvas, brush, alpha, shadow, textDecoration, drawStyle)
                            } else {
                                // Without a brush, the solid colour is used, or Color2.Black when
                                // colorStyle is the sentinel.
                                val color = if (colorStyle !== unspecified) colorStyle.timestampNanos else Color2.Black
                                ParagraphPainter.paintWithColor(layout.paragraphs, canvas, color, shadow, textDecoration, drawStyle)
                            }
                        } catch (e: Throwable) {
                            thrown = e
                            return@l1
                        }
                        if (flag != 0) {
                            canvas.restore()
                        }
                        return Unit
                    }
                    if (flag != 0) {
                        canvas.restore()
                    }
                    // Reaching this line requires a return@l1, and both of those set thrown first,
                    // so the non-null assertion holds.
                    throw thrown!!
                }
                return Unit
            }

            // Case 3 offers a drag start to each visited node. Nodes that accept it join the
            // manager's pending collection. result.flag is ORed, so it stays true once any node
            // has accepted. This branch always returns true.
            3 -> {
                val node = arg as DragAndDropTargetNode
                val result = firstOperand as TextConfig
                val consumedBefore = result.flag
                val accepted = node.onDragStarted(secondOperand as WrapperAdapter)
                if (accepted) {
                    ((requireOwner(thirdOperand as DragAndDropTargetNode) as AndroidViewOwner)
                        .dragAndDropManager as DragDropManager).pending.add(node)
                }
                result.flag = consumedBefore or accepted
                return true
            }

            // Case 4 looks for a pending drag target under the event's x/y point. The first match
            // is stored into the ObjectRef and traversal stops; every other node lets traversal
            // continue.
            4 -> {
                val traversable = arg as DragTraversable
                if (traversable is DragAndDropTargetNode) {
                    val node = traversable
                    if (((requireOwner(secondOperand as DragAndDropTargetNode) as AndroidViewOwner).dragAndDropManager as DragDropManager).pending.contains(node)) {
                        val wrapper = thirdOperand as WrapperAdapter
                        val event = wrapper.target as DragEvent
                        if (JsonUtils.containsPoint(node, BorderUtil.offsetOf(event.x, event.y))) {
                            (firstOperand as ObjectRef).value = traversable
                            return TraversalResult.CancelTraversal
                        }
                    }
                }
                return TraversalResult.ContinueTraversal
            }

            // Case 5 forwards a navigator event to the fragment's view lifecycle. This happens
            // only when the observed owner is non-null and no navigator entry's d equals the
            // fragment's tag, because a match leaves flag at 1.
            5 -> {
                val owner = arg as LifecycleOwner?
                val navigator = firstOperand as FragmentNavigator
                val entries = navigator.entries
                val isCollection = entries is Collection<*>
                val fragment = secondOperand as Fragment
                var matched = false
                // An empty collection skips the scan; a non-collection is always iterated. The
                // result is the same as an any-match over the entries.
                if (!isCollection || !entries.isEmpty()) {
                    val iterator = entries.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as Pair<*, *>).d == fragment.tag) {
                            matched = true
                            break
                        }
                    }
                }
                if (!matched) {
                    flag = 0
                }
                if (owner != null && flag == 0) {
                    val viewOwner = fragment.viewLifecycleOwner
                    // The view lifecycle owner is initialised before its registry is read.
                    viewOwner.ensureInitialized()
                    val registry = viewOwner.lifecycleRegistry
                    // The event is delivered only once the view lifecycle has reached at least
                    // CREATED.
                    if (registry.state.isAtLeast(LifecycleState.CREATED)) {
                        val entry = thirdOperand as FragmentStateEntry
                        registry.handleLifecycleEvent(navigator.eventFactory.invoke(entry) as LifecycleEvent)
                    }
                }
                return Unit
            }

            // Case 6 scrolls to an item index. It invokes the provider lambda on every call so the
            // current item count is used. An index outside 0 until itemCount throws; with 5 items,
            // index 5 fails. A valid index launches the scroll in the given scope and returns
            // true.
            6 -> {
                val intValue = (arg as Number).toInt()
                val provider = (firstOperand as () -> LazyListItemProvider)()
                if (intValue < 0 || intValue >= provider.itemCount) {
                    throw IllegalArgumentException(ComposeRuntime.builderOf(intValue, "Can't scroll to index ", ", it is out of bounds [0, ").append(provider.itemCount).append(')').toString())
                }
                val block = FetchInvokeContinuation(thirdOperand as ScrollStateHolder, intValue, null)
                CoroutineUtils.launch(secondOperand as CoroutineScope, null, null, block, 3)
                return true
            }

            // Case 7 places every list item except selected in list order, then places selected
            // last so it goes after all the others. If selected is not in the list it is still
            // placed; if it is in the list it is placed only once.
            7 -> {
                val scope = arg as PlacementScope
                val list = firstOperand as List<*>
                val size = list.size
                var selected: PlacementItem?
                while (true) {
                    selected = secondOperand as PlacementItem?
                    if (index >= size) {
                        break
                    }
                    val item = list[index] as PlacementItem
                    if (item !== selected) {
                        item.place(scope)
                    }
                    index++
                }
                if (selected != null) {
                    selected.place(scope)
                }
                (thirdOperand as MutableState<*>).value
                return Unit
            }

            // Case 8 binds a state-wrapping callback to the lifecycle owner. It returns a
            // Subscription that holds the binder and the callback.
            8 -> {
                val event = arg as ValueEvent
                val callback = CallbackDispatcher(12, thirdOperand as MutableState<*>)
                val owner = secondOperand as LifecycleOwner
                val binder = firstOperand as LifecycleBinder
                binder.bind(owner, callback)
                return Subscription(binder, 3, callback)
            }

            // Case 9 applies the span map over the whole text, from 0 to its current length.
            9 -> {
                val event = arg as EditEvent
                val length = event.state.content.annotated.text.length
                (firstOperand as SpanUpdater).javaClass
                SpanUpdater.applySpans(secondOperand as Map<*, *>, thirdOperand as SpanSet, event, 0, length)
                return Unit
            }

            // Case 10 places the placeable at the spec's x and y, converted to pixels with the
            // measure scope's density. The mirrored flag chooses placeRelative, which mirrors x in
            // right-to-left layouts, over plain place.
            10 -> {
                val scope = arg as PlacementScope
                val spec = firstOperand as PlacementSpec
                val mirrored = spec.mirrored
                val placeable = secondOperand as Placeable
                val measureScope = thirdOperand as MeasureScope
                if (mirrored) {
                    with(scope) { with(measureScope) { placeable.placeRelative(spec.x.roundToPx(), spec.y.roundToPx()) } }
                } else {
                    with(scope) { with(measureScope) { placeable.place(spec.x.roundToPx(), spec.y.roundToPx()) } }
                }
                return Unit
            }

            // Case 11 runs the undelivered-element handler on secondOperand. Any throwable it
            // returns goes to the coroutine exception handling for the context in thirdOperand.
            11 -> {
                val e = arg as Throwable
                val undelivered = AppUtils.callUndeliveredHandler(firstOperand as (Any?) -> Unit, secondOperand, null)
                if (undelivered != null) {
                    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) kotlinx.coroutines.handleCoroutineException(thirdOperand as CoroutineContext, undelivered)
                }
                return Unit
            }

            // Case 12 follows the same placement rules as case 10, reading its position from an
            // OffsetSpec instead.
            12 -> {
                val scope = arg as PlacementScope
                val spec = firstOperand as OffsetSpec
                val mirrored = spec.mirrored
                val placeable = secondOperand as Placeable
                val measureScope = thirdOperand as MeasureScope
                if (mirrored) {
                    with(scope) { with(measureScope) { placeable.placeRelative(spec.x.roundToPx(), spec.y.roundToPx()) } }
                } else {
                    with(scope) { with(measureScope) { placeable.place(spec.x.roundToPx(), spec.y.roundToPx()) } }
                }
                return Unit
            }

            // Case 13 offsets the placeable by its left padding, resolved for the layout
            // direction, and by its top padding. Unlike cases 10 and 12, the placeable is the
            // first operand and the spec is the third.
            13 -> {
                val scope = arg as PlacementScope
                val spec = thirdOperand as SizeSpec
                val padding = spec.padding
                val measureScope = secondOperand as MeasureScope
                val offsetX = with(measureScope) { padding.calculateLeftPadding(layoutDirection).roundToPx() }
                val offsetY = with(measureScope) { spec.padding.calculateTopPadding().roundToPx() }
                with(scope) { (firstOperand as Placeable).place(offsetX, offsetY) }
                return Unit
            }

            // Case 14 hands placement to the LayoutSpec, passing the holder, 0 and the measure
            // scope's layout direction.
            14 -> {
                val scope = arg as PlacementScope
                val layoutDirection = (thirdOperand as MeasureScope).layoutDirection
                val holder = secondOperand as SubcomposeHolder
                (firstOperand as LayoutSpec).measure(scope, holder, 0, layoutDirection)
                return Unit
            }

            // Case 15 registers a value under a key. A key already in active throws, so
            // registering k twice fails with "Key k was used multiple times". Otherwise the key
            // moves from pending to active and a handle for the value is returned.
            15 -> {
                val event = arg as ValueEvent
                val keyedSet = firstOperand as KeyedSet
                if (keyedSet.active.containsKey(secondOperand)) {
                    throw IllegalArgumentException("Key " + secondOperand + " was used multiple times ")
                }
                keyedSet.pending.remove(secondOperand)
                val activeMap = keyedSet.active
                val value = thirdOperand as KeyedValue
                activeMap.put(secondOperand, value)
                return KeyedHandle(value, keyedSet, secondOperand)
            }

            // Case 16 reports the error, closes the buffer with it, then drains the buffer. Each
            // remaining element is passed with the error to the handler in thirdOperand. The loop
            // ends when poll yields null or a Closed marker.
            16 -> {
                val e = arg as Throwable
                (firstOperand as (Throwable) -> Unit).invoke(e)
                val details = secondOperand as AdvertDetails
                (details.third as FlingBuffer).close(e, false)
                while (true) {
                    val unit: Unit?
                    var element = (details.third as FlingBuffer).poll()
                    // A Closed marker counts as empty, which ends the drain.
                    if (element is Closed) {
                        element = null
                    }
                    if (element == null) {
                        unit = null
                    } else {
                        (thirdOperand as Function2<Any?, Throwable, Unit>).invoke(element, e)
                        unit = Unit
                    }
                    if (unit == null) {
                        return Unit
                    }
                }
            }

            // Case 17 applies the edit commands to get a new field value. It pushes that value to
            // the active input session, if any, before passing it to the change callback.
            17 -> {
                val list = arg as List<*>
                val session = (thirdOperand as ObjectRef).value as TextInputSession?
                val newValue = (firstOperand as FeatureManager).applyEditCommands(list)
                if (session != null) {
                    session.updateState(null, newValue)
                }
                (secondOperand as Function1<TextFieldValue, Unit>).invoke(newValue)
                return Unit
            }

            // Case 18 routes Loading, Success and ErrorState5 states to the first, second and
            // third callbacks. A null callback is skipped, and any other state, including Empty,
            // triggers nothing.
            18 -> {
                val state = arg as ImageState
                if (state is Loading) {
                    val function = firstOperand as Function1<ImageState, Unit>?
                    if (function != null) {
                        function.invoke(state)
                    }
                } else if (state is Success) {
                    val function = secondOperand as Function1<ImageState, Unit>?
                    if (function != null) {
                        function.invoke(state)
                    }
                } else if (state is ErrorState5) {
                    val function = thirdOperand as Function1<ImageState, Unit>?
                    if (function != null) {
                        function.invoke(state)
                    }
                } else {
                    val isEmpty = state is Empty
                }
                return Unit
            }

            else -> {
                // Any caseIndex not listed above removes the pre-draw listener. It uses the
                // captured observer while it is alive and the view's current observer otherwise,
                // because a dead ViewTreeObserver throws when used.
                val e = arg as Throwable
                val holder = firstOperand as coil.size.ViewSizeResolver<*>
                holder.javaClass
                val observer = secondOperand as ViewTreeObserver
                val alive = observer.isAlive
                val listener = thirdOperand as ViewTreeObserver.OnPreDrawListener
                if (alive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    holder.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
        }
    }
}
