package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel

/**
 * 首页tab: the tab makes no calls of its own.
 */
class MainTabViewModel(application: Application) : BaseViewModel(application)
