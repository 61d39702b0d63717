package com.app.meal.event

/**
 * Posted by MealSureAct before it opens MealNextAct: an open MealNextAct closes.
 */
class EditNextEvent
