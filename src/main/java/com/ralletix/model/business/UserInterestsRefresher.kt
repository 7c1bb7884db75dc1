/*
 * Makes UserInterestsRefresher in this package another name for unnamed.UserInterestsSync.
 */
package com.ralletix.model.business

typealias UserInterestsRefresher = unnamed.UserInterestsSync
