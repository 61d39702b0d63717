/*
 * Only a static nested DataDTO with no fields; instances carry no data.
 */
package com.app.meal.entity;

public class TextPageEntity {

    public static class DataDTO {
    }
}
