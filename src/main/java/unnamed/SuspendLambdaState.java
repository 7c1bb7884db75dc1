/*
 * Continuation state for SavedAdvertsViewModel.loadAdverts. Resuming stores the result, sets the
 * label's sign bit, and re-enters loadAdverts with both flags false and itself as the
 * continuation.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationBase {
  public boolean isSkipping;
  public Object result;
  public int label;
  public Object savedState;
  public Object savedValue;
  public final SavedAdvertsViewModel owner;

  public SuspendLambdaState(
      SavedAdvertsViewModel viewModel,
      ResumeCallback completion) {
    super(completion);
    this.owner = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.loadAdverts(
        false,
        false,
        this);
  }
}
