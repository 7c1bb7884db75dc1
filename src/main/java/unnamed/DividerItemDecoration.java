/*
 * RecyclerView item decoration that reserves a gap after each child and paints the theme's
 * listDivider drawable into it. The constructor reads the drawable; getItemOffsets sizes the gap
 * from the drawable's intrinsic height (orientation 1) or width; onDraw places the drawable at the
 * bottom or right edge of each child's bounds, shifted by the child's translation. The only
 * constructor fixes orientation to 1. With no divider, offsets are zero and nothing is drawn.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration
extends ItemDecorationBase {
    /**
     * One-attribute array, so the theme's listDivider lands at index 0 of the TypedArray.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Scratch rect reused for every child in onDraw instead of allocating one per child.
     */
    public final Rect bounds = new Rect();
    /**
     * Null when the theme defines no listDivider; both overrides check for this first.
     */
    public Drawable divider;
    public final int orientation;

    public DividerItemDecoration(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.divider = typedArray.getDrawable(0);
        // The drawable has already been read, so the TypedArray can be recycled here.
        typedArray.recycle();
        this.orientation = 1;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView) {
        int size;
        if (this.divider == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Vertical list: only the bottom offset is set, e.g. a divider 2px high yields (0, 0, 0,
        // 2).
        if (this.orientation == 1) {
            size = this.divider.getIntrinsicHeight();
            rect.set(0, 0, 0, size);
        } else {
            // Otherwise the gap goes on the right edge, sized by the divider's intrinsic width.
            size = this.divider.getIntrinsicWidth();
            rect.set(0, 0, size, 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Without a layout manager or a divider there is nothing to measure or draw.
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }
        if (this.orientation == 1) {
            int left;
            int right;
            // Saved so the clip applied below is undone by the restore after the loop.
            canvas.save();
            // When the list clips to its padding, the divider spans only the padded content width
            // and drawing is clipped to that area; otherwise it spans the full view width.
            if (recyclerView.getClipToPadding()) {
                left = recyclerView.getPaddingLeft();
                right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                left = 0;
                right = recyclerView.getWidth();
            }
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.M(this.bounds, child);
                // Adding the rounded translationY keeps the divider attached to a moving child,
                // e.g. bounds.bottom 200 with translationY 10.4 gives bottom 210.
                int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
                // The divider fills the last intrinsicHeight pixels inside the bounds, e.g. bottom
                // 210 and height 2 give top 208.
                int top = bottom - this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
            canvas.restore();
        } else {
            int top;
            int bottom;
            canvas.save();
            // Same layout turned sideways: the divider spans the padded or full height and sits at
            // the right edge.
            if (recyclerView.getClipToPadding()) {
                top = recyclerView.getPaddingTop();
                bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = recyclerView.getHeight();
            }
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = recyclerView.getChildAt(i);
                recyclerView.getLayoutManager().A(this.bounds, child);
                int right = this.bounds.right + Math.round(child.getTranslationX());
                // Right edge minus intrinsic width, e.g. right 300 and width 2 give left 298.
                int left = right - this.divider.getIntrinsicWidth();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
            canvas.restore();
        }
    }
}
