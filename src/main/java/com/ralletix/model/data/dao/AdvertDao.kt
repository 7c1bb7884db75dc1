/*
 * Makes AdvertDao in this package another name for unnamed.AdvertsDao.
 */
package com.ralletix.model.data.dao

typealias AdvertDao = unnamed.AdvertsDao
