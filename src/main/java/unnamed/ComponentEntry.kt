package unnamed

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** A view-model component as Hilt's view-model factory looks it up: the map of its view models. */
interface ComponentEntry : ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent

interface ComponentLifecycle
