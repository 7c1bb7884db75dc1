/*
 * Builds and updates the background of a MaterialButton. updateBackground assembles a
 * RippleDrawable whose content is an InsetDrawable around two shape layers, a stroke-only layer
 * beneath a tinted one, with a mask of the same shape. The ripple is kept in receiverState, and
 * the layer getters dig back into it so that updateShapeAppearance and updateStrokeColors can
 * change the layers in place. updatePadding moves the top and bottom insets and rebuilds the
 * background unless isPublished is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.ralletix.spareroomuk.R;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    /**
     * Left inset of the background InsetDrawable.
     */
    public int shadowBackground;
    /**
     * Right inset of the background InsetDrawable.
     */
    public int insetRight;
    /**
     * Top inset; updatePadding shifts the padding by its change.
     */
    public int mediaId;
    /**
     * Bottom inset; updatePadding shifts the padding by its change.
     */
    public int shadowLayout;
    public int cornerSize;
    /**
     * Stroke width applied to both shape layers.
     */
    public int insetTop;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ShapedDrawable maskShape;
    public boolean updatePendingCount;
    /**
     * Ripple built by updateBackground; the layer getters read from it, so they return null before
     * the first build.
     */
    public RippleDrawable receiverState;
    /**
     * Elevation applied to the tinted top layer after each rebuild.
     */
    public int checkable;
    /**
     * When set, the under layer's stroke takes the theme's colorSurface instead of color 0.
     */
    public boolean pinnedInDiscussion = false;
    /**
     * When set, updatePadding shifts the padding without rebuilding the background.
     */
    public boolean isPublished = false;
    public boolean verified = false;
    public boolean onDeleteProgress = true;
    public final MaterialButton favourite;
    /**
     * Shape model shared by both layers and the mask.
     */
    public ClickAction2 maskBackgroundLayer;

    public MaterialButtonHelper(MaterialButton materialButton, ClickAction2 clickAction2) {
        this.favourite = materialButton;
        this.maskBackgroundLayer = clickAction2;
    }

    /**
     * Reads layer 2 when the ripple has more than two layers, otherwise layer 1, which in the
     * ripple built here is the mask.
     */
    public final ShapeableLayer getOutlineLayer() {
        LayerDrawable layerDrawable = this.receiverState;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return this.receiverState.getNumberOfLayers() > 2 ? (ShapeableLayer) this.receiverState.getDrawable(2) : (ShapeableLayer) this.receiverState.getDrawable(1);
        }
        return null;
    }

    /**
     * false selects the tinted top layer at index 1 and true the stroke-only layer at index 0,
     * both reached through the inset wrapper at ripple index 0.
     */
    public final ShapedDrawable getBackgroundLayer(boolean z) {
        LayerDrawable layerDrawable = this.receiverState;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.receiverState.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    public final void updateShapeAppearance(ClickAction2 clickAction2) {
        // Stored first so later rebuilds use the new shape; each existing layer is then updated in
        // place.
        this.maskBackgroundLayer = clickAction2;
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(clickAction2);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(clickAction2);
        }
        if (getOutlineLayer() != null) {
            getOutlineLayer().setShapeAppearanceModel(clickAction2);
        }
    }

    public final void updatePadding(int i, int i2) {
        WeakHashMap views = ViewRegistry.views;
        View button = this.favourite;
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        // Old insets are read before the new ones are stored so the padding shifts by the
        // difference; for example, padding top 10 with the top inset moving from 4 to 6 becomes
        // 12.
        int i3 = this.mediaId;
        int i4 = this.shadowLayout;
        this.shadowLayout = i2;
        this.mediaId = i;
        // The rebuild puts the new insets into the InsetDrawable.
        if (!this.isPublished) {
            updateBackground();
        }
        button.setPaddingRelative(paddingStart, paddingTop + i - i3, paddingEnd, paddingBottom + i2 - i4);
    }

    public final void updateBackground() {
        ShapedDrawable materialShapeDrawable = new ShapedDrawable(this.maskBackgroundLayer);
        MaterialButton materialButton = this.favourite;
        materialShapeDrawable.attachContext(materialButton.getContext());
        DrawableTints.setTintList(materialShapeDrawable, this.backgroundTintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableTints.setTintMode(materialShapeDrawable, mode);
        }
        // Width is set and invalidated directly; the color is reassigned only when the reference
        // differs, and onStateChange then resolves it for the current state.
        float f = this.insetTop;
        ColorStateList colorStateList = this.strokeColor;
        ShapedDrawableState e51 = materialShapeDrawable.state;
        e51.strokeWidth = f;
        materialShapeDrawable.invalidateSelf();
        if (e51.strokeColor != colorStateList) {
            e51.strokeColor = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        ShapedDrawable materialShapeDrawable2 = new ShapedDrawable(this.maskBackgroundLayer);
        // The under layer gets tint 0 and draws only its stroke.
        materialShapeDrawable2.setTint(0);
        float f2 = this.insetTop;
        int iF = this.pinnedInDiscussion ? ViewFinder.resolveColor(materialButton, R.attr.colorSurface) : 0;
        ShapedDrawableState e512 = materialShapeDrawable2.state;
        e512.strokeWidth = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(iF);
        if (e512.strokeColor != colorStateListValueOf) {
            e512.strokeColor = colorStateListValueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        // The mask uses the same shape with tint -1, so the ripple is bounded by the button
        // outline.
        DrawableTints.setTint(this.maskShape = new ShapedDrawable(this.maskBackgroundLayer), -1);
        ColorStateList colorStateListO = ComposeUtils.toRippleColor(this.rippleColor);
        Drawable[] drawableArr = {materialShapeDrawable2, materialShapeDrawable};
        // Inset order is left shadowBackground, top mediaId, right insetRight, bottom
        // shadowLayout; layer 0 is drawn first, so the tinted layer lies on top.
        materialButton.setInternalBackground(this.receiverState = new RippleDrawable(colorStateListO, new InsetDrawable(new LayerDrawable(drawableArr), this.shadowBackground, this.mediaId, this.insetRight, this.shadowLayout), this.maskShape));
        // This has to come after receiverState is assigned, because getBackgroundLayer reads from
        // it; the top layer takes the elevation and the button's drawable state.
        ShapedDrawable backgroundLayer = getBackgroundLayer(false);
        if (backgroundLayer != null) {
            backgroundLayer.applyElevation(this.checkable);
            backgroundLayer.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors to the existing layers without rebuilding; the under layer
     * is touched only when the top layer exists, and nothing changes before the first
     * updateBackground.
     */
    public final void updateStrokeColors() {
        int F;
        ShapedDrawable backgroundLayer = getBackgroundLayer(false);
        ShapedDrawable backgroundLayer2 = getBackgroundLayer(true);
        if (backgroundLayer != null) {
            float f = this.insetTop;
            ColorStateList colorStateList = this.strokeColor;
            ShapedDrawableState e51 = backgroundLayer.state;
            e51.strokeWidth = f;
            backgroundLayer.invalidateSelf();
            if (e51.strokeColor != colorStateList) {
                e51.strokeColor = colorStateList;
                backgroundLayer.onStateChange(backgroundLayer.getState());
            }
            if (backgroundLayer2 != null) {
                float f2 = this.insetTop;
                if (this.pinnedInDiscussion) {
                    F = ViewFinder.resolveColor(this.favourite, R.attr.colorSurface);
                } else {
                    F = 0;
                }
                ShapedDrawableState e512 = backgroundLayer2.state;
                e512.strokeWidth = f2;
                backgroundLayer2.invalidateSelf();
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(F);
                if (e512.strokeColor != colorStateListValueOf) {
                    e512.strokeColor = colorStateListValueOf;
                    backgroundLayer2.onStateChange(backgroundLayer2.getState());
                }
            }
        }
    }
}
