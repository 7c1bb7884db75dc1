/*
 * Holds a MyAdvertRepository built with the application and this view model's scope, exposed as a
 * Java field so Java callers read it without a getter.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.MyAdvertRepository
import com.ralletix.model.data.dao.MyAdvertsDao

class MyAdvertViewModel(myAdvertsDao: MyAdvertsDao, app: Application): AndroidViewModel(app) {

    @JvmField
    val myAdvertRepository = MyAdvertRepository(app, myAdvertsDao, viewModelScope)

}
