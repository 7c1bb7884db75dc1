package unnamed

import com.ralletix.App
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Builds the application's singleton component when App first asks for it; [kind] 19 is App's.
 */
class ComponentSupplier(val kind: Int, val app: App) : dagger.hilt.android.internal.managers.ComponentSupplier {
    override fun get(): Any {
        ComponentParent.viewModelComponent = ::AppComponentFactory
        return AppModule(IconFactory(0), ApplicationContextModule(app), DatabaseRegistry(), IconFactory(0))
    }
}
