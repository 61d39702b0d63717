package com.app.meal.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.AppTest;
import com.app.meal.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.time.Duration;

import backend.User;

/** Setup through the backend's own calls, as another client would make them. */
abstract class FriendsBase extends AppTest {
    private static int phones;

    /** A backend user that is not the app's logged-in one. */
    protected static User otherUser(String name) {
        return backend.store().createUser(phone(), name, null);
    }

    /** A unique phone number for this test run. */
    protected static String phone() {
        return "1991200" + String.format("%04d", ++phones);
    }

    /** Calls the backend as this user; query is "a=1&b=x" (values URL-encoded here), json may be null. */
    protected static JsonObject api(User user, String call, String query, String json) throws Exception {
        StringBuilder url = new StringBuilder(backend.baseUrl()).append(call).append('?');
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                url.append(p[0]).append('=').append(URLEncoder.encode(p.length > 1 ? p[1] : "", "UTF-8")).append('&');
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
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

    /** A text meal of the owner; returns its mealCode. */
    protected static String newMeal(User owner, String sign) throws Exception {
        JsonObject r = api(owner, "Mealadd", null,
                "{\"mealType\":\"1\",\"mealContent\":\"今晚见\",\"mealIsm\":\"1\",\"mealSign\":\"" + sign + "\"}");
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("mealCode").getAsString();
    }

    /** Makes them friends of a the backend's way: a grants a meal to them. */
    protected static void befriend(User a, User... others) throws Exception {
        List<String> list = new ArrayList<>();
        for (User u : others) {
            list.add(u.phoneNumber);
        }
        JsonObject r = api(a, "Mealedit", null, "{\"mealCode\":\"" + newMeal(a, "暗号" + System.nanoTime())
                + "\",\"mealTarget\":\"" + String.join(",", list) + "\"}");
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
    }

    /** Like waitFor, but lets the app's clock run (refresh animations and delays) while waiting. */
    protected static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The next activity the app started, letting the app's clock run while waiting. */
    protected static Intent next() {
        Intent[] found = new Intent[1];
        await("an activity to start", () -> {
            found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return found[0] != null;
        });
        return found[0];
    }

    /** A group of the owner and these users, made by the backend's groupadd; returns its code. */
    protected static String newGroup(User owner, User... members) throws Exception {
        List<String> codes = new ArrayList<>();
        for (User u : members) {
            codes.add(u.userCode);
        }
        JsonObject r = api(owner, "groupadd", null, "{\"userCode\":\"" + String.join(",", codes) + "\"}");
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("groupCode").getAsString();
    }

    /** The row views of a list, laid out in a tall window so that every row exists. */
    protected static List<View> rows(RecyclerView rv) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** Clicks "sure" on the popup shown last (TipsPopup). */
    protected static void confirmPopup() {
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_sure));
    }
}
