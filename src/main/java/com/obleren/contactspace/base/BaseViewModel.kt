package com.obleren.contactspace.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** View model whose [showLoading] value the screen observes to show or hide its loading dialog. */
open class BaseViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()

    fun showLoading() {
        showLoading.postValue(true)
    }

    fun hideLoading() {
        showLoading.postValue(false)
    }
}
