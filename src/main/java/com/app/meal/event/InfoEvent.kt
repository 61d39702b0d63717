package com.app.meal.event

/**
 * Posted by DouYinEntryActivity with the Douyin user info JSON; the open login screen signs in with it.
 */
class InfoEvent(val info: String)
