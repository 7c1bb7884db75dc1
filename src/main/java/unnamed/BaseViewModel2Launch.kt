package unnamed

/** [BaseViewModel2.Companion.launchTask] under the name the compiled callers use. */
fun BaseViewModel2.Companion.launch(viewModel: BaseViewModel2, key: ActionHandler?, task: Any?, onResult: Any?, mask: Int) =
    launchTask(viewModel, key, task, onResult, mask)
