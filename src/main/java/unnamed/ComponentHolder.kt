package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Holds a generated component: the application, and the activities and fragments that are
 * injected from it.
 */
interface ComponentHolder : GeneratedComponentManager<Any>

/**
 * The default view-model factory of [activity] and its fragments: the program's view models come
 * from their providers in the application's component, the others from [delegate].
 */
fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
    if (activity.application is ComponentHolder) DefaultViewModelFactories.getActivityFactory(activity, delegate) else delegate
