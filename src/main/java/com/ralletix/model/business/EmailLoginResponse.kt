/*
 * Sealed base type that EmailLoginSuccessful extends, enabling exhaustive when checks.
 */
package com.ralletix.model.business

sealed class EmailLoginResponse
