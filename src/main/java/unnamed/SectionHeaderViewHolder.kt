/*
 * Binds a SectionHeaderItem onto an AdvertCardSkeleton whose binding must be a
 * SectionHeaderBinding. bind runs four steps on the skeleton: first container padding and the
 * header width cap, then the sub header, super header and paragraph text views. Dimension and
 * color fields of the item are resolved through dimenPx and colorOf. Each text view is hidden when
 * its text is null or blank and shown otherwise. The binding accessors at the end cast the
 * binding, so any other binding type throws.
 */
package unnamed

import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintSet

class SectionHeaderViewHolder(
    val sectionHeader: AdvertCardSkeleton
) : ViewHolderBase(sectionHeader) {

    fun bind(item: SectionHeaderItem) {
        sectionHeader
            .run {
                setupContainer(item)
                setupHeaderFooter(item)
                setupPriceChunk(item)
                setupPriceInfo(item)
            }
    }

    private fun AdvertCardSkeleton.setupContainer(item: SectionHeaderItem) {
        val root = binding.root
        // Start, top and end padding come from the item; the bottom padding keeps its current
        // value.
        root.setPadding(
            /* left = */ dimenPx(item.start),
            /* top = */ dimenPx(item.top),
            /* right = */ dimenPx(item.end),
            /* bottom = */ root.paddingBottom
        )

        // Cloning first keeps the skeleton's other constraints, so only the header container's
        // maximum width changes.
        ConstraintSet()
            .run {
                clone(this@setupContainer)
                getConstraint(binding.headerContainer.id)
                    .layout
                    .widthMax = dimenPx(item.constraintWidthMax)
                applyTo(this@setupContainer)
            }
    }

    private fun AdvertCardSkeleton.setupHeaderFooter(item: SectionHeaderItem) {
        val txtHeader = binding.txtHeader
        txtHeader.text = item.subHeader
        txtHeader.setTextColor(colorOf(item.subHeaderColor))
        // Visibility is set after the text and color, so a hidden view still holds the item's
        // values.
        txtHeader.setVisibleOrGone(
            isVisible = !item.subHeader.isNullOrBlank()
        )
    }

    private fun AdvertCardSkeleton.setupPriceChunk(item: SectionHeaderItem) {
        val txtSuperHeader = binding.txtSuperHeader
        // The size is in raw pixels, matching the pixel value from dimenPx.
        txtSuperHeader.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimenPx(item.superHeaderTextSize).toFloat()
        )
        txtSuperHeader.setTextColor(colorOf(item.superHeaderColor))
        // Adds the resolved pixels to each line's height, with a multiplier of 1.
        txtSuperHeader.setLineSpacing(
            dimenPx(item.superHeaderLineSpacing).toFloat(),
            1f
        )
        // Only the top padding comes from the item; the other sides keep their values.
        txtSuperHeader.setPadding(
            /* left = */ txtSuperHeader.paddingLeft,
            /* top = */ dimenPx(item.superHeaderTopPadding),
            /* right = */ txtSuperHeader.paddingRight,
            /* bottom = */ txtSuperHeader.paddingBottom
        )
        txtSuperHeader.text = item.superHeader
        txtSuperHeader.setVisibleOrGone(
            isVisible = !item.superHeader.isNullOrBlank()
        )
    }

    private fun AdvertCardSkeleton.setupPriceInfo(item: SectionHeaderItem) {
        val txtParagraph = binding.txtParagraph
        // The paragraph's text size is not set here, only its color, spacing, top padding and
        // text.
        txtParagraph.setTextColor(colorOf(item.paragraphTextColor))

        txtParagraph.setLineSpacing(
            dimenPx(item.paragraphLineSpacing).toFloat(),
            1f
        )

        // As with the super header, only the top padding changes.
        txtParagraph.setPadding(
            /* left = */ txtParagraph.paddingLeft,
            /* top = */ dimenPx(item.paragraphTopPadding),
            /* right = */ txtParagraph.paddingRight,
            /* bottom = */ txtParagraph.paddingBottom
        )
        txtParagraph.text = item.paragraph
        txtParagraph.setVisibleOrGone(
            isVisible = !item.paragraph.isNullOrBlank()
        )
    }
}

// The views of section_header_view, as AdvertCardSkeleton type 3 holds them.
private val BindingHolder.headerContainer get() = (this as SectionHeaderBinding).headerContainer
private val BindingHolder.txtParagraph get() = (this as SectionHeaderBinding).txtParagraph
private val BindingHolder.txtHeader get() = (this as SectionHeaderBinding).txtHeader
private val BindingHolder.txtSuperHeader get() = (this as SectionHeaderBinding).txtSuperHeader
