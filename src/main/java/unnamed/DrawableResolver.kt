/*
 * Loads drawables through AppCompatResources and makes views visible.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources

object DrawableResolver {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /**
     * Throws when the resource gives no drawable; use getDrawable where null must be handled.
     */
    fun resolve(context: Context, id: Int): Drawable = getDrawable(context, id)!!

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }
}
