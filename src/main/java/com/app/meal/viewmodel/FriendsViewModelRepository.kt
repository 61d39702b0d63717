/*
 * Looks up the application's data repository on every read rather than caching it.
 */
package com.app.meal.viewmodel

import com.app.meal.MyApplication
import com.app.meal.repositories.DataRepository

val friendsViewModelRepository: DataRepository
    get() = MyApplication.instance.dataRepository
