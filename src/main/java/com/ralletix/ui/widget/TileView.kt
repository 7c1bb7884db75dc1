package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ralletix.spareroomuk.R
import unnamed.TileViewBinding

/**
 * A tile with an image, an icon, two gradients and a title/subtitle pair, which can be expanded or collapsed
 * by changing its constraints at runtime through a [ConstraintSet].
 *
 * @param context The context to create the view with
 * @param attrs The XML attributes that support custom parameters
 */
class TileView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val white = lazy { context.getColor(android.R.color.white) }
    private val reducedWhite = lazy { context.getColor(R.color.reduced_white) }

    private val textSizeBigger = lazy { resources.getDimension(R.dimen.tile_text_bigger) }
    private val textSizeNormal = lazy { resources.getDimension(R.dimen.tile_text_normal) }

    private val expandedHeight = lazy { resources.getDimension(R.dimen.tile_expanded_height).toInt() }
    private val expandedMaxHeight = lazy { resources.getDimension(R.dimen.tile_max_height).toInt() }
    private val collapsedHeight = lazy { resources.getDimension(R.dimen.tile_collapsed_height).toInt() }

    /**
     * Constraint set holding all relevant constraints.
     */
    private val constraintSet = ConstraintSet()

    /** Binding for all the views in the tile_view layout file. */
    private val binding = TileViewBinding.inflate(LayoutInflater.from(context), this)

    /** The image view of the tile. */
    val imgView: ImageView get() = binding.imgTile

    /**
     * Applies custom attributes to each view within the layout.
     */
    init {
        // The numeric indices passed to getResourceId, getString and getBoolean below must match
        // the attribute order in R.styleable.TileView; reordering the styleable attributes would
        // silently read the wrong values.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TileView)

        // A missing attribute yields resource id 0, which clears the icon and gradient backgrounds
        // rather than failing.
        binding.imgIcon.setImageResource(typedArray.getResourceId(1, 0))
        binding.leftGradient.setBackgroundResource(typedArray.getResourceId(3, 0))
        binding.rightGradient.setBackgroundResource(typedArray.getResourceId(4, 0))

        binding.txtTitle.text = typedArray.getString(6)
        binding.txtSubtitle.text = typedArray.getString(5)

        // Text styles are applied before the constraints so both text views already have their
        // final sizes when the first layout pass runs.
        setEmphasizeTitle(typedArray.getBoolean(2, false))
        // Tiles default to expanded when the attribute is absent; animate is false here so the
        // initial height uses expandedHeight.
        setExpanded(typedArray.getBoolean(0, true), animate = false)

        // The TypedArray must be recycled once all values are read; reading from it afterwards is
        // not allowed.
        typedArray.recycle()
    }

    /**
     * Apply the appropriate set of constraints which `expand` or `collapse` the tile and its leaf view.
     *
     * @param expanded Whether the tile should be set to expanded mode or not
     * @param animate Whether the expanded card uses [expandedMaxHeight] instead of [expandedHeight]
     */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // Cloning from the current layout first keeps every constraint not changed below, so only
        // min height, icon visibility and title bias differ between states.
        constraintSet.clone(this)

        if (expanded) {
            // The taller expandedMaxHeight is used while animating, otherwise the normal
            // expandedHeight.
            val subtitleHeight = if (animate) expandedMaxHeight.value else expandedHeight.value

            constraintSet.constrainMinHeight(binding.cardView.id, subtitleHeight)
            constraintSet.setVisibility(binding.imgIcon.id, VISIBLE)
            // A bias of 1 pins the title to the bottom of its constraints when expanded; 0.5
            // centres it when collapsed.
            constraintSet.setVerticalBias(binding.txtTitle.id, 1f)
        } else {
            constraintSet.constrainMinHeight(binding.cardView.id, collapsedHeight.value)
            constraintSet.setVisibility(binding.imgIcon.id, GONE)
            constraintSet.setVerticalBias(binding.txtTitle.id, 0.5f)
        }

        // Applies the constraints, clears the layout's constraint set and requests a new layout
        constraintSet.applyTo(this)
    }

    /**
     * Apply the relevant set of text styles to the header/subtitle texts within the leaf layout.
     *
     * @param bigView The text view which should appear slightly larger
     * @param normalView The text view which should follow default styling
     */
    fun applyTextStyles(bigView: TextView, normalView: TextView) {
        // Sizes are set in pixels because getDimension already returns a pixel value; using the
        // default unit would scale them a second time.
        bigView.apply {
            setTextColor(white.value)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeBigger.value)
        }
        normalView.apply {
            setTextColor(reducedWhite.value)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal.value)
        }
    }

    /**
     * Controls which text view should appear slightly larger in the leaf view.
     *
     * @param emphasize Whether or not the title should be emphasized in the tile
     */
    fun setEmphasizeTitle(emphasize: Boolean) {
        with(binding) {
            // Emphasis swaps which of title and subtitle gets the bigger white style and which the
            // smaller reduced white style.
            if (emphasize) {
                applyTextStyles(txtTitle, txtSubtitle)
            } else {
                applyTextStyles(txtSubtitle, txtTitle)
            }
        }
    }
}
