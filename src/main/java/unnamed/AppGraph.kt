package unnamed

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent

/*
 * The interfaces the application's singleton component (AppModule) implements. Hilt's entry points
 * look the component up through them; the others declare nothing.
 */

/** Lets Hilt's EntryPoints cast the component to the entry points below. */
interface AppGraph : GeneratedComponent, SingletonComponent

/** Builds the component kept for each activity. */
interface AppEntryPoint : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint

/** What activities take from the singleton component when they are injected. */
interface SingletonEntryPoint {
    val requestClientProvider: Provider2
    val userPreferencesProvider: Provider2
}

interface AppInjector

interface AppServices

interface AppProvisions

interface SingletonInjector

interface SingletonGraph

interface SingletonDependencies

interface SingletonServices

interface ComponentEntryPoint

interface ComponentInjector

interface ComponentDependencies

interface ComponentProvisions
