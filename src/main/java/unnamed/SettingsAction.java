/*
 * Fills a scroll container's semantics. It sets one boolean property to true and attaches an axis
 * range under the vertical or horizontal key, chosen by orientation. It registers a scroll-by
 * action only when actionEnabled is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsAction
    extends LambdaBase
    implements Function1 {
  public final boolean reverseScrolling;
  public final boolean isVertical;
  public final boolean actionEnabled;

  public final ScrollState state;
  public final CoroutineScope config;

  public SettingsAction(boolean reverseScrolling,
      boolean isVertical,
      boolean actionEnabled,
      ScrollState state,
      CoroutineScope config) {
    super(1);
    this.reverseScrolling = reverseScrolling;
    this.isVertical = isVertical;
    this.actionEnabled = actionEnabled;
    this.state = state;
    this.config = config;
  }

  @Override
  public Object invoke(Object m) {
    PointerEvent semantics = (PointerEvent)m;
    VectorSpec[] vectorPropertySpecArray3 = Style.SPECS;
    Tracker vectorPropertyAccessor6 = TrackerHolder.flagProperty;
    VectorSpec vectorPropertySpec6 = Style.SPECS[6];
    vectorPropertyAccessor6.setValue(semantics, Boolean.TRUE);
    // Both lambdas capture the same state and differ only by selector 0 or 1; reverseScrolling
    // passes straight into the range.
    AxisRange range = new AxisRange((new StateValueLambda(state, 0)), (new StateValueLambda(
    state, 1)), reverseScrolling);
    // Only one axis key receives the range, chosen by isVertical.
    if (isVertical) {
      Tracker vectorPropertyAccessor2 = TrackerHolder.verticalRange;
      VectorSpec vectorPropertySpec2 = Style.SPECS[9];
      vectorPropertyAccessor2.setValue(semantics, range);
    } else {
      Tracker vectorPropertyAccessor = TrackerHolder.horizontalRange;
      VectorSpec vectorPropertySpec = Style.SPECS[8];
      vectorPropertyAccessor.setValue(semantics, range);
    }
    // Without actionEnabled no scroll-by action is registered; the action's lambda gets the
    // coroutine scope, orientation and state.
    if (actionEnabled) {
      ScrollLambda tipShakeFunction = new ScrollLambda(config, isVertical, state);
      semantics.put(ActionKeys.SCROLL_BY, (new AccessibilityAction(null, tipShakeFunction)));
    } 
    return Unit.INSTANCE;
  }
}
