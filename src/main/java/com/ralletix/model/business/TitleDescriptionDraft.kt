/*
 * Mutable, serializable pair of title and description; either may be null.
 */
package com.ralletix.model.business

import java.io.Serializable

class TitleDescriptionDraft(
    var title: String?,
    var description: String?
): Serializable
