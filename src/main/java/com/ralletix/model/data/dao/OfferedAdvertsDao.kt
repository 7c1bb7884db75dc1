/*
 * Gives unnamed.OfferedAdvertsDao the name OfferedAdvertsDao in this package.
 */
package com.ralletix.model.data.dao

typealias OfferedAdvertsDao = unnamed.OfferedAdvertsDao
