package unnamed

import android.app.Application
import dagger.hilt.android.components.ViewModelComponent

/** The module of the view-model component; [kind] names which of its bindings a builder asked for. */
class ComponentModule(val kind: Int)

/** Builds the view-model component of [parent] for one view model's saved state [handle]. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ComponentImpl(
    parent: ComponentParent,
    module: ComponentModule,
    owner: ComponentOwner,
    handle: StateHandle,
    application: Application,
    kind: Int,
): ViewModelComponent = ComponentParent.viewModelComponent(parent.singletonComponent, parent, handle)
