package cn.pk.mylibrary.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel

/**
 * For screens that need no view model of their own.
 */
class NoViewModel(application: Application) : BaseViewModel(application)
