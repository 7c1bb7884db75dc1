/*
 * Serializable draft whose email may be null and can be reassigned after creation.
 */
package com.ralletix.model.business

import java.io.Serializable

class EmailDraft(var email: String?) : Serializable
