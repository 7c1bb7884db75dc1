/*
 * Copies a finished Task's outcome into a ResultSink. On success the sink gets the task result; on
 * failure it gets the exception, and a failure with no exception leaves the sink untouched. Kinds
 * 0 and 1 use setResult and setException, and any other kind uses trySetResult and
 * trySetException. onResult always returns null.
 */
package unnamed;

public final class ResultHandler2 implements ResultCallback4 {
    public final int kind;
    public final ResultSink callback;

    /**
     * Takes the sink first and the kind second, the reverse of the field order.
     */
    public ResultHandler2(ResultSink resultsink, int i) {
        this.kind = i;
        this.callback = resultsink;
    }

    @Override
    public final Object onResult(Task task) {
        switch (this.kind) {
            case 0:
                // Success is checked first, so getResult is read only for a successful task.
                boolean successful = task.isSuccessful();
                ResultSink resultsink = this.callback;
                if (successful) {
                    resultsink.setResult(task.getResult());
                } else if (task.getException() != null) {
                    resultsink.setException(task.getException());
                }
                return null;
            case 1:
                boolean successful2 = task.isSuccessful();
                ResultSink resultsink2 = this.callback;
                if (successful2) {
                    resultsink2.setResult(task.getResult());
                } else if (task.getException() != null) {
                    resultsink2.setException(task.getException());
                }
                return null;
            default:
                boolean successful3 = task.isSuccessful();
                ResultSink resultsink3 = this.callback;
                if (successful3) {
                    resultsink3.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    resultsink3.trySetException(task.getException());
                }
                return null;
        }
    }
}
