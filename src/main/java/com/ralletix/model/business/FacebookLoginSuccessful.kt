/*
 * Stateless singleton subtype of FacebookLoginResponse, with one shared instance for every use.
 */
package com.ralletix.model.business

object FacebookLoginSuccessful : FacebookLoginResponse()
