/*
 * Gives unnamed.UserInterestsWorker the name UserInterestsWorker in this package.
 */
package com.ralletix.model.business

typealias UserInterestsWorker = unnamed.UserInterestsWorker
