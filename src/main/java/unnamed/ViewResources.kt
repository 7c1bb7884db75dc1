package unnamed

import android.content.res.TypedArray
import android.view.View
import androidx.annotation.DimenRes

fun View.dimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPixels(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.stringAttr(attrs: TypedArray, index: Int): String? = attrs.getString(index)

fun TypedArray.getTypedString(index: Int): String? = getString(index)
