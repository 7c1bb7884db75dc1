package com.ralletix.ui.screen

import android.os.Bundle
import androidx.lifecycle.Observer

/** Routes each [SheetResult] to the callback for its kind. */
fun <T> result(
    error: (SheetResult.Error) -> Unit,
    success: (SheetResult.Success<T>) -> Unit,
    consumed: () -> Unit,
): Observer<SheetResult<T>> = Observer {
    when (it) {
        is SheetResult.Success -> success(it)
        is SheetResult.Error -> error(it)
        SheetResult.Consumed -> consumed()
    }
}

fun result(requestCode: Int, data: Bundle): SheetResponse = SheetResponse(requestCode, data)
