package unnamed

import androidx.lifecycle.LiveData

/** Rebuilds the home list whenever the blog posts this holder keeps change. */
fun JsonConverter.loadPosts(viewModel: HomeViewModel2, mediator: ErrorHandlerFactory) {
    @Suppress("UNCHECKED_CAST")
    mediator.addSource(state as LiveData<Any?>, object : StateObserver2 {
        override fun onChanged(value: Any?) {
            viewModel.refresh()
        }
    })
}
