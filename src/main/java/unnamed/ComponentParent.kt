package unnamed

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import com.ralletix.ui.screen.SRWebViewActivity

/**
 * The component kept for one activity across configuration changes. It builds the activity's
 * component, and through it the view-model components the activity's view models come from.
 */
class ComponentParent(val singletonComponent: AppModule) :
    ActivityRetainedComponent, ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    /** Cleared by Hilt's retained view model when the activity finishes for good. */
    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        override fun activity(activity: Activity): ActivityComponentBuilder = this

        override fun build(): ActivityComponent = ActivityComponentImpl(this@ComponentParent)
    }

    fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        lateinit var savedStateHandle: SavedStateHandle

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): ViewModelComponent = viewModelComponent(singletonComponent, this@ComponentParent, savedStateHandle)
    }

    /** What AppModule's retainedComponentBuilder() gives the activity-retained component manager. */
    class Builder(val singletonComponent: AppModule) : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

        override fun build(): ActivityRetainedComponent = ComponentParent(singletonComponent)
    }

    /** An activity's component: Hilt's default view-model factories get the program's view models from it. */
    class ActivityComponentImpl(val parent: ComponentParent) :
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, SRWebViewActivityInjector {

        override fun injectSRWebViewActivity(activity: SRWebViewActivity) {
            activity.sessionManager = parent.singletonComponent.requestClientProvider.get() as SessionManager
            activity.navigationHelper = NavigationHelper()
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelIds.keys, parent.viewModelComponentBuilder())
    }

    companion object {
        /**
         * Builds the view-model component (AppComponentFactory); set by the component supplier, so
         * that the singleton component does not depend on every view model.
         */
        lateinit var viewModelComponent: (AppModule, ComponentParent, SavedStateHandle) -> ViewModelComponent
    }
}
