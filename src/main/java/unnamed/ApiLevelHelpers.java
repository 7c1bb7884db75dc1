/*
 * Static wrappers around Android calls that only exist on newer API levels. Most methods read a
 * Serializable argument from a Bundle with the typed getSerializable overload (API 33). They read
 * under the key "args", except readSetupArgs, which uses "setupArgs". That overload returns null
 * when the key is absent or the stored value is not of the requested class. The remaining methods
 * build a boring text layout, an editor bounds builder and back-callback objects, all of which
 * also need recent platform levels.
 */
package unnamed;

import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;
import com.ralletix.model.business.AlertBottomSheetRequest;
import com.ralletix.model.business.fads.FeaturedAdsStatsArgs;

public abstract class ApiLevelHelpers {
    public static Serializable readModeSettingsArg(Bundle bundle) {
        return bundle.getSerializable("args", ModeSettings.class);
    }

    public static Serializable readDateFilterItemArg(Bundle bundle) {
        return bundle.getSerializable("args", DateFilterItem.class);
    }

    public static Serializable readStringArg(Bundle bundle) {
        return bundle.getSerializable("args", String.class);
    }

    public static Serializable readScreenArgs(Bundle bundle) {
        return bundle.getSerializable("args", ScreenArgs.class);
    }

    /**
     * Passes true for fallback line spacing and null for the metrics to reuse, so a new Metrics
     * object is allocated. The result is null when the text cannot be laid out as a single boring
     * line.
     */
    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(text, paint, textDirectionHeuristic, true, null);
    }

    /**
     * Takes fallbackLineSpacing before the ellipsis arguments but forwards it last, matching the
     * platform constructor's order. Because includePad and fallbackLineSpacing are both booleans,
     * a caller that swaps their positions still compiles.
     */
    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Unchecked cast: it throws ClassCastException if obj is not an OnBackInvokedCallback, and
     * lets null through.
     */
    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable readAdvertItemWrapperArg(Bundle bundle) {
        return bundle.getSerializable("args", AdvertItemWrapper.class);
    }

    /**
     * 1000000 is passed as the callback priority, and the dispatcher calls higher-priority
     * callbacks before lower ones.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallbackAdapter callbackAdapter) {
        dispatcher.registerOnBackInvokedCallback(1000000, callbackAdapter);
    }

    public static Serializable readPageArgs(Bundle bundle) {
        return bundle.getSerializable("args", PageArgs.class);
    }

    public static Serializable readFeaturedAdsStatsArgs(Bundle bundle) {
        return bundle.getSerializable("args", FeaturedAdsStatsArgs.class);
    }

    public static Serializable readFilterRequestArg(Bundle bundle) {
        return bundle.getSerializable("args", FilterRequest3.class);
    }

    public static Serializable readAdvertArgs(Bundle bundle) {
        return bundle.getSerializable("args", AdvertArgs.class);
    }

    public static Serializable readSearchRecordArg(Bundle bundle) {
        return bundle.getSerializable("args", SearchRecord.class);
    }

    public static Serializable readAlertBottomSheetRequestArg(Bundle bundle) {
        return bundle.getSerializable("args", AlertBottomSheetRequest.class);
    }

    public static Serializable readSetupArgs(Bundle bundle) {
        return bundle.getSerializable("setupArgs", SetupArgs.class);
    }
}
