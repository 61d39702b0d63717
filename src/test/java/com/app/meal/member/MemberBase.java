package com.app.meal.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.app.meal.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.User;

/** Helpers of the membership and agent tests. */
abstract class MemberBase extends AppTest {
    private static int phones;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() throws Exception {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static String phone() {
        return "1661100" + String.format("%04d", ++phones);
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

    /** The next started activity, which must be of this type. */
    protected static Intent nextStarted(Class<?> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Like waitFor, but lets the app's delayed work run too. */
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

    protected static void waitForToast(String text) {
        waitTimed("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Calls the backend as this user (query "a=1&b=x", json may be null); returns the whole answer. */
    protected static JsonObject api(User user, String call, String query, String json) throws Exception {
        URL url = new URL(backend.baseUrl() + call + (query == null ? "" : "?" + query));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", backend.store().login(user.userCode));
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write((json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** A view of the popup window shown last, waiting for it. */
    protected static View popupView(int id) {
        View[] found = new View[1];
        waitTimed("a popup with the view", () -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            found[0] = w == null || !w.isShowing() ? null : w.getContentView().findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    protected static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
