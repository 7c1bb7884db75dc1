/*
 * Gives unnamed.InterestsBuilder a name in this package.
 */
package com.ralletix.model.business

typealias InterestsBuilder = unnamed.InterestsBuilder
