/*
 * Adds to AppTest the bookkeeping for activities a test starts, plus short helpers for SMS codes,
 * typing, the logged-in user and popups. Every activity built through start or controller is
 * recorded, and after the test each is driven to destroyed in the order it was started.
 */
package com.app.meal.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.meal.AppTest;
import com.app.meal.http.HttpUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.User;

/** Helpers of the accounts and settings tests. */
abstract class AccountsBase extends AppTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens subscribe to the app-wide EventBus; the run's later tests must not find them there. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            try {
                // Pause, stop and destroy in lifecycle order; a controller the test already
                // destroyed throws, and it is skipped.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return controller(new Intent(RuntimeEnvironment.getApplication(), type), type).get();
    }

    protected <T extends Activity> ActivityController<T> controller(Intent intent, Class<T> type) {
        // setup brings the activity to resumed and visible before it is recorded.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    /** Waits for the SMS code the backend made for this phone. */
    protected static String smsCode(String phone) {
        // lastSmsCode stays null until the backend has made a code for the phone, so it is read
        // again once the wait is over.
        waitFor("an SMS code for " + phone, () -> backend.store().lastSmsCode(phone) != null);
        return backend.store().lastSmsCode(phone);
    }

    protected static void type(TextView view, String text) {
        // Only the text is set, with no key events, so just the view's text watchers react.
        view.setText(text);
    }

    /** The backend user of the app's token, or null. */
    protected static User loggedIn() {
        // The app's current token is looked up in the backend's store; an empty or unknown token
        // gives null.
        return backend.store().userByToken(HttpUtils.INSTANCE.getTOKEN());
    }

    protected static PopupWindow latestPopup() {
        // Robolectric records the last popup window the app showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
