/*
 * Holds one UserRepository, created when the ViewModel is built and kept for its whole lifetime.
 */
package com.obleren.contactspace.chat.main.viewmodel

import androidx.lifecycle.ViewModel
import com.obleren.contactspace.data.repository.UserRepository

class PersonListViewModel : ViewModel(){

    val repository: UserRepository

    init {
        repository = UserRepository()
    }
}
