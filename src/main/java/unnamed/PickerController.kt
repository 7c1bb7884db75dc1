package unnamed

/** Keeps the picker's query and the options loaded for it; a chosen option is kept in the draft's selection. */
class PickerController(
    private val repository: PickerRepository,
    private val draft: PickerDraft,
    private val viewModel: PickerViewModel,
) {
    var query: String = (draft.selection as? Option)?.label.orEmpty()
    var options: List<Option> = emptyList()
        private set

    fun load() {
        options = runCatching { repository.options(query) }.getOrDefault(emptyList())
    }

    fun select(option: Option) {
        draft.selection = option
        viewModel.render()
    }
}
