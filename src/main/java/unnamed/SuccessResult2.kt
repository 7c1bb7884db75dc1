/*
 * OperationResult for a successful operation, carrying its ResultPayload as result.
 */
package unnamed

public class SuccessResult2(
  public val result: ResultPayload,
) : OperationResult
