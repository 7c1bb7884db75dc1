package unnamed

/** What the password reset request needs: the parameter builder, the account service and the client that runs the call. */
class PasswordApi(val signer: RequestFactory, val service: AccountService, val executor: HttpClient)
