/*
 * Holds the error-element value that isLoggedOut treats as logged out.
 */
@file:JvmName("PostAdvertRestResponseKt")

package com.ralletix.model.business

internal const val WRONG_PASSWORD = "password"
