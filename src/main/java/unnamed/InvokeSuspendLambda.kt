package unnamed

// Coroutine body that asks the holder's loader to load with no argument.
internal fun LoaderHolder.loadBlock(): suspend LaunchScope.() -> Unit = {
    loader.load(null)
}
