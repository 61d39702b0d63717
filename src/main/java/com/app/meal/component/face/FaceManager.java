/*
 * Offers a face-loading hook whose body is empty, so calling it has no effect.
 */
package com.app.meal.component.face;

/**
 * Emoji faces of the chat input. The app ships no face files: text messages carry emoji as
 * plain Unicode from the keyboard, so there is nothing to load.
 */
public class FaceManager {
    public static void loadFaceFiles() {
    }
}
