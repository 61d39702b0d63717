/*
 * Helpers shared by the friends tests. They create meals, friendships and groups by calling the
 * backend's endpoints through api as a given user, and they assert that each reply's code is 0.
 * They also lay out a RecyclerView so its rows can be clicked, and they confirm the latest popup.
 * befriend builds on newMeal, because friendship follows from granting a meal.
 */
package com.app.meal.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.AppTest;
import com.app.meal.R;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.User;

/** Setup through the backend's own calls, as another client would make them. */
abstract class FriendsBase extends AppTest {
    /** A text meal of the owner; returns its mealCode. */
    protected static String newMeal(User owner, String sign) throws Exception {
        // The sign goes into the JSON without escaping, so it must not contain quotes or
        // backslashes.
        JsonObject r = api(owner, "Mealadd", null,
                "{\"mealType\":\"1\",\"mealContent\":\"今晚见\",\"mealIsm\":\"1\",\"mealSign\":\"" + sign + "\"}");
        // The whole reply is used as the failure message, so a non-zero code shows what the
        // backend answered.
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("mealCode").getAsString();
    }

    /** Makes the others friends of the owner the backend's way: the owner grants a meal to them. */
    protected static void befriend(User owner, User... others) throws Exception {
        List<String> list = new ArrayList<>();
        for (User u : others) {
            list.add(u.phoneNumber);
        }
        // nanoTime gives every granted meal its own sign. The targets are the given users' phone
        // numbers joined with commas.
        JsonObject r = api(owner, "Mealedit", null, "{\"mealCode\":\"" + newMeal(owner, "暗号" + System.nanoTime())
                + "\",\"mealTarget\":\"" + String.join(",", list) + "\"}");
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
    }

    /** A group of the owner and these users, made by the backend's groupadd; returns its code. */
    protected static String newGroup(User owner, User... members) throws Exception {
        List<String> codes = new ArrayList<>();
        for (User u : members) {
            codes.add(u.userCode);
        }
        // Members are passed as comma-joined user codes, unlike befriend, which uses phone
        // numbers.
        JsonObject r = api(owner, "groupadd", null, "{\"userCode\":\"" + String.join(",", codes) + "\"}");
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("groupCode").getAsString();
    }

    /** The row views of a list, laid out in a tall window so that every row exists. */
    protected static List<View> rows(RecyclerView rv) {
        // Lets pending work run first so the adapter's latest data is bound before layout.
        idle();
        // The list is measured 1080 wide and up to 20000 tall so that every row is laid out, not
        // only those that fit a screen. getChildAt can then reach each one.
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
        // Robolectric's shadow application records the last PopupWindow that was shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_sure));
    }
}
