/*
 * Holds one value created lazily by LazyFactory.createUnsafe. Kind 1 passes this holder into its
 * initializer, and any other kind uses a fixed initializer.
 */
package unnamed;

public final class LazyHolder {
    public final LazyValue lazy;

    public LazyHolder(int kind) {
        switch (kind) {
            case 1:
                this.lazy = LazyFactory.createUnsafe(new DispatchAction(17, this));
                return;
            default:
                this.lazy = LazyFactory.createUnsafe(new AppComponentFactory2(3));
                return;
        }
    }
}
