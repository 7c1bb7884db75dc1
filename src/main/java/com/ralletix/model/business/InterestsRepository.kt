/*
 * Lets this package refer to unnamed.InterestsHandler as InterestsRepository.
 */
package com.ralletix.model.business

typealias InterestsRepository = unnamed.InterestsHandler
