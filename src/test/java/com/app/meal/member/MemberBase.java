/*
 * Base of the membership tests. Screens are started through Robolectric controllers, which it
 * records. After each test it takes every recorded controller to destroy and clears EventBus's
 * default instance, so neither screens nor bus subscribers reach the next test. Its other helpers
 * log in a named user, clear the application's queue of started activities and wait for a view in
 * the newest showing popup.
 */
package com.app.meal.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.app.meal.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.User;

/** Helpers of the membership and agent tests. */
abstract class MemberBase extends AppTest {
    /**
     * Every controller made by controller(), in start order. JUnit builds a new test object for
     * each test method, so this holds only the current test's screens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() throws Exception {
        for (ActivityController<?> c : started) {
            try {
                // A screen already finished or destroyed during the test may throw here. That is
                // ignored so the remaining controllers are still torn down.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        // With defaultInstance set to null, the next EventBus.getDefault() builds a new bus, so
        // subscribers this test's screens left registered receive nothing later.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    protected User user(String name) {
        return loginNewUser(phone(), name);
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Drops what earlier screens started, so nextStarted sees only what comes next. */
    protected static void forgetStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A view of the popup window shown last, waiting for it. */
    protected static View popupView(int id) {
        // A one-slot array, because the lambda cannot assign a local; it carries the last lookup
        // out of the wait.
        View[] found = new View[1];
        waitFor("a popup with the view", () -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // A missing or hidden popup counts as not found, so polling goes on until the newest
            // popup is showing and holds the id.
            found[0] = w == null || !w.isShowing() ? null : w.getContentView().findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    protected static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
