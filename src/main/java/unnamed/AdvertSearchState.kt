package unnamed

/** The email sign-in screen's view model, under the name EmailSignInFragment uses. */
typealias AdvertSearchState = com.ralletix.viewmodel.EmailSignInViewModel
