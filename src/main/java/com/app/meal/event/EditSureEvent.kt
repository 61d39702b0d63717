package com.app.meal.event

/**
 * Posted by MealNextAct after a regenerate: the old MealSureAct closes before the new one opens.
 */
class EditSureEvent
