/*
 * Sends each lifecycle state change to one of several behaviors picked by an integer kind; target
 * holds the object that behavior acts on and is cast back to its expected type on every event. The
 * secondary constructors fix the kind for three target types, while the primary constructor takes
 * any pairing, so kind and target must match or the cast fails. Kinds 0 and 6 run once: they
 * require ON_CREATE and unregister before doing any work.
 */
package unnamed

import androidx.activity.ComponentActivity

class LifecycleCallbackAdapter(
    val kind: Int,
    val target: Any?,
) : IX0 {

    constructor(generatedAdapters: Array<LifecycleAdapter>) : this(2, generatedAdapters)

    constructor(owner: SavedStateOwner) : this(0, owner)

    constructor(provider: StateHandlesProvider) : this(6, provider)

    override fun onStateChanged(source: LX0, event: LifecycleEvent) {
        when (kind) {
            0 -> {
                // Restoring must happen at creation; any other event reaching this observer fails
                // at once.
                if (event != LifecycleEvent.ON_CREATE) {
                    throw AssertionError("Next event must be ON_CREATE")
                }
                source.lifecycle.removeObserver(this)
                val owner = target as SavedStateOwner
                // Nothing was saved under the restarter key, so there is nothing to recreate.
                val bundle = owner.savedStateRegistry.consumeRestoredState("androidx.savedstate.Restarter") ?: return
                val classes = bundle.getStringArrayList("classes_to_restore")
                    ?: throw IllegalStateException(
                        "Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\""
                    )
                // Each saved class name is loaded without initialization, must be a Marker2
                // subclass with a no-argument constructor, and is then instantiated; each failure
                // is rethrown with the class name attached.
                for (className in classes) {
                    val clazz = try {
                        Class.forName(className, false, LifecycleCallbackAdapter::class.java.classLoader)
                            .asSubclass(Marker2::class.java)
                    } catch (e: ClassNotFoundException) {
                        throw RuntimeException("Class ${className} wasn't found", e)
                    }
                    val constructor = try {
                        clazz.getDeclaredConstructor()
                    } catch (e: NoSuchMethodException) {
                        throw IllegalStateException("Class ${clazz.simpleName} must have " +
                                "default constructor in order to be automatically recreated", e)
                    }
                    constructor.isAccessible = true
                    val newInstance = try {
                        constructor.newInstance()
                    } catch (e: Exception) {
                        throw RuntimeException("Failed to instantiate $className", e)
                    }
                    // The cast only checks the type: an instance that is not a RecreationCallback
                    // throws ClassCastException here.
                    newInstance as RecreationCallback
                    if (owner !is ModelStoreOwner) {
                        throw IllegalStateException(
                            "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner"
                        )
                    }
                    val store = owner.modelStore
                    val registry = owner.savedStateRegistry
                    val models = store.models
                    // The loop runs over a copy of the key set, so changes to the map during
                    // attachment don't affect it; each stored model is attached to the registry
                    // and the owner's lifecycle.
                    for (key in HashSet(models.keys)) {
                        val model = models[key]!!
                        PackageQueries.attachController(model, registry, owner.lifecycle)
                    }
                    // Recreation is scheduled only when the store holds at least one model.
                    if (HashSet(models.keys).isNotEmpty()) {
                        registry.scheduleRecreation()
                    }
                }
            }
            1 -> {
                val activity = target as ComponentActivity
                // Only when w is still null: the store from the last non-configuration instance is
                // reused, otherwise a new ModelStore is created, and the observer then removes
                // itself from d.
                if (activity.w == null) {
                    val lastNonConfigurationInstance = activity.lastNonConfigurationInstance as NonConfigInstances?
                    if (lastNonConfigurationInstance != null) {
                        activity.w = lastNonConfigurationInstance.store
                    }
                    if (activity.w == null) {
                        activity.w = ModelStore()
                    }
                }
                activity.d.removeObserver(this)
            }
            2 -> {
                HashMap<Any, Any>()
                val adapters = target as Array<LifecycleAdapter>
                if (adapters.isNotEmpty()) {
                    val adapter = adapters[0]
                    throw NullPointerException()
                }
                if (adapters.isNotEmpty()) {
                    val adapter = adapters[0]
                    throw NullPointerException()
                }
            }
            3 -> {
                val navigator = target as DialogStackNavigator
                // The branches key on the event's ordinal position rather than on named constants,
                // so reordering LifecycleEvent changes which branch runs.
                when (event.ordinal) {
                    0 -> {
                        val dialog = source as DialogHostFragment
                        val backStack = navigator.state.backStack.flow.value as Iterable<StackEntry>
                        // A dialog whose tag matches no back stack entry is dismissed.
                        if (backStack.none { it.entryId == dialog.fragmentTag }) {
                            dialog.dismiss()
                        }
                    }
                    2 -> {
                        val fragment: BaseFragment = source as DialogHostFragment
                        val transitions = navigator.state.transitionsInProgress.flow.value as Iterable<StackEntry>
                        // The last in-progress transition with this fragment's tag is marked
                        // complete, if one exists.
                        val entry = transitions.lastOrNull { it.entryId == fragment.fragmentTag }
                        if (entry != null) {
                            navigator.state.markTransitionComplete(entry)
                        }
                    }
                    4 -> {
                        val dialog = source as DialogHostFragment
                        // A dialog that is no longer showing has its last matching back stack
                        // entry popped; an index of -1 gives a null entry and no pop.
                        if (!dialog.requireDialog().isShowing) {
                            val backStack = navigator.state.backStack.flow.value as List<StackEntry>
                            val index = backStack.indexOfLast { it.entryId == dialog.fragmentTag }
                            val entry = backStack.getOrNull(index)
                            if (backStack.lastOrNull() != entry) {
                                dialog.toString()
                            }
                            if (entry != null) {
                                navigator.popBackStack(index, entry, false)
                            }
                        }
                    }
                    5 -> {
                        val fragment: BaseFragment = source as DialogHostFragment
                        val transitions = navigator.state.transitionsInProgress.flow.value as Iterable<StackEntry>
                        val entry = transitions.lastOrNull { it.entryId == fragment.fragmentTag }
                        if (entry != null) {
                            navigator.state.markTransitionComplete(entry)
                        }
                        // Unlike the earlier transition branch, this one also stops observing the
                        // fragment.
                        fragment.lifecycleRegistry.removeObserver(this)
                    }
                    else -> {}
                }
            }
            // Only ON_STOP cancels pending input on the root view; a null root view is skipped.
            4 -> if (event == LifecycleEvent.ON_STOP) {
                (target as BaseFragment).rootView?.cancelPendingInputEvents()
            }
            // Every event disables the toggle, whichever event arrived.
            5 -> (target as EnableToggle).setEnabled(false)
            6 -> {
                // The same run-once pattern as kind 0: verify creation, unregister, then restore
                // the state handles.
                if (event != LifecycleEvent.ON_CREATE) {
                    throw IllegalStateException("Next event must be ON_CREATE, it was $event")
                }
                source.lifecycle.removeObserver(this)
                (target as StateHandlesProvider).performRestore()
            }
            else -> if (event == LifecycleEvent.ON_DESTROY) {
                // On ON_DESTROY both held references are cleared.
                val holder = target as ReferenceHolder
                holder.first = null
                holder.second = null
            }
        }
    }
}
