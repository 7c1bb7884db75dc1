/*
 * Data-free singleton subtype of EmailLoginResponse, so one shared instance serves every use.
 */
package com.ralletix.model.business

object EmailLoginSuccessful : EmailLoginResponse()
