/*
 * Builds a compound button from the place_ad_button layout, with a label and an optional top or
 * left icon taken from XML attributes, and gives it a selected look and a default look. The
 * constructor reads the attributes once. applySelectedStyle and applyDefaultStyle swap the
 * container background, the icon backgrounds and padding, and the label colour, and setSelected
 * chooses between them. A touch listener shows the selected look while a finger is down and the
 * default look on release, firing a click only when the release lands inside the view.
 */
package com.ralletix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralletix.spareroomuk.R;

import unnamed.PlaceAdButtonStyleable;
import unnamed.ViewExtensions;

public class PlaceAdButton extends LinearLayout {

    public static final int INITIAL_STATE = 0;
    public final TextView label;
    /**
     * Ten dp converted to pixels once, e.g. 20 px at density 2.0; it is applied to all four sides
     * whenever an icon background is set.
     */
    public final int iconPadding;
    /**
     * Stays null unless the top-icon attribute is present, and likewise for leftIcon.
     */
    public ImageView topIcon;
    public ImageView leftIcon;

    public PlaceAdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below can find them.
        inflate(context, R.layout.place_ad_button, this);

        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.button_place_ad_bkg);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, PlaceAdButtonStyleable.ATTRS);

        label = findViewById(R.id.txtText);
        // A missing text attribute yields null from getString.
        label.setText(styledAttributes.getString(2));
        iconPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                getResources().getDisplayMetrics()
        );

        // -1 marks an absent attribute. When both icons are given, the left-icon branch runs
        // second, so horizontal orientation wins.
        int topIconId = styledAttributes.getResourceId(1, -1);
        if (topIconId != -1) {
            setOrientation(LinearLayout.VERTICAL);

            topIcon = findViewById(R.id.imgTop);
            topIcon.setImageResource(topIconId);
            topIcon.setVisibility(VISIBLE);
        }

        int leftIconId = styledAttributes.getResourceId(0, -1);
        if (leftIconId != -1) {
            setOrientation(LinearLayout.HORIZONTAL);

            leftIcon = findViewById(R.id.imgLeft);
            leftIcon.setImageResource(leftIconId);
            leftIcon.setVisibility(VISIBLE);

            // Beside a left icon, the label is stretched to the full width of the row.
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        }

        // Recycled only after all three reads; the array must not be touched afterwards.
        styledAttributes.recycle();

        this.setOnTouchListener(new PressTouchListener());
    }

    public final void applySelectedStyle() {
        setBackgroundResource(R.drawable.button_place_ad_bkg_selected);
        setIconBackground(topIcon, R.drawable.bkg_blue_icon_button_place_ad);
        setIconBackground(leftIcon, R.drawable.button_place_ad_bullet_blue_bkg);
        label.setTextColor(ViewExtensions.getColor(label, R.color.cyan));
    }

    /**
     * Icons whose attribute was absent are null and skipped.
     */
    public final void setIconBackground(ImageView icon, int iconBackground) {
        if (icon != null) {
            icon.setBackgroundResource(iconBackground);
            icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        }
    }

    public final void applyDefaultStyle() {
        setBackgroundResource(R.drawable.button_place_ad_bkg);
        setIconBackground(topIcon, R.drawable.bkg_grey_icon_button_place_ad);
        setIconBackground(leftIcon, R.drawable.button_place_ad_bullet_grey_bkg);
        label.setTextColor(ViewExtensions.getColor(label, R.color.grey_2));
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass runs first, so the selected state is updated before restyling.
        super.setSelected(selected);
        if (selected) {
            applySelectedStyle();
        } else {
            applyDefaultStyle();
        }
    }

    public class PressTouchListener implements OnTouchListener {
        /**
         * An up or cancel with no preceding down is ignored.
         */
        public boolean pressed = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                applySelectedStyle();
                pressed = true;
                // Returning true on the down event is what delivers the later move, up and cancel
                // events to this listener.
                return true;
            } else if (pressed && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                applyDefaultStyle();
                // Only an up inside 0..width-1 and 0..height-1 clicks; e.g. lifting at x = -5 or x
                // = width restores the look with no click.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= 0 && event.getX() < v.getWidth()
                        && event.getY() >= 0 && event.getY() < v.getHeight()) {
                    performClick();
                }
                pressed = false;
            }
            // Other events, such as moves, leave the look unchanged.
            return false;
        }
    }
}
