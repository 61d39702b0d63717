package com.app.meal.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.meal.AppTest;
import com.app.meal.http.HttpUtils;

import android.os.Looper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.User;

/** Helpers of the accounts and settings tests. */
abstract class AccountsBase extends AppTest {
    private static int phones;
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens subscribe to the app-wide EventBus; the run's later tests must not find them there. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
    }

    /** A phone number no other test uses. */
    protected static String phone() {
        return "1771300" + String.format("%04d", ++phones);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return controller(new Intent(RuntimeEnvironment.getApplication(), type), type).get();
    }

    protected <T extends Activity> ActivityController<T> controller(Intent intent, Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    /** Like waitFor, but lets the app's timers (delays, countdowns) run too. */
    protected static void waitTimed(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the SMS code the backend made for this phone. */
    protected static String smsCode(String phone) {
        waitFor("an SMS code for " + phone, () -> backend.store().lastSmsCode(phone) != null);
        return backend.store().lastSmsCode(phone);
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The next started activity, which must be of this type. */
    protected static Intent nextStarted(Class<?> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The backend user of the app's token, or null. */
    protected static User loggedIn() {
        return backend.store().userByToken(HttpUtils.INSTANCE.getTOKEN());
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
