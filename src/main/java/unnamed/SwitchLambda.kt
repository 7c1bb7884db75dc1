/*
 * Packs many small one-argument callbacks into one Function1, where the opcode given at
 * construction picks the branch that invoke runs. Each branch casts owner, payload and the
 * argument to the types it needs, so a wrong combination fails with ClassCastException only when
 * it is called. Some branches register something and return a SwitchDisposable that carries the
 * same owner, a further opcode and the payload, which pairs each setup with its teardown. Every
 * opcode above 28 runs the scroll branch.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Choreographer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

import com.stripe.android.view.CountryTextInputLayout

import java.util.concurrent.CancellationException

/**
 * The types that owner and payload must really hold depend entirely on opcode.
 */
class SwitchLambda(
    val owner: Any?,
    val opcode: Int,
    val payload: Any?
) : Function1<Any?, Any?>, LambdaBase(1) {
    override fun invoke(arg: Any?): Any? {
        var handled = false
        when (opcode) {
            // Registers on the application context rather than the given one, and returns a
            // disposable with opcode 0 that holds the same context and observer.
            0 -> {
                val e = owner as Context
                e.applicationContext.registerComponentCallbacks(payload as ComponentCallbacksObserver)
                return SwitchDisposable(e, 0, payload)
            }
            // Installs the positioner and then recomputes the position right away with it.
            1 -> {
                val e = owner as PopupHostView
                val i = payload as PopupPositioner
                e.setPositionProvider(i)
                e.refreshPosition()
                return DisposeAction(0)
            }
            // Holding the owner's lock keeps this removal consistent with any other code that
            // synchronizes on the same lock.
            2 -> {
                val e = owner as FrameClock
                val i = payload as Choreographer.FrameCallback
                synchronized(e.lock) {
                    e.callbacks.remove(i)
                }
                return Unit
            }
            // Cancels the frame callback directly on the choreographer; no lock is taken here.
            3 -> {
                val e = owner as FrameCallbackHost
                val i = payload as Choreographer.FrameCallback
                e.choreographer.removeFrameCallback(i)
                return Unit
            }
            4 -> {
                val t = (arg as UiModifier).combine(payload as UiModifier)
                val e = owner as androidx.compose.ui.node.a
                e.X(t)
                return Unit
            }
            // Uses the launcher already in the provider's LaunchConfig; only when it is null does
            // it build a handle from the host screen and the payload options.
            5 -> {
                val t = arg as HostScreen
                val launcher = ((owner as DependencyProvider).get() as LaunchConfig).launcher
                return if (launcher != null) {
                    ExistingLauncherHandle(launcher)
                } else {
                    HostLauncherHandle(t, payload as LaunchOptions)
                }
            }
            // Calls payload only when the new value differs from owner by equals, so passing the
            // same value again triggers nothing.
            6 -> {
                val a = arg as EditValue?
                val e = owner as EditValue?
                if (e != a) {
                    (payload as Function1<Any?, Any?>).invoke(a)
                }
                return Unit
            }
            // Places owner at offset 0,0, using the layer block that is read from payload at call
            // time.
            7 -> {
                val e = arg as PlaceScope?
                val i = (payload as LayerOwnerNode).layerBlock
                PlaceScope.placeWithLayerDefaults(e, owner as PlaceableItem, 0, 0, i, 4)
                return Unit
            }
            // Draws the existing content first, so the path fill is painted on top of it.
            8 -> {
                val e = arg as ContentDrawer
                e.drawContent()
                DrawHelpers.drawPathDefaults(e, owner as OutlinePath, payload as FillBrush, 0.0f, null, 60)
                return Unit
            }
            9 -> {
                val e = owner as DisposableRegistration
                val i = payload as RegisteredHandle
                e.registry.unregister(i)
                return Unit
            }
            // The awaiter is read inside the lock; if it was never set, this throws before
            // anything is removed.
            10 -> {
                val i = payload as ValueRef
                val e = owner as FrameAwaiterQueue
                synchronized(e.lock) {
                    val awaiter = i.value
                        ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    e.awaiters.remove(awaiter as FrameAwaiter)
                }
                return Unit
            }
            // Clears activeRequest only while it still holds this exact request by identity, so a
            // newer request is left in place.
            11 -> {
                val e = owner as ActiveRequestHolder
                val a = Unit
                val i = payload as PendingRequest
                synchronized(a) {
                    if (e.activeRequest.value === i) {
                        e.activeRequest.value = null
                    }
                }
                return a
            }
            // Converts the argument with toInt and passes the index and the list element to owner.
            // For example, 2.9 becomes index 2. An index outside the list throws
            // IndexOutOfBoundsException.
            12 -> {
                val n = arg as Number
                val i = payload as List<*>
                val c = i.get(n.toInt())
                return (owner as Function2<Any?, Any?, Any?>).invoke(n.toInt(), c)
            }
            // Returns true only when the handles are in Selection mode and the event has keyCode 4
            // and type 1; in that case it first clears the selection. Otherwise it returns false.
            13 -> {
                val event: KeyEvent = (arg as KeyEventWrapper).nativeEvent
                if ((owner as TextFieldSelectionState).handleState() == TextHandleMode.Selection &&
                    event.keyCode == 4 &&
                    TypeComparisons.sameType(KeyEvents.typeOf(event), 1)
                ) {
                    (payload as SelectionClearer).clearSelection(null)
                    handled = true
                }
                return handled
            }
            // A null throwable means success, and the completed value is read from payload. A
            // CancellationException is reported as a cancellation, and any other throwable as a
            // failure.
            14 -> {
                val t = arg as Throwable?
                val e = owner as ResultListener
                if (t != null) {
                    if (t is CancellationException) {
                        e.onCancelled()
                    } else {
                        e.onFailure(t)
                    }
                } else {
                    e.onSuccess((payload as DeferredResult).completedValue())
                }
                return Unit
            }
            // Inflates the layout that payload names without attaching it to the parent; the cast
            // throws if the root view is not a TextView.
            15 -> {
                val e = arg as ViewGroup
                return LayoutInflater.from(owner as Context)
                    .inflate((payload as CountryTextInputLayout).F1, e, false) as TextView
            }
            // A null country clears the selected code and shows payload as the error; a non-null
            // country sets its code and removes the error.
            16 -> {
                val e = arg as CountryItem?
                val code = e?.code
                with(owner as CountryTextInputLayout) {
                    `setSelectedCountryCode$payments_core_release`(code)
                    if (e != null) {
                        error = null
                        isErrorEnabled = false
                    } else {
                        error = payload as String?
                        isErrorEnabled = true
                    }
                }
                return Unit
            }
            // Marks the command identical to owner with " > " and all others with three spaces.
            // Commit and composing commands report only the text length; for example, committing
            // "abc" at cursor 1 gives "CommitTextCommand(text.length=3, newCursorPosition=1)".
            17 -> {
                val e = arg as TextEditCommand
                val prefix = if (owner === e) " > " else "   "
                return prefix + when (e) {
                    is CommitTextEdit -> "CommitTextCommand(text.length=${e.annotated.text.length}, newCursorPosition=${e.newCursorPosition})"
                    is SetComposingTextEdit -> "SetComposingTextCommand(text.length=${e.annotated.text.length}, newCursorPosition=${e.newCursorPosition})"
                    is SetComposingRegionEdit -> e.toString()
                    is DeleteSurroundingEdit -> e.toString()
                    is DeleteSurroundingCodePointsEdit -> e.toString()
                    is SetSelectionEdit -> e.toString()
                    is FinishComposingEdit -> "FinishComposingTextCommand()"
                    is DeleteAllEdit -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (ClassReflection.classOf(e.javaClass).simpleName() ?: "{anonymous EditCommand}")
                }
            }
            // Only a null, default or generic family is resolved here; any other family throws.
            // The typeface that results may still be null.
            18 -> {
                val e = owner as FontResolver
                val m = payload as TypefaceRequest
                val mf = m.fontFamily
                val factory = e.typefaces.platform as TypefaceFactory
                val typeface: Typeface? = if (mf == null || mf is DefaultFontFamily)
                    factory.createDefault(m.fontWeight, m.fontStyle)
                else if (mf is GenericFontFamily)
                    factory.createForFamily(mf, m.fontWeight, m.fontStyle)
                else throw IllegalStateException("Could not load font")
                return TypefaceResult(typeface, true)
            }
            19 -> {
                (owner as HandlerHost).handler.removeCallbacks(payload as Runnable)
                return Unit
            }
            // Registers the observer and marks the binding active, then returns its teardown as a
            // disposable with opcode 2's neighbour, opcode 1.
            20 -> {
                val e = owner as ObserverBinding
                val observer = payload as BindingObserver
                e.registry.register(observer)
                e.active.value = true
                return SwitchDisposable(e, 1, observer)
            }
            21 -> {
                val e = owner as ListenerRegistry
                val i = payload as RegisteredListener
                synchronized(e.lock) {
                    (e.listeners as MutableList<RegisteredListener?>).remove(i)
                }
                return Unit
            }
            // Removes payload now and returns a disposable with opcode 2 that holds the same item.
            22 -> {
                val e = owner as TrackedItems
                e.items.remove(payload)
                return SwitchDisposable(e, 2, payload)
            }
            // Animations are always applied. A pop is added only when the destination is a graph
            // whose parentOf chain never reaches the current entry's destination; the pop then
            // goes up to the graph's start destination.
            23 -> {
                val db = arg as NavigationOptionsBuilder
                db.configureAnimations(NavLambdas.animations)
                val e = owner as NavDestinationNode?
                if (e is NavGraphNode) {
                    val navState = payload as NavControllerState
                    var inHierarchy = false
                    for (next in SequenceBuilders.generate(e, NavLambdas.parentOf)) {
                        if (next == navState.currentEntry()?.destination) {
                            inHierarchy = true
                            break
                        }
                    }
                    if (!inHierarchy) {
                        db.popUpToId = SaveSearchHighlightFactory.startDestinationOf(navState.graph()).id
                        val popUp = PopUpSettings()
                        NavLambdas.popUpConfig.invoke(popUp)
                        db.popUpToInclusive = popUp.inclusive
                    }
                }
                return Unit
            }
            // Returns null when there is no destination or the navigator returns none. If the same
            // destination comes back, the entry is reused; otherwise a new entry is built with the
            // target's default arguments merged in.
            24 -> {
                val entry = arg as BackStackEntry
                val destination = entry.destination
                if (destination != null) {
                    val bundle: Bundle? = entry.arguments()
                    val navigator = owner as DestinationNavigator
                    val target = navigator.navigate(destination, bundle, payload as NavigationOptions)
                    if (target != null) {
                        if (target == destination) {
                            return entry
                        }
                        val ga = navigator.navigatorState()
                        val targetArgs = target.addDefaultArguments(entry.arguments())
                        val controller = ga.controller
                        return BackStackEntries.create(
                            controller.context,
                            target,
                            targetArgs,
                            controller.lifecycleState(),
                            controller.viewModelStore
                        )
                    }
                }
                return null
            }
            // On action 0, the filter's result sets owner.state: 2 when it returns true, 3
            // otherwise. Later events only reach the filter and leave the state alone.
            25 -> {
                val e = arg as MotionEvent
                val c = e.actionMasked
                val touchFilter = payload as TouchFilter
                if (c == 0) {
                    val b = touchFilter.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    (owner as TouchDispatchState).state = if (b.invoke(e) as Boolean) 2 else 3
                } else {
                    val b = touchFilter.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    b.invoke(e)
                }
                return Unit
            }
            26 -> return finishShutdown(arg as Throwable?)
            // Sends the value to the sink first, then records it if payload is not null.
            27 -> {
                val e = owner as ValueSink
                e.accept(arg)
                (payload as RecordedValues?)?.add(arg)
                return Unit
            }
            28 -> {
                val change = InsetsChange(payload as EdgeInsets?, arg as EdgeInsets?)
                (owner as InsetsState).current.setValue(change)
                return Unit
            }
            else -> {
                var a = (arg as PackedOffset).packed
                val e = owner as ScrollController
                if (e.reverseDirection) {
                    a = PackedOffset.times(-1f, a)
                }
                a = e.dispatchScroll(payload as ScrollTarget, a, 2)
                return PackedOffset(if (e.reverseDirection) PackedOffset.times(-1f, a) else a)
            }
        }
    }

    /**
     * Under the owner's lock, adds reason as a suppressed exception to payload only when both are
     * present and reason is not a cancellation. It then stores payload as closeCause, even when
     * payload is null, and moves to ShutDown.
     */
    private fun finishShutdown(reason: Throwable?): Unit {
        val e = owner as ShutdownController
        val i0 = payload as Throwable?
        synchronized(e.lock) {
            if (i0 != null && reason != null && reason !is CancellationException) {
                ThrowableUtils.addSuppressed(i0, reason)
            }
            e.closeCause = i0
            e.runState.update(ControllerState.ShutDown)
        }
    }
}
