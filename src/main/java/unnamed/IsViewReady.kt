package unnamed

/** Whether the fragment's view, and so its binding, exists. */
fun BindingFragment<*>.isViewReady(): Boolean = viewBinding != null
