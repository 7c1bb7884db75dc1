/*
 * Two-argument callback that renders one of three layouts through ContentRenderer. It reads a
 * composer and a change mask from its arguments. It skips the whole group when the mask's low two
 * bits equal 2 and the composer reports skipping. Otherwise it picks a render call based on
 * whether content is null and whether enabled is set. All inputs are captured in final fields at
 * construction, and every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends LambdaBase implements Function2 {

    public ContentLambda(Function2 content, Function2 placeholder, Function2 overlay, ScreenConfig colors, long startOffset, long endOffset, boolean enabled) {
        super(2);
        this.content = content;
        this.placeholder = placeholder;
        this.overlay = overlay;
        this.colors = colors;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        GroupComposer composer = (GroupComposer) p1;
        int changed = ((Number) p2).intValue();
        // Only the low two bits decide skipping: a mask of 6 gives 2 and may skip, while a mask of
        // 5 gives 1 and always renders.
        int skipBits = changed & 3;

        // Both conditions must hold, so a composer that is not skipping re-runs a branch even when
        // the bits equal 2.
        if (skipBits == 2 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            Function2 content = this.content;

            // A null content goes to renderContent with null in the content slot and a mask of 48;
            // the other two branches pass a mask of 0.
            if (content == null) {
                // Each branch opens its own replace group with a distinct key and closes it right
                // after rendering, so starts and ends stay paired on every path.
                composer.startReplaceGroup(-2104362406);
                changed = 48;
                Function2 placeholder = this.placeholder;
                Function2 overlay = this.overlay;
                ScreenConfig colors = this.colors;
                long startOffset = this.startOffset;
                long endOffset = this.endOffset;
                ContentRenderer.renderContent(placeholder, null, overlay, colors, startOffset, endOffset, composer, changed);
                composer.endReplaceGroup(false);
            } else if (this.enabled) {
                composer.startReplaceGroup(-2104362092);
                changed = 0;
                Function2 placeholder = this.placeholder;
                Function2 overlaidContent = this.content;
                Function2 overlay = this.overlay;
                ScreenConfig colors = this.colors;
                long startOffset = this.startOffset;
                long endOffset = this.endOffset;
                ContentRenderer.renderOverlaid(placeholder, overlaidContent, overlay, colors, startOffset, endOffset, composer, changed);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-2104361812);
                changed = 0;
                Function2 placeholder = this.placeholder;
                Function2 mainContent = this.content;
                Function2 overlay = this.overlay;
                ScreenConfig colors = this.colors;
                long startOffset = this.startOffset;
                long endOffset = this.endOffset;
                ContentRenderer.renderContent(placeholder, mainContent, overlay, colors, startOffset, endOffset, composer, changed);
                composer.endReplaceGroup(false);
            }
        }

        return Unit.INSTANCE;
    }

    public final long endOffset;
    public final boolean enabled;
    public final Function2 overlay;
    public final Function2 content;
    public final Function2 placeholder;
    public final ScreenConfig colors;
    public final long startOffset;
}
