/*
 * Builds a draw step that masks content and tints it with a color filter. invoke receives a
 * DrawCacheScope and makes a mask bitmap from its size. It then picks how to build the filter by
 * platform level and hands block, enabled, the mask and a FilterSpec to the scope's drawWith,
 * returning that call's result.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorFilterLambda extends LambdaBase implements Function1 {
    public final Function0 block;
    public final long color;
    public final boolean enabled;

    public ColorFilterLambda(long j, Function0 function0, boolean z) {
        super(1);
        this.color = j;
        this.block = function0;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ColorFilter porterDuffColorFilter;
        DrawCacheScope scope = (DrawCacheScope) obj;
        // The mask radius is half of what Size3.diameter returns for the current draw size.
        BitmapHolder bitmapHolderCreateMask = ViewFinder.createMask(scope, Size3.diameter(scope.drawContext.getSize()) / 2.0f);
        // API 29 and newer use ColorFilterFactory; older levels build a PorterDuffColorFilter from
        // an int color and a mode converted from the same value 5.
        if (Build.VERSION.SDK_INT >= 29) {
            porterDuffColorFilter = ColorFilterFactory.INSTANCE.create(this.color, 5);
        } else {
            int colorInt = AppContextProvider.toColorInt(this.color);
            PorterDuff.Mode porterDuffMode = ItemId9.toPorterDuffMode(5);
            porterDuffColorFilter = new PorterDuffColorFilter(colorInt, porterDuffMode);
        }
        return scope.drawWith(new MaskedDraw(this.block, this.enabled, bitmapHolderCreateMask, new FilterSpec(this.color, 5, porterDuffColorFilter)));
    }
}
