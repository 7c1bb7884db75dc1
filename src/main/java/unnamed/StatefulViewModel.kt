package unnamed

/** A form view model whose draft a saved state restores (the restore kinds of [SearchFormEffects]). */
interface StatefulViewModel
