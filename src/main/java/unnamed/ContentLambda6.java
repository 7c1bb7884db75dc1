/*
 * Recompose callback that stores every argument of one ContentLayout.render call and replays that
 * call whenever the composer invokes it with a RecomposeContext.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 extends LambdaBase implements Function2 {
    public final ViewModifier holder;
    public final Function2 content;
    public final Function2 trailing;
    public final boolean enabled;
    public final ContentColors colors;
    public final long contentColor;
    public final long disabledColor;
    public final long borderColor;
    public final long shadowColor;
    public final Function2 label;
    /**
     * changed and changed2 are the caller's change masks, and invoke rewrites only the first
     * before replaying.
     */
    public final int changed;
    public final int changed2;

    public ContentLambda6(ViewModifier holder, Function2 content, Function2 trailing, boolean enabled, ContentColors colors, long contentColor, long disabledColor, long borderColor, long shadowColor, Function2 label, int changed, int changed2) {
        super(2);
        this.holder = holder;
        this.content = content;
        this.trailing = trailing;
        this.enabled = enabled;
        this.colors = colors;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.label = label;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        RecomposeContext recomposeContext = (RecomposeContext) composer;
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeUtil.updateChangedFlags(this.changed | 1);
        long shadowColor = this.shadowColor;
        Function2 label = this.label;
        ContentLayout.render(this.holder, this.content, this.trailing, this.enabled, this.colors, this.contentColor, this.disabledColor, this.borderColor, shadowColor, label, recomposeContext, changedFlags, this.changed2);
        return Unit.INSTANCE;
    }
}
