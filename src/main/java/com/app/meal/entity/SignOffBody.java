/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.app.meal.entity;

public class SignOffBody {
}
