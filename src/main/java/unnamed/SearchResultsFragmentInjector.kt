package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.ui.screen.SearchResultsFragment
import dagger.hilt.internal.GeneratedComponentManager

/** Fills the results screen's injected fields from the application's component, as Hilt's fragment base does on attach. */
fun SearchResultsFragment.inject() {
    val module = (requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppModule
    val component = ComponentParent.viewModelComponent(module, ComponentParent(module), SavedStateHandle()) as AppComponentFactory
    advertUtils = component.createAdvertDisplayHelper()
    adapter = MultiTypeAdapter4(module.imageLoaderProvider.get() as DrawableImageLoader)
    errorTranslator = ErrorTranslator(requireActivity().application, 0)
    searchTracker = SearchTracker()
    sessionManager = module.requestClientProvider.get() as SessionManager2
}
