/*
 * Drives the account screens end to end against the backend. Each test starts a screen through
 * AccountsBase, types into its view binding and clicks. It then checks the backend's store, the
 * app's HttpUtils token, toasts and the activities the app started. SMS codes are read back from
 * the store, and QQ and Douyin sign-ins go through the backend. The WeChat user info is fed
 * straight into the screen's handler. Every test takes a fresh phone number, so users made by
 * earlier tests of the run never collide.
 */
package com.app.meal.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.app.meal.activity.AgreementAct;
import com.app.meal.activity.CheckPhoneAct;
import com.app.meal.activity.ForgetPasswordAct;
import com.app.meal.activity.LoginAct;
import com.app.meal.activity.LoginPhoneAct;
import com.app.meal.activity.LogoutAct;
import com.app.meal.activity.MainAct;
import com.app.meal.activity.RecommendCodeAct;
import com.app.meal.activity.RegisterAct;
import com.app.meal.activity.SettingAct;
import com.app.meal.activity.WebViewAct1;
import com.app.meal.activity.WebViewAct3;
import com.app.meal.databinding.ActCheckPhoneBinding;
import com.app.meal.databinding.IncludeLoginBinding;
import com.app.meal.databinding.IncludeLoginPhoneBinding;
import com.app.meal.douyinapi.DouYinEntryActivity;
import com.app.meal.http.HttpUtils;
import com.app.meal.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pk.mylibrary.util.SharePrefUtil;

import backend.User;

/** Logins, register, forgotten password, account deletion, third-party sign-in, texts, recommend code. */
public class AccountsTest extends AccountsBase {

    /**
     * Asking for a code starts a countdown that disables the code button. Because waitFor moves
     * the virtual clock, the check catches the button while it is disabled. Logging in then opens
     * MainAct, saves the token in shared prefs under "token", and finishes the screen.
     */
    @Test
    public void phoneLoginSendsCodeCountsDownAndLogsIn() {
        String phone = phone();
        LoginPhoneAct act = start(LoginPhoneAct.class);
        IncludeLoginPhoneBinding v = act.getViewBinding().includeInfo;
        type(v.edPhone, phone);
        click(v.tvYzm);
        // The code request goes out on a background thread, so the test waits for the backend to
        // have made the code.
        String code = smsCode(phone);
        waitFor("the countdown", () -> !v.tvYzm.isEnabled());
        type(v.edYzm, code);
        v.checkbox.setChecked(true);
        click(v.tvLogin);
        nextStarted(MainAct.class);
        User user = loggedIn();
        assertNotNull(user);
        assertEquals(phone, user.phoneNumber);
        // the token outlives a restart
        assertEquals(HttpUtils.INSTANCE.getTOKEN(), SharePrefUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        assertTrue(act.isFinishing());
    }

    /**
     * With the box unchecked, the toast appears during the click itself, so no wait is needed
     * before reading it.
     */
    @Test
    public void phoneLoginNeedsTheAgreementAndTheRightCode() {
        String phone = phone();
        LoginPhoneAct act = start(LoginPhoneAct.class);
        IncludeLoginPhoneBinding v = act.getViewBinding().includeInfo;
        type(v.edPhone, phone);
        type(v.edYzm, "000000");
        click(v.tvLogin);
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        v.checkbox.setChecked(true);
        click(v.tvYzm);
        String code = smsCode(phone);
        // The typed code always differs from the real one: if the backend's code happens to be
        // 000000, 111111 is used instead.
        type(v.edYzm, code.equals("000000") ? "111111" : "000000");
        click(v.tvLogin);
        waitForToast("验证码错误");
        // A failed login leaves the token empty, as setUpApp's clear left it.
        assertEquals("", HttpUtils.INSTANCE.getTOKEN());
        assertFalse(act.isFinishing());
    }

    @Test
    public void passwordLoginByPhoneOrNameAndWrongPassword() {
        String phone = phone();
        // substring(7) takes the last four digits, so a phone of 19900000003 gives "pw0003",
        // unique within the run.
        User user = backend.store().createUser(phone, "pw" + phone.substring(7), "secret1");
        LoginAct act = start(LoginAct.class);
        IncludeLoginBinding v = act.getViewBinding().includeInfo;
        v.checkbox.setChecked(true);
        type(v.edName, phone);
        type(v.edPassword, "wrong");
        click(v.tvLogin);
        waitForToast("账号或密码错误");
        assertNull(loggedIn());
        // The second attempt uses the user's viewCode rather than the phone, so both account forms
        // are covered.
        type(v.edName, user.viewCode);
        type(v.edPassword, "secret1");
        click(v.tvLogin);
        nextStarted(MainAct.class);
        assertEquals(user.userCode, loggedIn().userCode);
    }

    /**
     * The one-letter user name is rejected before any request, so its toast can be read right
     * after the click. The second attempt checks the phone, viewCode and password the backend
     * stored.
     */
    @Test
    public void registerLogsTheNewUserIn() {
        String phone = phone();
        String name = "reg" + phone.substring(7);
        RegisterAct act = start(RegisterAct.class);
        act.getViewBinding().checkbox.setChecked(true);
        type(act.getViewBinding().edUserName, "a");
        type(act.getViewBinding().edPhoneNumber, phone);
        type(act.getViewBinding().edPassword, "pw123456");
        type(act.getViewBinding().edVerifyCode, "1");
        click(act.getViewBinding().tvRegister);
        assertEquals("用户名为2-20位长度的字母、数字组合", ShadowToast.getTextOfLatestToast());
        type(act.getViewBinding().edUserName, name);
        click(act.getViewBinding().tvYzm);
        type(act.getViewBinding().edVerifyCode, smsCode(phone));
        click(act.getViewBinding().tvRegister);
        nextStarted(MainAct.class);
        User user = loggedIn();
        assertEquals(phone, user.phoneNumber);
        assertEquals(name, user.viewCode);
        assertEquals("pw123456", user.password);
        assertTrue(act.isFinishing());
        // the progress was closed on success
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A mismatched confirmation is rejected before any request. The same LoginAct is then reused
     * to show that the old password fails and the new one works.
     */
    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        String phone = phone();
        backend.store().createUser(phone, "fp" + phone.substring(7), "oldpass");
        LoginAct login = start(LoginAct.class);
        click(login.getViewBinding().includeInfo.tvForgetPassword);
        nextStarted(ForgetPasswordAct.class);
        // The intent above is only checked; the screen is built from its class, since Robolectric
        // does not create started activities.
        ForgetPasswordAct act = start(ForgetPasswordAct.class);
        type(act.getViewBinding().edPhoneNumber, phone);
        click(act.getViewBinding().tvYzm);
        type(act.getViewBinding().edYzm, smsCode(phone));
        type(act.getViewBinding().edPassword, "newpass");
        type(act.getViewBinding().edPassword1, "newpas");
        click(act.getViewBinding().tvSure);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(act.getViewBinding().edPassword1, "newpass");
        click(act.getViewBinding().tvSure);
        waitFor("the screen to close", act::isFinishing);

        IncludeLoginBinding v = login.getViewBinding().includeInfo;
        v.checkbox.setChecked(true);
        type(v.edName, phone);
        type(v.edPassword, "oldpass");
        click(v.tvLogin);
        waitForToast("账号或密码错误");
        type(v.edPassword, "newpass");
        click(v.tvLogin);
        nextStarted(MainAct.class);
        assertEquals(phone, loggedIn().phoneNumber);
    }

    /**
     * Deleting needs the agreement box and then a confirm popup. The backend user disappears, the
     * screen closes, MainAct opens and the token is emptied.
     */
    @Test
    public void deleteAccountFromSettings() {
        User user = loginNewUser(phone(), "del");
        SettingAct settings = start(SettingAct.class);
        click(settings.getViewBinding().tvExit);
        nextStarted(LogoutAct.class);
        LogoutAct act = start(LogoutAct.class);
        click(act.getViewBinding().tvSure);
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        act.getViewBinding().checkbox.setChecked(true);
        click(act.getViewBinding().tvSure);
        // The popup shown by the second tap holds the confirm button.
        click(latestPopup().getContentView().findViewById(R.id.tv_sure));
        waitFor("the account to go", () -> backend.store().user(user.userCode) == null);
        waitFor("the screen to close", act::isFinishing);
        nextStarted(MainAct.class);
        assertEquals("", HttpUtils.INSTANCE.getTOKEN());
    }

    /**
     * The first QQ sign-in opens the bind screen with state 2 and the nickname, auth and openId
     * extras. After binding, the backend user keeps that openId under "qq", and later sign-ins
     * with the same account go straight to MainAct.
     */
    @Test
    public void qqSignInBindsAPhoneOnceThenLogsInDirectly() {
        LoginPhoneAct act = start(LoginPhoneAct.class);
        IncludeLoginPhoneBinding v = act.getViewBinding().includeInfo;
        click(v.linQq);
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        v.checkbox.setChecked(true);
        click(v.linQq);
        Intent bind = nextStarted(CheckPhoneAct.class);
        Bundle extras = bind.getExtras();
        assertEquals(2, extras.getInt("state"));
        assertEquals("QQ用户", extras.getString("nickname"));
        assertNotNull(extras.getString("auth"));

        String phone = bindNewPhone(bind);
        User user = loggedIn();
        assertEquals(phone, user.phoneNumber);
        assertEquals("QQ用户", user.userName);
        assertEquals(extras.getString("openId"), user.openIds.get("qq"));

        // signed out, the same QQ user now logs straight in
        HttpUtils.INSTANCE.clear();
        LoginAct login = start(LoginAct.class);
        login.getViewBinding().includeInfo.checkbox.setChecked(true);
        click(login.getViewBinding().includeInfo.linQq);
        nextStarted(MainAct.class);
        assertEquals(user.userCode, loggedIn().userCode);
        // both screens' QQ sessions are still valid: another tap signs in again
        click(login.getViewBinding().includeInfo.linQq);
        nextStarted(MainAct.class);
        // v still belongs to the first LoginPhoneAct, which was never destroyed.
        click(v.linQq);
        nextStarted(MainAct.class);
    }

    /**
     * Like the QQ case, but the bind screen gets state 3 and the openId is kept under "tiktok".
     */
    @Test
    public void douyinSignInBindsAPhoneOnceThenLogsInDirectly() {
        // The controller is kept so the test can destroy this first screen itself.
        ActivityController<LoginAct> first = controller(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class), LoginAct.class);
        first.get().getViewBinding().includeInfo.checkbox.setChecked(true);
        click(first.get().getViewBinding().includeInfo.linTiktok);
        // the entry swaps the SDK's code at the backend stand-in, then posts the Douyin user
        DouYinEntryActivity entry = controller(nextStarted(DouYinEntryActivity.class), DouYinEntryActivity.class).get();
        Intent bind = nextStarted(CheckPhoneAct.class);
        assertTrue(entry.isFinishing());
        assertEquals(3, bind.getIntExtra("state", 0));
        assertEquals("抖音用户", bind.getStringExtra("nickname"));

        String phone = bindNewPhone(bind);
        User user = loggedIn();
        assertEquals(phone, user.phoneNumber);
        assertEquals("抖音用户", user.userName);
        assertEquals(bind.getStringExtra("openId"), user.openIds.get("tiktok"));
        // MainAct cleared the task, so the first login screen is gone
        first.pause().stop().destroy();

        // signed out, the same Douyin user now logs straight in
        HttpUtils.INSTANCE.clear();
        LoginPhoneAct login = start(LoginPhoneAct.class);
        login.getViewBinding().includeInfo.checkbox.setChecked(true);
        click(login.getViewBinding().includeInfo.linTiktok);
        // The entry screen is built again here, because only activities the test builds ever run.
        controller(nextStarted(DouYinEntryActivity.class), DouYinEntryActivity.class);
        nextStarted(MainAct.class);
        assertEquals(user.userCode, loggedIn().userCode);
    }

    /**
     * Without the WeChat client installed, the tap ends in a toast. The test then replays what the
     * callback and WeChat's user-info answer would deliver, and checks that the bind screen gets
     * state 1 and the callback's openId.
     */
    @Test
    public void wechatAnswerKeepsTheOpenIdOfTheCallback() {
        ActivityController<LoginPhoneAct> c = controller(new Intent(RuntimeEnvironment.getApplication(), LoginPhoneAct.class), LoginPhoneAct.class);
        LoginPhoneAct act = c.get();
        act.getViewBinding().includeInfo.checkbox.setChecked(true);
        click(act.getViewBinding().includeInfo.linWx);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // WXEntryActivity hands the token back so
        String openId = "wx-" + phone();
        Intent back = new Intent(act, LoginPhoneAct.class)
                .putExtra("openId", openId).putExtra("accessToken", "at").putExtra("refreshToken", "rt").putExtra("scope", "s");
        // newIntent delivers the extras to the screen already running instead of creating another
        // one.
        c.newIntent(back);
        // the user info WeChat answers (its web API cannot be reached here)
        LoginPhoneAct.MyHandler handler = new LoginPhoneAct.MyHandler(act);
        Message msg = Message.obtain();
        msg.what = 4;
        Bundle data = new Bundle();
        data.putString("result", "{\"openid\":\"" + openId + "\",\"nickname\":\"微信用户\",\"headimgurl\":\"\",\"unionid\":\"un\"}");
        msg.setData(data);
        // The message is handed straight to handleMessage, bypassing the looper, so it is handled
        // before the next line runs.
        handler.handleMessage(msg);
        Intent bind = nextStarted(CheckPhoneAct.class);
        assertEquals(1, bind.getIntExtra("state", 0));
        assertEquals(openId, bind.getStringExtra("openId"));
    }

    /**
     * The two spans open the privacy text in WebViewAct1, whose page is built to check its text,
     * and then WebViewAct3 with a fixed url extra; AgreementAct's title is checked last.
     */
    @Test
    public void agreementLinksOpenThePrivacyAndServiceTexts() {
        LoginPhoneAct act = start(LoginPhoneAct.class);
        Spanned text = (Spanned) act.getViewBinding().includeInfo.tvYs.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("《用户隐私政策》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(act.getViewBinding().includeInfo.tvYs);
        Intent privacy = nextStarted(WebViewAct1.class);
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").contains("用户隐私政策"));
        WebViewAct1 page = controller(privacy, WebViewAct1.class).get();
        assertTrue(page.getViewBinding().tvDes.getText().toString().contains("用户隐私政策"));
        spans[1].onClick(act.getViewBinding().includeInfo.tvYs);
        assertEquals("fdfdd60cc72011efb2de00163e24165e", nextStarted(WebViewAct3.class).getStringExtra("url"));

        AgreementAct agreement = start(AgreementAct.class);
        assertEquals("喵喵", agreement.getViewBinding().top.title.getText().toString());
    }

    /**
     * The profile loads asynchronously, hence the wait on the nickname; the QR bitmap is 200 px
     * wide, and tapping share must not throw.
     */
    @Test
    public void recommendCodeShowsTheUserAndAQrCode() {
        loginNewUser(phone(), "推荐人");
        RecommendCodeAct act = start(RecommendCodeAct.class);
        waitFor("the profile", () -> "推荐人".equals(act.getViewBinding().tvNickname.getText().toString()));
        BitmapDrawable qr = (BitmapDrawable) act.getViewBinding().imgCode.getDrawable();
        assertEquals(200, qr.getBitmap().getWidth());
        click(act.getViewBinding().tvShare);
    }

    /** Binds a new phone by SMS code on the bind screen this intent opens; MainAct follows. */
    private String bindNewPhone(Intent bind) {
        String phone = phone();
        // Built from the given intent so its extras, such as state and openId, reach the bind
        // screen.
        ActCheckPhoneBinding c = controller(bind, CheckPhoneAct.class).get().getViewBinding();
        type(c.edPhone, phone);
        click(c.tvYzm);
        type(c.edYzm, smsCode(phone));
        click(c.tvSure);
        nextStarted(MainAct.class);
        return phone;
    }
}
