/*
 * One-argument callback chosen by an int. Selector 0 ignores its argument and returns a new
 * ValueFilter built from 2 and the pager state; any other selector casts its argument to
 * CallbackArgs, calls update on the pager state and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationCallback extends LambdaBase implements Function1 {
    public final int vat;
    public final PagingState area;

    public NavigationCallback(PagingState pagerState, int i) {
        super(1);
        this.vat = i;
        this.area = pagerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.vat) {
            case 0:
                ValueEvent valueEvent = (ValueEvent) obj;
                return new ValueFilter(2, this.area);
            default:
                long j = ((CallbackArgs) obj).value;
                this.area.update();
                return Unit.INSTANCE;
        }
    }
}
