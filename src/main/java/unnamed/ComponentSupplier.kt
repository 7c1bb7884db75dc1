package unnamed

import com.ralletix.App

/**
 * Builds the application's singleton component when App first asks for it; [kind] 19 is App's.
 */
class ComponentSupplier(val kind: Int, val app: App) : dagger.hilt.android.internal.managers.ComponentSupplier {
    override fun get(): Any {
        ComponentParent.viewModelComponent = ::AppComponentFactory
        return AppModule(DraftAdvertStateDao(0), ActivityContext(app, 0), WrapperAdapter(0, false), IconFactory(0))
    }
}
