/*
 * Binds header content to a card view by rewriting its constraints, icon and text styling in a
 * single bind call. bind first gives the card full-width, wrap-content params. It then clones the
 * card's constraints to set the container's width mode, side margins and height default. Next it
 * clones the container's constraints to set the icon's right margin. Most optional item fields
 * fall back to a dimension or colour resource when null.
 */
package unnamed

import android.util.TypedValue
import android.view.ViewGroup
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.TextView

class HeaderViewHolder(
    val secondaryTextViewItem: AdvertCardSkeleton
) : ViewHolderBase(secondaryTextViewItem) {

    fun bind(item: HeaderContent) {
        with(secondaryTextViewItem) {
            layoutParams = ItemLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val views = binding as HeaderCardBinding

            // The copied constraints are edited and then written back to the same view with
            // applyTo.
            LayoutConstraints().run {
                cloneFrom(this@with)

                with(views.container) {
                    this@run.constraintFor(id).layout.widthDefault = item.widthMode

                    this@run.setMargin(
                        id, 1,
                        item.leftMargin ?: ViewUtils2.dimenPx(secondaryTextViewItem, R.dimen.margin)
                    )

                    this@run.setMargin(
                        id, 2,
                        item.rightMargin ?: ViewUtils2.dimenPx(secondaryTextViewItem, R.dimen.margin)
                    )

                    this@run.constraintFor(id).layout.heightDefault = 0
                }

                applyTo(this@with)
            }

            // A second constraint set is needed because the icon's margin lives in the container's
            // constraints, not the card's.
            LayoutConstraints().run {
                cloneFrom(views.container)

                with(views.imgIcon) {
                    this@run.setMargin(
                        id, 2,
                        item.iconRightMargin ?: ViewUtils2.dimenPx(secondaryTextViewItem, R.dimen.margin)
                    )
                }

                applyTo(views.container)
            }

            val defaultColor = R.color.dust_grey_to_tower_grey

            // With no iconRes, the icon is hidden. Otherwise it is shown at a square size; a null
            // iconSize uses icon_size_smaller for both width and height.
            item.iconRes?.let {
                with(views.imgIcon) {
                    setImageResource(it)
                    // A tint is set only when tintIcon is true, using iconTint or the default
                    // colour; otherwise the tint list is cleared.
                    imageTintList = if (item.tintIcon) {
                        ViewUtils2.colorStateList(secondaryTextViewItem, item.iconTint ?: defaultColor)
                    } else {
                        null
                    }

                    val params = layoutParams as ViewGroup.LayoutParams
                    with(params) {
                        val size =
                            item.iconSize ?: ViewUtils2.dimenPx(secondaryTextViewItem, R.dimen.icon_size_smaller)

                        this.width = size
                        this.height = size
                    }
                    layoutParams = params

                    ViewUtils2.show(this)
                }
            } ?: ViewUtils2.hide(views.imgIcon)

            ((views.fourth) as TextView).apply {
                text = item.text
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (item.textSize ?: ViewUtils2.dimenPx(this@with, R.dimen.text_size)).toFloat()
                )
                setTextColor(ViewUtils2.color(this@with, item.textColor ?: defaultColor))
                // lineSpacing has no fallback and is always resolved as a dimension of extra
                // spacing, with multiplier 1.
                setLineSpacing(ViewUtils2.dimenPx(this@with, item.lineSpacing).toFloat(), 1f)
            }
        }
    }
}
