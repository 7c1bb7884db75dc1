/*
 * Singleton interests response that also implements NoOp.
 */
package com.ralletix.model.business

object InterestsNoOp : InterestsResponse(), NoOp
