package unnamed

/** Asks the server to send the confirmation email again, through the flatshare API this DAO is built with. */
fun AccountDao.resendConfirmationEmail() {
    val params = RequestFactory.buildParams(tertiary as RequestFactory, emptyMap(), 2)
    (secondary as HttpClient).execute((primary as FlatshareApi).resendConfirmationEmail(params))
}
