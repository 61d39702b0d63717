/*
 * Shared setup for the meals tests: every test starts with NetworkUtil's meal code reset and with
 * camera, audio and storage permissions granted. Seeded data is read through meals(), and popups
 * are confirmed through clickInPopup().
 */
package com.app.meal.meals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;

import com.app.meal.AppTest;
import com.app.meal.utils.NetworkUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.MealData;

/** Shared steps of the meals tests: permissions, popups, the meals' data. */
public abstract class MealsTestBase extends AppTest {
    @Before
    public void setUpMeals() {
        // NetworkUtil is a singleton, so a meal code left by one test would otherwise carry over
        // into the next.
        NetworkUtil.INSTANCE.setMealCode("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static MealData meals() {
        return backend.store().area(MealData.class);
    }

    /** Taps trigger, then the view with this id in the popup it shows. */
    protected static void clickInPopup(View trigger, int id) {
        // The popup shown before the tap is kept so the wait accepts only a new one, not a popup
        // from an earlier step; idle() at the end lets the click's work finish.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(trigger);
        waitFor("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        idle();
    }
}
