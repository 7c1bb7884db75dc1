package com.ralletix.ui.screen

/** The outcome of a sheet's request: its data, its failure, or nothing pending. */
sealed class SheetResult<out T> {
    data class Success<out T>(val data: T) : SheetResult<T>()

    data class Error(val throwable: Throwable) : SheetResult<Nothing>()

    object Consumed : SheetResult<Nothing>()
}
