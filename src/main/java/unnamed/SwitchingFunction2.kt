/*
 * Dispatches on type, and each branch casts p1, p2 and target to its own types, so a mismatched
 * value throws ClassCastException. Values 0 to 13 each have a branch, and any other value takes
 * the final alignment branch. Branches 0, 1, 2 and 5 are composable bodies guarded by a skip
 * check. Branches 3, 6 and 7 forward values to the target, and 4 is one step of a modifier fold.
 * Branches 8, 11 and 12 react to sets of changed state, 9 selects the whole text of one item, 10
 * compares two selectables by position, and 13 and the final branch compute aligned offsets.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Two-argument callback whose behaviour is selected by [type]; [target] is the captured object.
 */
class SwitchingFunction2(
    val type: Int,
    val target: Any?,
) : ArityLambda(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val composer: UiComposer = p1 as UiComposer
                val i: Int = (p2 as Number).toInt()
                // The body is skipped only when the flags masked with 11 equal 2 and the composer
                // allows skipping: i = 2 gives 2 and may skip, while i = 3 gives 3 and runs the
                // content.
                if ((i and 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ComposableContent).content(8, composer)
                }
                return Unit
            }
            1 -> {
                val composer: UiComposer = p1 as UiComposer
                val i: Int = (p2 as Number).toInt()
                if ((i and 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val localKey: LocalKey = CompositionLocals.localKey
                    val value: Function2<Any?, Any?, Any?> =
                        (target as ValueState).getValue() as Function2<Any?, Any?, Any?>
                    // The function is read from the ValueState at invocation, so the value stored
                    // most recently is composed.
                    value.invoke(composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer: UiComposer = p1 as UiComposer
                val i: Int = (p2 as Number).toInt()
                // This branch masks with 3 instead of 11: i = 6 gives 2 and may skip, while i = 1
                // gives 1 and lays out the row.
                if ((i and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement: HorizontalArrangement = Arrangements.start
                    val alignment: VerticalAlignment = Alignments.top
                    composer.startReplaceableGroup(693286680)
                    val modifier: ModifierCompanion = ModifierCompanion.instance
                    // The row measure policy uses start arrangement and top alignment.
                    val measurePolicy: LayoutPolicy = RowLayout.measurePolicy(arrangement, alignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash: Int = composer.compoundKeyHash
                    val localMap: LocalMap = composer.currentLocalMap()
                    val factory: NodeFactory = NodeSetters.nodeConstructor
                    val materializer: ModifierMaterializer = Materializers.materializerOf(modifier)
                    // Any applier other than NodeApplier is reported and then throws, so the node
                    // is only touched under the expected applier.
                    if (composer.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only the setters below run.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter: KeyHashSetter = NodeSetters.setCompositeKeyHash
                    // The key hash is applied only when inserting or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    // After the materialized modifier content starts, the target content runs with
                    // RowScopeObject as its receiver.
                    ComposeHelpers.startMaterializedContent(0, materializer, NodeUpdaterScope(composer), composer, 2058660585)
                    (target as ComposableLambda3).invoke(RowScopeObject.instance, composer, 6)
                    ComposeHelpers.endNodeGroups(composer, false, true, false, false)
                }
                return Unit
            }
            3 -> {
                p1 as SelectionSource
                val id: Long = (p2 as Number).toLong()
                val registry: SelectionRegistry = target as SelectionRegistry
                // Returns the id when the registry reports it selected and null otherwise.
                return if (SelectionChecks.isSelected(registry, id)) id else null
            }
            4 -> {
                val modifier: UiModifier = p1 as UiModifier
                var element: UiModifier = p2 as ModifierElement
                // A composed element is expanded by running its factory with the target composer
                // and materializing the result; any other element is chained unchanged.
                if (element is ComposedElement) {
                    val factory: ComposableLambda3 = element.factory
                    val composer: UiComposer = target as UiComposer
                    element = Materializers.materialize(
                        composer,
                        factory.invoke(ModifierCompanion.instance, composer, 0) as UiModifier,
                    )
                }
                return modifier.then(element)
            }
            5 -> {
                val composer: UiComposer = p1 as UiComposer
                val i: Int = (p2 as Number).toInt()
                // This branch only performs the skip check and emits no content in either case.
                if ((i and 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                p1 as DragInput
                // The packed offset's raw value goes unchanged to the target listener.
                val position: Long = (p2 as PackedOffset).packedValue
                (target as OffsetListener).onOffset(position)
                return Unit
            }
            7 -> {
                // Only the first number, as a float, reaches the consumer.
                val f: Float = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (target as ScrollTarget).consumer.accept(f)
                return Unit
            }
            8 -> {
                val changed: Set<*> = p1 as Set<*>
                p2 as StateSnapshot
                val loop: RecomposeLoop = target as RecomposeLoop
                // Changes are recorded and the next continuation is picked under stateLock, but
                // resume runs after the lock is released, so resumed code never runs while holding
                // it.
                val continuation: Continuation<Unit>? = synchronized(loop.stateLock) {
                    // Changes are recorded only when the state compares at or above Idle;
                    // otherwise the block yields null and nothing resumes.
                    if ((loop.state.getValue() as RecomposeState).compareTo(RecomposeState.Idle) >= 0) {
                        // An IdentitySet is walked by index over its backing values up to size,
                        // and other sets use their iterator. Both paths keep elements that are not
                        // TrackedState, plus TrackedState elements that have read flag 1.
                        if (changed is IdentitySet) {
                            val values: Array<Any?> = changed.values
                            val size: Int = changed.size
                            for (index in 0 until size) {
                                val element: Any? = values[index]
                                if (element !is TrackedState || element.hasReadFlags(1)) {
                                    loop.changedObjects.add(element)
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is TrackedState && !element.hasReadFlags(1)) {
                                    continue
                                }
                                loop.changedObjects.add(element)
                            }
                        }
                        loop.nextContinuation()
                    } else {
                        null
                    }
                }
                if (continuation != null) {
                    continuation.resume(Unit)
                }
                return Unit
            }
            9 -> {
                val inTouchMode: Boolean = p1 as Boolean
                val selectableId: Long = (p2 as Number).toLong()
                val controller: SelectionController = target as SelectionController
                // The selection is captured before the update so haptic feedback fires only when
                // the result differs from it.
                val previous: SelectionRange? = controller.currentSelection()
                val ranges: MutableMap<Long, SelectionRange> = LinkedHashMap()
                val coordinates: LayoutCoords? = controller.containerCoordinates()
                val registry: SelectableRegistry = controller.registry
                // Selectables are visited in the order the registry sorts them for the container
                // coordinates.
                val selectables: ArrayList<*> = registry.sort(coordinates)
                val size: Int = selectables.size
                var merged: SelectionRange? = null
                for (index in 0 until size) {
                    val selectable: SelectableText = selectables[index] as SelectableText
                    val id: Long = selectable.selectableId
                    var range: SelectionRange? = null
                    // Only the selectable with the requested id gets a range, spanning its whole
                    // text. For text of length 5, the anchors are at offsets 0 and 5, with
                    // directions taken at 0 and 4. Empty text puts both anchors at offset 0.
                    if (id == selectableId) {
                        val layout: TextLayoutData? = selectable.layoutProvider.invoke() as TextLayoutData?
                        if (layout != null) {
                            val length: Int = layout.input.text.content.length
                            val start = SelectionAnchor(layout.directionAt(0), 0, id)
                            val end = SelectionAnchor(layout.directionAt(Math.max(length - 1, 0)), length, id)
                            range = SelectionRange(start, end, false)
                        }
                    }
                    if (range != null) {
                        ranges.put(id, range)
                    }
                    // The first visited entry seeds merged even when its range is null. Each later
                    // non-null range extends merged: when neither range is crossed, the new end
                    // replaces the end. Otherwise a crossed range is built from the new range's
                    // end (its start if it is crossed) and the merged range's end (its start if it
                    // is not crossed).
                    if (merged != null) {
                        if (range != null) {
                            var end: SelectionAnchor = range.end
                            val crossed: Boolean = range.crossed
                            val mergedCrossed: Boolean = merged.crossed
                            if (!mergedCrossed && !crossed) {
                                merged = SelectionRange.copyDefault(merged, null, end, false, 5)
                            } else {
                                if (crossed) {
                                    end = range.start
                                }
                                val other: SelectionAnchor = if (mergedCrossed) merged.end else merged.start
                                merged = SelectionRange(end, other, true)
                            }
                        }
                    } else {
                        merged = range
                    }
                }
                // isInTouchMode is read before setInTouchMode below, so this check uses the
                // previous mode.
                if (controller.isInTouchMode() && merged != previous) {
                    val haptic: HapticHost? = controller.hapticFeedback
                    if (haptic != null) {
                        (haptic as HapticPerformer).perform()
                    }
                }
                // Subselections and the change callback are updated only when merged differs from
                // the current selection.
                if (merged != controller.currentSelection()) {
                    registry.subselections.setValue(ranges)
                    (controller.onSelectionChange as Function1<Any?, Any?>).invoke(merged)
                }
                // Touch mode, focus and toolbar visibility are updated on every call, whether or
                // not the selection changed.
                controller.setInTouchMode(inTouchMode)
                controller.focusRequester.requestFocus()
                controller.setShowToolbar(false)
                return Unit
            }
            10 -> {
                val first: SelectableText = p1 as SelectableText
                val second: SelectableText = p2 as SelectableText
                val firstCoords: LayoutCoords? = first.coordinates()
                val secondCoords: LayoutCoords? = second.coordinates()
                val container: LayoutCoords = target as LayoutCoords
                val firstPosition: Long
                // A selectable without coordinates is treated as sitting at the zero offset.
                if (firstCoords != null) {
                    firstPosition = container.localPositionOf(firstCoords, PackedOffset.zero)
                } else {
                    firstPosition = PackedOffset.zero
                }
                val secondPosition: Long
                if (secondCoords != null) {
                    secondPosition = container.localPositionOf(secondCoords, PackedOffset.zero)
                } else {
                    secondPosition = PackedOffset.zero
                }
                // Order by row first, then by horizontal position within the row.
                return if (PackedOffset.y(firstPosition) == PackedOffset.y(secondPosition)) {
                    // Example: positions (10, 5) and (3, 5) share y, so x decides and the result
                    // is positive.
                    Comparisons.compareValues(PackedOffset.x(firstPosition), PackedOffset.x(secondPosition))
                } else {
                    Comparisons.compareValues(PackedOffset.y(firstPosition), PackedOffset.y(secondPosition))
                }
            }
            11 -> {
                val changed: Set<*> = p1 as Set<*>
                p2 as StateSnapshot
                val iterable: Iterable<*> = changed
                // An empty collection does nothing. Otherwise the observer is notified once, with
                // the whole set, as soon as one element is not a TrackedState or has read flag 4.
                if (iterable !is Collection<*> || !iterable.isEmpty()) {
                    for (element in iterable) {
                        if (element is TrackedState && !element.hasReadFlags(4)) {
                            continue
                        }
                        (target as ChangeObserver).notifyChanged(changed)
                        break
                    }
                }
                return Unit
            }
            12 -> {
                val changed: Set<*> = p1 as Set<*>
                p2 as StateSnapshot
                // pending holds null, one Set or a List of sets: null becomes the new set, a Set
                // becomes a two-item list, and a List gets the set appended. Any other value
                // fails. If another thread replaces pending, the outer loop rebuilds from the new
                // value so no set is dropped.
                while (true) {
                    val queue: ObserverQueue = target as ObserverQueue
                    val pending: AtomicReference<Any?> = queue.pending
                    val current: Any? = pending.get()
                    val collection: Collection<*>
                    if (current == null) {
                        collection = changed
                    } else if (current is Set<*>) {
                        collection = ListFactory.listOfAll(arrayOf<Set<*>>(current, changed))
                    } else {
                        if (current !is List<*>) {
                            Failures.fail("Unexpected notification")
                            throw NullPointerException()
                        }
                        collection = CollectionOps.plusAll(current, SingleLists.singletonOf(changed))
                    }
                    // Retry the swap while the pending value is unchanged; re-read it otherwise.
                    do {
                        if (pending.compareAndSet(current, collection)) {
                            // After a successful swap, a QueuedTask is handed to callbackRunner
                            // only when drainChanges returns true.
                            if (ObserverQueue.drainChanges(queue)) {
                                val task = QueuedTask(29, queue)
                                queue.callbackRunner.invoke(task)
                            }
                            return Unit
                        }
                    } while (pending.get() === current)
                }
            }
            13 -> {
                val packedSize: Long = (p1 as PackedSize).packedValue
                p2 as LayoutDir
                // The low 32 bits of the packed size give the extent for the vertical alignment,
                // and x stays 0; for a packed value of (40 shl 32) or 20, it aligns within 20.
                return PackedIntOffset(
                    OffsetPacking.pack(0, (target as VerticalAlignment).align(0, (packedSize and 4294967295L).toInt())),
                )
            }
            else -> {
                val packedSize: Long = (p1 as PackedSize).packedValue
                val layoutDirection: LayoutDir = p2 as LayoutDir
                // The high 32 bits give the extent for the horizontal alignment, which also takes
                // the layout direction, and y stays 0; for (40 shl 32) or 20, it aligns within 40.
                return PackedIntOffset(
                    OffsetPacking.pack((target as HorizontalAlignment).align(0, (packedSize shr 32).toInt(), layoutDirection), 0),
                )
            }
        }
    }
}
