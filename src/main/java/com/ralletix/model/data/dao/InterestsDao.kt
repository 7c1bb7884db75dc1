/*
 * Gives unnamed.InterestsDao the name InterestsDao in this package.
 */
package com.ralletix.model.data.dao

typealias InterestsDao = unnamed.InterestsDao
