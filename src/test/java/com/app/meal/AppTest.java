/*
 * Gives every app test one backend for the whole JVM run and points the app at it through the
 * "meal.backend" system property. Before each test it resets the app-wide singletons, so no
 * database, repository or token from one test reaches the next. A daemon watchdog is started once;
 * it counts each test's seconds and halts the JVM after 240 of them, printing the stacks that
 * matter. The remaining methods are helpers the subclasses call from the test thread. They advance
 * Robolectric's main looper while polling a condition, pick up started activities, toasts and
 * views in popup windows, hand out unique phone numbers, and call the backend's HTTP API directly
 * as a chosen user.
 */
package com.app.meal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.meal.database.AppDatabase;
import com.app.meal.http.HttpUtils;
import com.app.meal.repositories.DataRepository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.User;

/**
 * Base of the app's tests: one backend stand-in for the whole run, the app pointed at it, and the
 * app-wide singletons reset before each test (Robolectric makes a new Application for each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the backend started by the first test serves every later test class in the same
     * JVM; nothing here stops it.
     */
    protected static Backend backend;
    /**
     * Counter behind phone(); being static, it keeps numbers unique across all test classes in the
     * run, not just within one class.
     */
    private static int phones;

    /** Seconds the running test has taken, counted by the watchdog. */
    private static volatile int testSeconds;
    /**
     * Created at most once per JVM; as a daemon it does not keep the JVM alive once the tests are
     * done.
     */
    private static Thread watchdog;

    @Before
    public void setUpApp() throws Exception {
        // Resetting the count gives each test its own 240-second budget; the field is volatile so
        // the watchdog thread sees the reset.
        testSeconds = 0;
        if (watchdog == null) {
            watchdog = new Thread(AppTest::watch, "test watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        // The property is set only once, when the shared backend is first started, and before any
        // test's app code can read it.
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("meal.backend", backend.baseUrl());
        }
        installProviders();
        // Robolectric makes a new Application for every test, so providers are installed every
        // time. Nulling the private static instance by reflection makes the next database use
        // build a new one instead of reusing the previous test's.
        resetStatic(AppDatabase.class, "instance");
        DataRepository.Companion.setInstance(null);
        // The tests rely on clear() leaving the token empty: a freshly started test asserts the
        // token equals "" before any login.
        HttpUtils.INSTANCE.clear();
    }

    @After
    public void closeDatabase() throws Exception {
        // Reads the same private static field that setUpApp nulls. Closing it here releases the
        // database before the next test drops the reference and opens another.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
    }

    /**
     * A test that runs for 4 minutes hangs: the stacks of the app's and the blocked threads are
     * printed and the JVM ends, so the run stops and its output shows where.
     */
    private static void watch() {
        // Ticks once a second of real time; an interrupt ends the watchdog quietly.
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            // 240 one-second ticks make the 4-minute limit; below it the loop only keeps counting.
            if (++testSeconds < 240) {
                continue;
            }
            System.out.println("A test has run for 4 minutes; stacks:");
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                String stack = "";
                // Only the top 14 frames of each thread are kept, so the dump stays short.
                for (int i = 0; i < Math.min(14, e.getValue().length); i++) {
                    stack += "\n    at " + e.getValue()[i];
                }
                // A thread is printed if it is blocked on a monitor, is Robolectric's main thread,
                // or has one of the listed package fragments in its top frames. The (?s) flag lets
                // .* cross the newlines that start each frame line.
                boolean shown = e.getKey().getState() == Thread.State.BLOCKED || e.getKey().getName().contains("Main Thread")
                        || stack.matches("(?s).*(com\\.app|backend\\.|socket\\.|cn\\.pk|sqlite).*");
                // The watchdog leaves its own stack out.
                if (shown && e.getKey() != Thread.currentThread()) {
                    System.out.println(e.getKey().getName() + " " + e.getKey().getState() + stack);
                }
            }
            System.out.flush();
            // Pauses after flushing so the output is written out before the JVM ends; an interrupt
            // here does not stop the halt.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // ending anyway
            }
            // halt skips shutdown hooks, so a hook stuck on the same deadlock cannot keep the run
            // alive; status 1 marks the run as failed.
            Runtime.getRuntime().halt(1);
        }
    }

    /** Creates the manifest's content providers, as Android does when the app's process starts (Robolectric does not). */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills the providers array, and GET_META_DATA makes each ProviderInfo carry
        // its manifest meta-data into create().
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            // Loads each provider class by its manifest name; create(provider) attaches that info
            // and runs the provider's onCreate, as the platform would at process start.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /**
     * getDeclaredField finds only fields declared on type itself, not inherited ones;
     * setAccessible lets a private static field be set to null.
     */
    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A new backend user with this phone, logged in on the app's side. */
    protected User loginNewUser(String phone, String name) {
        // The user is created with a fixed password, and the token comes straight from the
        // backend's store, so no login screen or HTTP call is involved.
        User user = backend.store().createUser(phone, name, "pass1234");
        HttpUtils.INSTANCE.setTOKEN(backend.store().login(user.userCode));
        return user;
    }

    /**
     * Runs the main looper, its clock moving on (delays, countdowns), until the condition holds
     * (background calls run on their own threads).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 15 seconds of wall-clock time. Each pass also moves the looper's virtual
        // clock 50 ms and runs what falls due, so, for example, a task posted 1000 ms ahead runs
        // by the 20th pass.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked only after idling, so even a condition already true costs
            // one 50 ms step.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short real sleep lets background threads and the backend make progress
                // between passes; an interrupt is recorded again rather than lost.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // fail throws AssertionError, so a caller never goes on without the condition holding.
        fail("timed out waiting for " + what);
    }

    /** One load-more fails (signed out), then another starts with the token back. */
    protected static void failOneLoadMoreThenLoadMore(SmartRefreshLayout refresh) {
        // The token is saved and emptied, so the next load-more goes out signed out and fails; it
        // is put back only after that request has ended.
        String token = HttpUtils.INSTANCE.getTOKEN();
        HttpUtils.INSTANCE.setTOKEN("");
        // autoLoadMore returns false when it cannot start one right now, so waitFor retries it
        // until it returns true.
        waitFor("load-more to start", refresh::autoLoadMore);
        // State None marks the failed load-more as over. Restoring the token only then makes sure
        // the first request went out without it.
        waitFor("the failed load-more", () -> refresh.getState() == RefreshState.None);
        HttpUtils.INSTANCE.setTOKEN(token);
        waitFor("load-more to start", refresh::autoLoadMore);
    }

    protected static void idle() {
        // Runs only the tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after the click runs the handlers it posted before the caller asserts anything.
        idle();
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted() {
        // A one-element array lets the lambda hand back the intent it pulled.
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // in order.
        Intent[] found = new Intent[1];
        waitFor("an activity to start", () -> {
            found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return found[0] != null;
        });
        return found[0];
    }

    /** The next started activity, which must be of this type. */
    protected static Intent nextStarted(Class<?> type) {
        Intent intent = nextStarted();
        // Only the component's class name is compared, so extras and flags are left for the caller
        // to check.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void waitForToast(String text) {
        // getTextOfLatestToast returns a CharSequence; String.valueOf turns it into a String, so
        // equals compares content.
        waitFor("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** A phone number no other test of the run uses. */
    protected static String phone() {
        // A fixed prefix plus a four-digit counter: the first call gives 19900000001 and the
        // second 19900000002. From the 10000th call the counter has five digits and the number
        // grows to 12.
        return "1990000" + String.format("%04d", ++phones);
    }

    /** A backend user that is not the app's logged-in one. */
    protected static User otherUser(String name) {
        // The user is created with a null password and gets no token here, so the app's own login
        // is left as it was.
        return backend.store().createUser(phone(), name, null);
    }

    /** Calls the backend as this user; query is "a=1&b=x" (values URL-encoded here), json may be null. */
    protected static JsonObject api(User user, String call, String query, String json) throws Exception {
        // A '?' is always appended and every pair is followed by '&'. For example, "a=1&b=x" gives
        // call?a=1&b=x&, and a null query leaves just the trailing '?'.
        StringBuilder url = new StringBuilder(backend.baseUrl()).append(call).append('?');
        if (query != null) {
            for (String kv : query.split("&")) {
                // A limit of 2 keeps any '=' inside a value; a pair without '=' gets an empty
                // value. Only values are URL-encoded, and keys go in as given.
                String[] p = kv.split("=", 2);
                url.append(p[0]).append('=').append(URLEncoder.encode(p.length > 1 ? p[1] : "", "UTF-8")).append('&');
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        c.setRequestMethod("POST");
        // Each call logs the user in again at the store for a fresh token, so it works for users
        // the app is not signed in as.
        c.setRequestProperty("token", backend.store().login(user.userCode));
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // A null json sends an empty object, so the body is always valid JSON.
            out.write((json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failing call ends the test. The \A
        // delimiter reads the whole body as one token, which must be a JSON object.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    protected static <T extends View> T find(Activity activity, int id) {
        // The cast to T is unchecked; a wrong type shows up as a ClassCastException at the caller.
        return activity.findViewById(id);
    }

    /** The shown view with the id in any window (popups and dialogs have their own), newest first. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T findInWindows(int id) {
        try {
            // WindowManagerGlobal is a hidden framework class, reached by reflection. Its mViews
            // list holds the root view of every window added, in the order they were added.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied before reversing so the framework's own list keeps its order.
            // Reversing it puts the newest window first.
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            Collections.reverse(roots);
            for (View root : roots) {
                View found = search(root, id);
                if (found != null) {
                    return (T) found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are wrapped in an unchecked exception so test code need not
            // declare them.
            throw new IllegalStateException(e);
        }
    }

    /** A plain walk over the children: the popups' decor proxies hide theirs from findViewById. */
    private static View search(View view, int id) {
        // isShown is true only if the view and all its ancestors are visible and attached. A
        // hidden view with the id is skipped, and the depth-first search goes on to its children
        // and siblings.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = search(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
