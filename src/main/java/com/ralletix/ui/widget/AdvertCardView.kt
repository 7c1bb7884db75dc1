/*
 * Renders one advert as a card, driven entirely by bindAdvert, which takes an AdvertItem and sets
 * margins, the outline and click targets, badges, titles, the photo, the info bar, the rent split
 * row, the save and hide buttons, and the dividers. Each section is shown when its data is present
 * and hidden with gone otherwise, so binding the same view to a new item fully replaces the old
 * state. Photo loading is asynchronous: bindAdvert shows a loading image and then hands two
 * callbacks to PhotoLoader, and both lead to setLoadingState. The companion's setUpBadge holds the
 * null-means-hidden rule shared by all seven badges.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.ralletix.spareroomuk.R

import unnamed.AdvertButtonItem
import unnamed.AdvertCardViewBinding
import unnamed.AdvertClickListener
import unnamed.ActionKey
import com.ralletix.model.business.AdvertItem
import unnamed.BackgroundDrawableFactory
import com.ralletix.model.business.BadgeItem
import unnamed.CornerShape
import unnamed.InfoBarItem
import unnamed.OutlineArgs
import unnamed.PhotoLoader
import com.ralletix.model.business.RentSplitItem
import unnamed.ShapeUtils
import unnamed.Stroke
import unnamed.color
import unnamed.dimenPx
import unnamed.drawable
import unnamed.gone
import unnamed.gradientDrawable
import unnamed.hide as invisible
import unnamed.isEmptyOrNull
import unnamed.toInfoBarItem
import unnamed.show as visible
/**
 * View displaying details of an advert item.
 */
class AdvertCardView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    private val binding: AdvertCardViewBinding

    init {
        binding = AdvertCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setUpBadges(advertItem: AdvertItem) {
        setUpBadge(binding.badgeNowLet, advertItem.nowLetBadge)
        setUpBadge(binding.badgeFreeToContact, advertItem.freeToContactBadge)
        setUpBadge(binding.badgeHidden, advertItem.hiddenBadge)
        setUpBadge(binding.badgeUserType, advertItem.userTypeBadge)
        setUpBadge(binding.badgeUpgrade, advertItem.upgradeBadge)
        setUpBadge(binding.badgeStatus, advertItem.statusBadge)
        setUpBadge(binding.badgeMondayFriday, advertItem.mondayFridayBadge)
        // The container is hidden only when every badge is null.
        if (advertItem.hiddenBadge == null
            && advertItem.userTypeBadge == null
            && advertItem.upgradeBadge == null
            && advertItem.statusBadge == null
            && advertItem.mondayFridayBadge == null
            && advertItem.nowLetBadge == null
            && advertItem.freeToContactBadge == null
        ) {
            binding.badges.gone()
        } else {
            // Resetting the scroll offset makes a view that is bound again start at the first
            // badge instead of keeping the previous item's horizontal scroll.
            binding.badges.scrollX = NONE
            binding.badges.visible()
        }
    }

    private fun setUpTitle(title: String?) {
        val titleExists = !title.isEmptyOrNull()
        if (titleExists) {
            binding.txtTitle.text = title
            binding.txtTitle.visible()
        } else {
            binding.txtTitle.gone()
        }
    }

    private fun setUpSubtitle(subTitle: String?) {
        val subTitleExists = !subTitle.isEmptyOrNull()
        if (subTitleExists) {
            binding.txtSubtitle.text = subTitle
            binding.txtSubtitle.visible()
        } else {
            binding.txtSubtitle.gone()
        }
    }

    private fun setUpRootMargin(advertItem: AdvertItem) {
        // Compact mode uses the smaller R.dimen.margin on both sides; otherwise margin_medium is
        // used.
        val marginSize = if (advertItem.compactMode) R.dimen.margin else R.dimen.margin_medium
        val horizontalMargin = dimenPx(marginSize)
        // Bottom margin is zero in compact mode or when canShowBottomMargin is false; only a
        // non-compact item that allows it gets margin_medium.
        val bottomMargin =
            if (advertItem.compactMode || !advertItem.canShowBottomMargin) {
                NONE
            } else {
                dimenPx(R.dimen.margin_medium)
            }

        // The cast throws if the layout params are null or not MarginLayoutParams, so this needs a
        // parent that has already given the view margin-capable params.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        with (layoutParams) {
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
            this.bottomMargin = bottomMargin
        }

        // Assigning the params back is what requests a new layout; editing the fields alone would
        // not re-measure the view.
        binding.root.layoutParams = layoutParams
    }

    private fun setUpBottomBar(infoBarItem: InfoBarItem?) {
        // A non-null item still stays hidden unless it is either visible or dismissible.
        if (infoBarItem != null && (infoBarItem.visible || infoBarItem.dismissible)) {
            binding.bottomInfoBar.bindInfoBarItem(infoBarItem)
            binding.bottomInfoBar.visible()
        } else {
            binding.bottomInfoBar.gone()
        }
    }

    private fun setUpRentSplitItem(rentSplitItem: RentSplitItem?) {
        if (rentSplitItem == null) {
            binding.rentSplitFlow.gone()
            return
        }

        binding.txtRentSplitLabel.text = rentSplitItem.label
        binding.txtRentSplit.text = rentSplitItem.rent
        binding.rentSplitFlow.visible()
    }

    /**
     * There are three outcomes: a null item hides the button, showProgress swaps the button for
     * its progress view, and anything else styles and shows the button. The progress state uses
     * invisible rather than gone, so the button keeps its space and the card does not shift while
     * the spinner is shown.
     */
    fun setUpButton(
        buttonView: MaterialButton,
        buttonProgressView: CircularProgressBar,
        buttonItem: AdvertButtonItem?,
        buttonListener: View.OnClickListener
    ) {
        if (buttonItem == null) {
            buttonView.gone()
            return
        }

        if (buttonItem.showProgress) {
            buttonView.invisible()
            buttonProgressView.visible()
        } else {
            buttonProgressView.gone()

            with (buttonView) {
                setIconResource(buttonItem.icon)
                setIconTintResource(R.color.dust_grey_to_tower_grey)
                text = buttonItem.text
                setTextColor(this@AdvertCardView.color(R.color.dust_grey_to_tower_grey))
                setRippleColorResource(R.color.gallery_to_mirage)
                shapeAppearanceModel = buttonItem.shapeAppearance
                setOnClickListener(buttonListener)
            }

            buttonView.visible()
        }
    }

    /**
     * The order matters in one place: imgVideo is hidden before the photo request is queued, so
     * only setLoadingState can make it visible again, and only when loading succeeds and the item
     * has a video.
     */
    fun bindAdvert(
        advertItem: AdvertItem,
        clickListener: View.OnClickListener,
        imageLoader: PhotoLoader,
        animation: Animation,
        itemClickListener: ((AdvertItem) -> Unit)?
    ) {
        setUpRootMargin(advertItem)

        // With no item listener, the shared clickListener serves the card and both buttons.
        // Otherwise each target gets its own AdvertClickListener around the same item, with 1 for
        // the card, 2 for save and 3 for hide.
        val listener = if (itemClickListener == null) {
            clickListener
        } else {
            AdvertClickListener(itemClickListener as (ActionKey?) -> Unit, advertItem, 1)
        }

        // With no outline from the item, the default is a zero_point_five stroke in
        // alto_to_outer_space, a transparent fill and four equal corner_radius_big corners, drawn
        // under the ripple_black_corner_big overlay.
        val outlineArgs = advertItem.outlineArgs ?: run {
            val cornerRadius = dimenPx(R.dimen.corner_radius_big).toFloat()
            OutlineArgs(
                BackgroundDrawableFactory(
                    Stroke(
                        R.dimen.zero_point_five,
                        R.color.alto_to_outer_space
                    ),
                    listOf(
                        R.color.transparent,
                        R.color.transparent
                    ),
                    CornerShape(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                ),
                R.drawable.ripple_black_corner_big
            )
        }
        val outlineDrawable = gradientDrawable(outlineArgs.shape)
        val foreground = drawable(outlineArgs.overlay, null)
        with(binding.imgForeground) {
            // The LayerDrawable draws the outline first and the overlay on top of it. Clicks on
            // the card are taken by this foreground view.
            background = LayerDrawable(arrayOf(outlineDrawable, foreground))
            setOnClickListener(listener)
        }

        setUpBadges(advertItem)

        setUpTitle(advertItem.title)
        setUpSubtitle(advertItem.subTitle)

        // set up main listing photo
        with(binding.imgPhoto) {
            // The no-photo background shows until setLoadingState(true) clears it.
            setBackgroundResource(advertItem.noPhotoBackground)
            // Only compact mode rounds the photo, with corner_radius on all four corners.
            if (advertItem.compactMode) {
                val cornerRadius = ShapeUtils.dimension(this@AdvertCardView.context, R.dimen.corner_radius)
                shapeAppearanceModel =
                    ShapeUtils.roundedCornersShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }
        }

        binding.imgVideo.visibility = GONE
        // The loading image and its animation start only for a non-empty URL, but the request
        // below is queued either way.
        if (!advertItem.imageUrl.isEmptyOrNull()) {
            binding.imgLoadingPhoto.setImageResource(advertItem.loadingPhoto)
            binding.imgLoadingPhoto.visible()
            binding.imgLoadingPhoto.animation = animation
            animation.start()
        }
        // The two callbacks call setLoadingState with true and with false, so whatever the loader
        // reports decides between the loaded photo and the noPhoto image.
        imageLoader.enqueueInto(
            advertItem.imageUrl,
            binding.imgPhoto,
            { setLoadingState(advertItem, true) },
            { setLoadingState(advertItem, false) }
        )

        setUpBottomBar(advertItem.infoBarViewItem?.toInfoBarItem())
        val rentSplitItem = advertItem.rentSplitItem
        setUpRentSplitItem(rentSplitItem)

        // All three dividers below share this one background resource.
        val dividerRes = advertItem.divider

        // Save button
        setUpButton(
            binding.btnSave,
            binding.btnSaveProgress,
            advertItem.saveButton,
            buttonListener = if (itemClickListener == null) {
                clickListener
            } else {
                AdvertClickListener(itemClickListener as (ActionKey?) -> Unit, advertItem, 2)
            }
        )

        // Hide button
        setUpButton(
            binding.btnHide,
            binding.btnHideProgress,
            advertItem.hideButton,
            buttonListener = if (itemClickListener == null) {
                clickListener
            } else {
                AdvertClickListener(itemClickListener as (ActionKey?) -> Unit, advertItem, 3)
            }
        )

        // Divider
        val showButtonsDivider = advertItem.saveButton != null || advertItem.hideButton != null
        if (showButtonsDivider) {
            binding.divider.setBackgroundResource(dividerRes)
            binding.divider.visible()
        } else {
            binding.divider.gone()
        }

        val showRentSplitDivider = rentSplitItem != null
        if (showRentSplitDivider) {
            binding.rentSplitDivider.setBackgroundResource(dividerRes)
            binding.rentSplitDivider.visible()
        } else {
            binding.rentSplitDivider.gone()
        }

        // The photo divider is shown in every non-compact card, whatever else the item holds.
        val showPhotoDivider = !advertItem.compactMode
        if (showPhotoDivider) {
            binding.photoDivider.setBackgroundResource(dividerRes)
            binding.photoDivider.visible()
        } else {
            binding.photoDivider.gone()
        }
    }

    /**
     * For example, isLoaded true with hasVideo true clears the placeholder background, stops and
     * hides the loading image, and shows imgVideo. With isLoaded false, the same loading view
     * stays visible but now shows the noPhoto image.
     */
    fun setLoadingState(advertItem: AdvertItem, isLoaded: Boolean) {
        // configure image view
        binding.imgPhoto.setBackgroundResource(
            if (isLoaded) NONE else advertItem.noPhotoBackground
        )

        if (isLoaded) {
            // The animation is cleared in both branches, so the animation started in bindAdvert
            // does not keep running on a view that is hidden or reused for the noPhoto image.
            binding.imgLoadingPhoto.clearAnimation()
            binding.imgLoadingPhoto.gone()

            binding.imgVideo.visibility = if (advertItem.hasVideo) VISIBLE else GONE
        } else {
            binding.imgLoadingPhoto.clearAnimation()
            binding.imgLoadingPhoto.setImageResource(advertItem.noPhoto)
            binding.imgLoadingPhoto.visible()
        }
    }

    companion object {

        /**
         * Zero serves as the reset scroll offset, the zero bottom margin, and the resource id
         * passed to setBackgroundResource, where 0 removes the background.
         */
        const val NONE = 0

        /**
         * A null item hides the badge; otherwise the badge is bound and shown. JvmStatic exposes
         * this as a static method to Java callers.
         */
        @JvmStatic
        fun setUpBadge(badge: Badge, badgeItem: BadgeItem?) {
            if (badgeItem == null) {
                badge.gone()
            } else {
                badge.bindBadge(badgeItem)
                badge.visible()
            }
        }
    }
}
