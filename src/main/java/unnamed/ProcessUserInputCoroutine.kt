/*
 * Hands a user-input request and its id to the data source under Owner.UserInput.
 */
package unnamed

suspend fun PaymentRepository.processUserInputCoroutine(requestId: Long) {
    dataSource.process(Owner.UserInput, UserInputAction(this, requestId, null))
}
