package com.ralletix.ui.screen

import android.os.Bundle

/** What a sheet hands back to the screen that opened it with [requestCode]. */
data class SheetResponse(val requestCode: Int, val data: Bundle)
