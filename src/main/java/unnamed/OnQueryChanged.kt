package unnamed

import com.ralletix.viewmodel.InterestsViewModel

/** The interests search text changed: the suggestions become the loaded interests whose names hold [query]. */
fun InterestsViewModel.onQueryChanged(query: String) =
    suggestionsRepository.setItems(
        interestsRepository.availableInterests.filter { it.interest.name.contains(query, ignoreCase = true) }
    )
