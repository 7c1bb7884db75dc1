package com.ralletix.integration.webservice.exception

/**
 * @param throwable describes the original exception of the chain
 */
class UnknownNetworkRequestException(throwable: Throwable) : Exception(throwable)
