/*
 * Gathers one-line static forwards to library and app helpers, so that Java callers reach them
 * through one class. Each method passes its arguments straight to a single target.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Layout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;
import androidx.core.util.Preconditions;

import com.google.android.material.ripple.RippleUtils;

import java.time.LocalDate;
import java.time.ZonedDateTime;

/**
 * The library helpers the merged classes call under one short name; each forwards to the public
 * library member (or the app's helper) it stands for.
 */
public final class ComposeUtils {
    /**
     * The constructor is private because the class holds only static methods.
     */
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * The argument order is swapped here: the message comes first, while Preconditions.checkState
     * takes the state first. A false state throws IllegalStateException.
     */
    public static void checkState(String message, boolean state) {
        Preconditions.checkState(state, message);
    }

    /**
     * Throws NullPointerException for null; otherwise it returns the same reference.
     */
    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /**
     * Like requireNonNull, but the message is used for the exception text when the reference is
     * null.
     */
    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static ColorStateList toRippleColor(ColorStateList rippleColor) {
        return RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }

    public static float getEllipsizedLeftPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    public static float getEllipsizedRightPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }

    /**
     * Reaches the app's Kotlin DateTimeUtils object through its INSTANCE field, as Java sees it.
     */
    public static ZonedDateTime toZonedDateTime(LocalDate date) {
        return DateTimeUtils.INSTANCE.toZonedDateTime(date);
    }
}
