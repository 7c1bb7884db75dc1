package unnamed

/** Injects the filter keywords fragment (it takes nothing from the component). */
interface KeywordsFragmentInjector
