/*
 * Creates the record and media directories under the app's internal files directory, through one
 * eagerly built shared instance.
 */
package com.app.meal.component;

import com.app.meal.utils.TUIConfig;

import java.io.File;

/**
 * Prepares the chat screens: makes sure the directories for recorded voice clips and picked
 * media exist before a chat opens.
 */
public class TUIChatService {
    private static final TUIChatService sInstance = new TUIChatService();

    public static TUIChatService getInstance() {
        return sInstance;
    }

    public void init() {
        File files = TUIConfig.getAppContext().getFilesDir();
        // AudioPlayer also creates this directory on demand, so recording does not depend on init
        // having run.
        new File(files, "record").mkdirs();
        new File(files, "media").mkdirs();
    }
}
