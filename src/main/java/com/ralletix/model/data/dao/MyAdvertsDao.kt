/*
 * Gives unnamed.MyAdvertsDao the name MyAdvertsDao in this package.
 */
package com.ralletix.model.data.dao

typealias MyAdvertsDao = unnamed.MyAdvertsDao
