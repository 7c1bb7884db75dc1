package unnamed

import com.ralletix.model.business.FacebookLoginResponse

/**
 * The callbacks a screen gives a Facebook sign-in helper: its outcome ([onSuccess], [onError] when
 * the server refuses) and its progress ([onLoading], [onRequestError] when the request fails).
 */
class ObserverAdapter4(
    val onSuccess: (SignInMethod, FacebookLoginResponse) -> Unit = { _, _ -> },
    val onError: (Throwable) -> Unit = {},
    val onRequestError: (Throwable) -> Unit = {},
    val onLoading: () -> Unit = {},
)
