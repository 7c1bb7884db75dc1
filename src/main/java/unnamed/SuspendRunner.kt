package unnamed

// Wraps the node's configuration and then waits for gestures in the scope
fun gestureBlock(target: InputTarget, options: InputOptions): suspend InputScope.() -> Unit = {
    val config = GestureConfig(requireNode().configuration)
    awaitGestures(gestureLoop(target, config, options))
}
