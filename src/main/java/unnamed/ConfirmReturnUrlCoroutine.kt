/*
 * Marks the confirm step started, reports what kind of return URL was given, then calls
 * performConfirm. A result goes to its matching handler, and an exception from performConfirm is
 * posted as ConfirmFailure.
 */
package unnamed

internal suspend fun confirmReturnUrl(
    host: ConfirmReturnUrlHost,
    input: ConfirmInput,
    activityHost: ActivityHost,
) {
    host.store.put(true, "key_has_started")

    val returnUrl = input.returnUrl()
    // The default check runs first, so a null URL counts as default when the provider's value is
    // also null.
    val returnUrlType = when {
        returnUrl == host.defaultUrlProvider.value -> ConfirmReturnUrlType.ConfirmReturnUrlDefault
        returnUrl == null -> ConfirmReturnUrlType.ConfirmReturnUrlNull
        else -> ConfirmReturnUrlType.ConfirmReturnUrlCustom
    }
    val request = host.config.createConfirmReturnUrlRequest(returnUrlType)
    host.analytics.execute(request)

    // Unless custom URLs are allowed, a null or blank value such as " " falls back to the default.
    val resolvedReturnUrl =
        if (host.useCustomReturnUrl) {
            input.returnUrl()
        } else {
            input.returnUrl()
                ?.takeIf { it.isNotBlank() }
                ?: host.defaultUrlProvider.value
        }

    runCatching {
        host.performConfirm(
            input,
            resolvedReturnUrl,
        )
    }.onSuccess { confirmIntent ->
        val redirect = confirmIntent.redirect()
        if (redirect is InAppRedirect) {
            // Only in-app redirects that have an id record the URL, stored as an empty string when
            // it resolved to null.
            confirmIntent.id()?.let { id ->
                host.redirectUrls[id] = resolvedReturnUrl.orEmpty()
            }
        }
        host.resultHandlers.handlerFor(confirmIntent)
            .handle(activityHost, confirmIntent, host.requestOptionsProvider.get())
    }.onFailure { throwable ->
        host.errors.post(
            ConfirmFailure(throwable)
        )
    }
}
