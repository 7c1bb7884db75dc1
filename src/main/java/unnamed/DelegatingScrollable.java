/*
 * Wraps a ScrollController, forwarding scrolling, delta dispatch and in-progress queries to it
 * unchanged. It answers the can-scroll queries itself from two LazyValue holders built over the
 * same SelectionHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DelegatingScrollable implements ScrollController {
  /**
   * Receives every scroll, isScrollInProgress and dispatchRawDelta call.
   */
  public final ScrollController delegate;
  /**
   * Built with direction flag 1; canScrollForward reads it.
   */
  public final LazyValue canScrollForwardLazy;
  /**
   * Built with direction flag 0; canScrollBackward reads it.
   */
  public final LazyValue canScrollBackwardLazy;

  public DelegatingScrollable(ScrollController flingBehavior, SelectionHolder selectionHolder) {
    this.delegate = flingBehavior;
    this.canScrollForwardLazy = Lazies.create(new ScrollabilityCheck(selectionHolder, 1));
    this.canScrollBackwardLazy = Lazies.create(new ScrollabilityCheck(selectionHolder, 0));
  }

  @Override
  public final Object scroll(Owner mutatorContext, Function2 block, ResumeCallback continuation) {
    return delegate.scroll(mutatorContext, block, continuation);
  }

  @Override
  public final boolean canScrollBackward() {
    // Unboxes the Boolean held by the backward holder.
    return (Boolean)this.canScrollBackwardLazy.getValue();
  }

  @Override
  public final boolean isScrollInProgress() {
    return delegate.isScrollInProgress();
  }

  @Override
  public final boolean canScrollForward() {
    return (Boolean)this.canScrollForwardLazy.getValue();
  }

  @Override
  public final float dispatchRawDelta(float delta) {
    // The delta is passed through, and the delegate's returned amount goes back to the caller
    // unchanged.
    return delegate.dispatchRawDelta(delta);
  }
}
