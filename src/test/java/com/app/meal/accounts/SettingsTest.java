/*
 * Drives the settings screen and the screens it opens under Robolectric, checking both what the
 * views show and what the backend stored. Each test logs in a fresh user, starts an activity, and
 * acts through view bindings, clicks, dialogs and popups. Loads and saves finish asynchronously,
 * so results are polled with waitFor. A screen started by a click is checked through nextStarted,
 * because Robolectric only records the intent; when that screen's own behaviour matters, the test
 * starts it directly. Saved values are read straight off the backend's User objects and data
 * areas, which the app's requests change.
 */
package com.app.meal.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import android.app.AlertDialog;

import cn.pk.mylibrary.widget.SwitchButton;

import com.app.meal.R;
import com.app.meal.activity.AboutUsAct;
import com.app.meal.activity.ModeAct;
import com.app.meal.activity.SettingAct;
import com.app.meal.activity.UpdateInfoAct;
import com.app.meal.activity.UpdatePasswordAct;
import com.app.meal.activity.UpdatePhoneAct;
import com.app.meal.activity.WebViewAct2;
import com.app.meal.activity.WebViewAct3;
import com.app.meal.databinding.ActSettingBinding;
import com.app.meal.databinding.ActUpdatePasswordBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import backend.SettingsRoutes;
import backend.User;

/** Settings rows, change phone and password, cache, notice switch, youth mode, texts. */
public class SettingsTest extends AccountsBase {

    /**
     * Logs in a new user and sets age "20" and sex "0" on the returned User. The profile test
     * expects these as the shown age and as the sex text 女. Tests keep this object to read what
     * the app later saved.
     */
    private User user(String name) {
        User user = loginNewUser(phone(), name);
        user.userAge = "20";
        user.userSex = "0";
        return user;
    }

    /**
     * Turns a view's current text into a String so that polls can compare it with equals.
     */
    private static String shown(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * Checks the sex, age and masked phone rows. Then it saves a new sex through the popup, a new
     * name through UpdateInfoAct's returned result, and an avatar through an upload, and confirms
     * each on the backend User.
     */
    @Test
    public void profileRowsShowAndSaveSexNameAndAvatar() throws Exception {
        User user = user("设置者");
        ActivityController<SettingAct> c = controller(new Intent(RuntimeEnvironment.getApplication(), SettingAct.class), SettingAct.class);
        SettingAct act = c.get();
        ActSettingBinding v = act.getViewBinding();
        // The profile arrives asynchronously, so the name is polled before the other rows are
        // read.
        waitFor("the profile", () -> shown(v.tvName).equals("设置者"));
        assertEquals("女", shown(v.tvSex));
        assertEquals("20", shown(v.tvAge));
        // The phone row masks the middle by keeping the first three characters and everything from
        // index 7 on. For example, 12345678901 is shown as 123****8901.
        assertEquals(user.phoneNumber.substring(0, 3) + "****" + user.phoneNumber.substring(7), shown(v.tvPhone));

        click(v.linSex);
        // Confirming the popup as it opens stores sex "1" in place of the "0" set in user(), and
        // the row then shows 男.
        click(latestPopup().getContentView().findViewById(R.id.tv_go));
        waitFor("sex saved", () -> "1".equals(user.userSex));
        assertEquals("男", shown(v.tvSex));

        click(v.linNickname);
        // The nickname row only starts UpdateInfoAct with the current name in "des". The edit
        // itself is simulated by feeding a result back.
        Intent edit = nextStarted(UpdateInfoAct.class);
        assertEquals("设置者", edit.getStringExtra("des"));
        // receiveResult delivers this result to SettingAct's onActivityResult. Its state 0 and
        // data extras carry the new nickname, which SettingAct then saves on the backend.
        shadowOf(act).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("state", 0).putExtra("data", "新名字"));
        waitFor("name saved", () -> "新名字".equals(user.userName));

        // A small temporary file is written so that the upload has a real readable path.
        File picture = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The view model's upload is called directly, not through a click.
        act.getViewModel().uploadfile(picture.getPath());
        // Any non-empty header counts; the exact value the backend assigns is not checked.
        waitFor("avatar saved", () -> user.userHeader != null && !user.userHeader.isEmpty());
    }

    /**
     * A number that is already registered must be refused with a toast. A new number with its SMS
     * code must be saved and close the screen. SettingAct must show the new masked number once it
     * is back in front.
     */
    @Test
    public void changePhoneShowsTheNewNumberOnReturn() {
        User user = user("换号");
        ActivityController<SettingAct> c = controller(new Intent(RuntimeEnvironment.getApplication(), SettingAct.class), SettingAct.class);
        click(c.get().getViewBinding().linUpdatePhone);
        nextStarted(UpdatePhoneAct.class);
        // SettingAct is paused and stopped here so that restart().resume() can later replay the
        // return to it. The test relies on that return to show the new number.
        c.pause().stop();

        String taken = phone();
        // Registering another account on this number makes the change fail.
        backend.store().createUser(taken, "别人", null);
        UpdatePhoneAct act = start(UpdatePhoneAct.class);
        act.getViewBinding().edPhoneNumber.setText(taken);
        // Requests a code for the typed number; smsCode then reads the code the backend issued for
        // it.
        click(act.getViewBinding().tvYzm);
        act.getViewBinding().edYzm.setText(smsCode(taken));
        click(act.getViewBinding().tvSure);
        waitForToast("该手机号已注册");

        String phone = phone();
        act.getViewBinding().edPhoneNumber.setText(phone);
        click(act.getViewBinding().tvYzm);
        // The code button turning disabled shows that the request went out and the countdown
        // started before the code is read.
        waitFor("the countdown", () -> !act.getViewBinding().tvYzm.isEnabled());
        act.getViewBinding().edYzm.setText(smsCode(phone));
        click(act.getViewBinding().tvSure);
        // isFinishing becomes true once the screen finishes after a successful save.
        waitFor("the screen to close", act::isFinishing);
        assertEquals(phone, user.phoneNumber);

        c.restart().resume();
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitFor("the new phone", () -> masked.equals(shown(c.get().getViewBinding().tvPhone)));
    }

    /**
     * New passwords that don't match are refused without waiting, and a wrong old password is
     * refused after a round trip. Only with both right does the stored password change.
     */
    @Test
    public void changePasswordChecksTheOldOneAndTheRepeat() {
        User user = user("改密");
        SettingAct settings = start(SettingAct.class);
        click(settings.getViewBinding().linUpdatePassword);
        nextStarted(UpdatePasswordAct.class);
        UpdatePasswordAct act = start(UpdatePasswordAct.class);
        ActUpdatePasswordBinding v = act.getViewBinding();
        v.edOldPassword.setText("pass1234");
        v.edPassword.setText("newpw1");
        v.edPassword1.setText("newpw2");
        click(v.tvSure);
        // Asserted at once because this toast appears before any request is made.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        v.edOldPassword.setText("nope");
        v.edPassword1.setText("newpw1");
        click(v.tvSure);
        // This toast needs a round trip, so it is awaited. The stored password stays "pass1234".
        waitForToast("原密码错误");
        assertEquals("pass1234", user.password);
        // With the old password corrected and both new fields now "newpw1", the change goes
        // through.
        v.edOldPassword.setText("pass1234");
        click(v.tvSure);
        waitFor("the screen to close", act::isFinishing);
        assertEquals("newpw1", user.password);
    }

    /**
     * Puts 300 KiB in the app's cache directory so the shown total has something to lose, then
     * confirms the clear dialog.
     */
    @Test
    public void clearCacheEmptiesItAndShowsTheSize() throws Exception {
        user("缓存");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingAct act = start(SettingAct.class);
        // Only a change in the total is checked, so its text format is not assumed.
        String before = shown(act.getViewBinding().tvTotal);
        click(act.getViewBinding().linClear);
        // Clearing first asks in an AlertDialog, and its positive button starts the clear.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The file is already gone right after the click, but the new total may come later and is
        // polled.
        assertFalse(cached.exists());
        waitFor("the new size", () -> !before.equals(shown(act.getViewBinding().tvTotal)));
        assertNotEquals(before, shown(act.getViewBinding().tvTotal));
    }

    /**
     * The switch's starting state comes from the stored setting. A click must store "0" for this
     * user in the backend's settings area.
     */
    @Test
    public void noticeSwitchIsReadAndSaved() throws Exception {
        User user = user("通知");
        SettingAct act = start(SettingAct.class);
        // stored "1" (the default) shows the switch on, so a click turns it off
        Field checked = SwitchButton.class.getDeclaredField("checked");
        // The private checked field is read by reflection; setAccessible lets getBoolean read it.
        // An access failure becomes a test failure.
        checked.setAccessible(true);
        waitFor("the switch on", () -> {
            try {
                return checked.getBoolean(act.getViewBinding().switchButton);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The click turns the switch off, and the app stores that as "0" under the user's code.
        click(act.getViewBinding().switchButton);
        SettingsRoutes.SettingsData data = backend.store().area(SettingsRoutes.SettingsData.class);
        waitFor("the switch saved", () -> "0".equals(data.noticeTask.get(user.userCode)));
    }

    /**
     * Without ticking the terms checkbox, the open button only toasts. With it ticked, a password
     * popup turns youth mode on, and turning it off from settings needs that same password.
     */
    @Test
    public void youthModeTurnsOnWithAPasswordAndOffWithTheSame() {
        user("青少年");
        ModeAct mode = start(ModeAct.class);
        click(mode.getViewBinding().tvPay);
        // Asserted at once because the unticked case stops before any popup.
        assertEquals("请先阅读并勾选青少年模式功能使用条款", ShadowToast.getTextOfLatestToast());
        mode.getViewBinding().checkbox.setChecked(true);
        click(mode.getViewBinding().tvPay);
        PopupWindow popup = latestPopup();
        ((EditText) popup.getContentView().findViewById(R.id.ed_content)).setText("4321");
        // The four digits typed above become the password that is needed later to turn the mode
        // off.
        click(popup.getContentView().findViewById(R.id.tv_right));
        waitFor("the mode screen to close", mode::isFinishing);

        SettingAct act = start(SettingAct.class);
        waitFor("mode on", () -> shown(act.getViewBinding().tvMode).equals("已开启"));
        click(act.getViewBinding().linMode);
        PopupWindow off = latestPopup();
        ((EditText) off.getContentView().findViewById(R.id.ed_content)).setText("1111");
        click(off.getContentView().findViewById(R.id.tv_right));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) off.getContentView().findViewById(R.id.ed_content)).setText("4321");
        click(off.getContentView().findViewById(R.id.tv_right));
        waitFor("mode off", () -> shown(act.getViewBinding().tvMode).equals("未开启"));
        // Once the mode is off, the row opens ModeAct again instead of the password popup.
        click(act.getViewBinding().linMode);
        nextStarted(ModeAct.class);
    }

    /**
     * Sets two texts to null in the backend's text map: the one AboutUsAct loads, and a code given
     * to WebViewAct2. Both pages must still load data, and the about page must load an empty
     * string.
     */
    @Test
    public void aTextWithNoMessageYetShowsAnEmptyPage() {
        user("空文本");
        // The key under which the backend keeps the text AboutUsAct shows.
        String about = "b56ab4c0214b11efb2de00163e24165e";
        String kept;
        // Writes are made under the store's lock, the same monitor the restore in finally takes.
        synchronized (backend.store()) {
            // put returns the old value, which is kept so the finally block can put it back for
            // later tests.
            kept = backend.store().texts.put(about, null);
            backend.store().texts.put("no-text-yet", null);
        }
        try {
            WebView a = start(AboutUsAct.class).getViewBinding().webview;
            WebView b = controller(new Intent(RuntimeEnvironment.getApplication(), WebViewAct2.class)
                    .putExtra("code", "no-text-yet"), WebViewAct2.class).get().getViewBinding().webview;
            // Robolectric's WebView shadow records the last loadDataWithBaseURL call; null means
            // the page has not loaded yet.
            waitFor("both pages", () -> shadowOf(a).getLastLoadDataWithBaseURL() != null
                    && shadowOf(b).getLastLoadDataWithBaseURL() != null);
            // A null text becomes an empty page rather than the word null.
            assertEquals("", shadowOf(a).getLastLoadDataWithBaseURL().data);
        } finally {
            synchronized (backend.store()) {
                backend.store().texts.put(about, kept);
            }
        }
    }

    /**
     * Checks the version row, the text code the privacy row hands to WebViewAct3, and that the
     * about page's HTML contains its title text.
     */
    @Test
    public void textsAndVersion() {
        user("文本");
        SettingAct act = start(SettingAct.class);
        assertTrue(shown(act.getViewBinding().tvVerison).startsWith("当前版本"));
        // The prefix 当前版本 is four characters long, so a length over 4 means something follows it.
        assertTrue(shown(act.getViewBinding().tvVerison).length() > 4);
        click(act.getViewBinding().linYs);
        // The row passes a fixed text code in the url extra, and the test compares it as it
        // stands.
        assertEquals("0129045c214711efb2de00163e24165e", nextStarted(WebViewAct3.class).getStringExtra("url"));
        click(act.getViewBinding().linAbout);
        nextStarted(AboutUsAct.class);
        // Started directly because the click above only recorded the intent.
        AboutUsAct about = start(AboutUsAct.class);
        waitFor("the about text", () -> {
            // This stays null until the page has loaded data, and the poll treats null as not yet.
            String html = shadowOf(about.getViewBinding().webview).getLastLoadDataWithBaseURL() == null ? null
                    : shadowOf(about.getViewBinding().webview).getLastLoadDataWithBaseURL().data;
            return html != null && html.contains("关于我们");
        });
    }
}
