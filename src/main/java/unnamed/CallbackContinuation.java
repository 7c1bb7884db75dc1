/*
 * Holds the suspended state of SearchResultsViewModel.execute between resumptions. invokeSuspend
 * stores the resumed value and calls execute again with this object, so execute continues from the
 * step recorded in label.
 */
package unnamed;

public final class CallbackContinuation extends ContinuationBase {
    public final SearchResultsViewModel owner;
    public Object result;
    public int label;
    /**
     * Keeps the view model that execute needs after it suspends.
     */
    public SearchResultsViewModel L$0;

    public CallbackContinuation(SearchResultsViewModel owner, ResumeCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return SearchResultsViewModel.execute(this.owner, null, this);
    }
}
