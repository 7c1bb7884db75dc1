package unnamed

private suspend fun loadData(
        viewModel: SliderState,
        normalized: Float
) {
    // Running through mutatorMutex orders this animation against other mutations of the same
    // state.
    val mutex = viewModel.mutatorMutex
    val animation = AnimateFloatCoroutine(viewModel, normalized, null)
    // Runs the animation with the default priority
    withScope(MutateCoroutine(Owner.Default, mutex, animation, null))
}
