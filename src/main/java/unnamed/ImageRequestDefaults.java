/*
 * Supplies shared image-request defaults and two helpers: one decides a flag from the request's
 * scale ordinal and how its size is obtained, the other picks the drawable to show from an
 * explicit drawable, a resource id or a fallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

public abstract class ImageRequestDefaults {
    public static final BitmapOptions defaultOptions;

    static {
        MainDispatcherKey mainDispatcherKey = DispatcherRegistry.MAIN;
        MainDispatcher mainDispatcher = ((MainDispatcher) DispatcherDefaults.instance).defaultDispatcher;
        CoroutineContext2 coroutineContext2 = DispatcherRegistry.IO;
        SizeSpec sizes = Sizes.UNDEFINED;
        ScaleMode scale = ScaleMode.AUTOMATIC;
        Bitmap.Config config = BitmapDefaults.DEFAULT_CONFIG;
        CacheMode policy = CacheMode.ENABLED;
        // Built once in the static initializer; the same IO context fills three dispatcher slots,
        // and CacheMode.ENABLED fills all three policy slots.
        defaultOptions = new BitmapOptions(mainDispatcher, coroutineContext2, coroutineContext2, coroutineContext2, sizes, scale, config, true, false, null, null, null, policy, policy, policy);
    }

    public static final boolean isPlaceholderTarget(ImageLoadRequest imageRequest) {
        boolean z = false;
        // Ordinal 0 gives false, 1 gives true, 2 depends on sizing, and any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = imageRequest.scale.ordinal();
        if (ordinal == 0) {
            return z;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            AspectRatio aspectRatio = imageRequest.diskCache.aspectRatio;
            AspectRatio aspectRatio2 = imageRequest.sizeAspect;
            // With no disk-cache aspect ratio and an UnsetAspect size, ordinal 2 returns true;
            // otherwise true needs the target's ImageView to be the same instance as the
            // ViewSizeAspect's view, and a null view gives false.
            if (aspectRatio != null || !(aspectRatio2 instanceof UnsetAspect)) {
                ImageTarget imageTarget = imageRequest.target;
                if (!(imageTarget instanceof AnimatableDrawableTarget) || !(aspectRatio2 instanceof ViewSizeAspect)) {
                    return z;
                }
                ImageView imageView = ((AnimatableDrawableTarget) imageTarget).imageView;
                if (!(imageView instanceof ImageView) || imageView != ((ViewSizeAspect) aspectRatio2).view) {
                    return z;
                }
            }
        }
        z = true;
        return z;
    }

    public static final Drawable resolveDrawable(ImageLoadRequest drawableResId, Drawable drawable, Integer errorResId, Drawable fallbackDrawable) {
        // A non-null drawable is returned as is. Otherwise a resource id of 0 yields null and the
        // fallback is ignored, a nonzero id that fails to load throws IllegalStateException, and
        // the fallback is used only when the id itself is null.
        if (drawable == null) {
            if (errorResId != null) {
                if (errorResId.intValue() == 0) {
                    drawable = null;
                } else {
                    drawable = ItemId.getDrawable(drawableResId.context, errorResId.intValue());
                    if (drawable == null) {
                        throw new IllegalStateException(StringBuilderHelper.concat(errorResId.intValue(), "Invalid resource ID: ").toString());
                    }
                }
            } else {
                drawable = fallbackDrawable;
            }
        }
        return drawable;
    }
}
