/*
 * Tests the member centre, payment, purchase records, result pages and the service page by
 * starting each screen against the backend. Each test first logs in a user, then sets its level
 * and expiry by writing the User fields. Orders are read from the backend's MemberRoutes data
 * while holding the store's lock. Payment runs as a cycle: the pay button places an order,
 * resuming PayAct checks its status, and MemberRoutes.markPaid turns the order paid and extends
 * the membership, which the resumed screen then reports.
 */
package com.app.meal.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.MainAct;
import com.app.meal.activity.MemberAct;
import com.app.meal.activity.PayAct;
import com.app.meal.activity.PayErrorAct;
import com.app.meal.activity.PayRecordAct;
import com.app.meal.activity.PaySuccessAct;
import com.app.meal.activity.PayWebViewAct;
import com.app.meal.activity.WebViewAct3;
import com.app.meal.databinding.ActMemberBinding;
import com.app.meal.databinding.ActPayRecordBinding;
import com.app.meal.databinding.ActPaySuccessBinding;
import com.google.gson.JsonObject;

import cn.pk.mylibrary.widget.MultiStateView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.MemberRoutes;
import backend.User;

/** Member centre, pay, purchase records, result pages, customer service. */
public class MemberTest extends MemberBase {
    /**
     * Card code sent with every pay intent and order request. The member centre is expected to
     * forward this same value to PayAct.
     */
    private static final String CARD = "9D8A1F54E1174E27B5F0FA0B510FECDF";

    private static View row(RecyclerView rv, int i) {
        // Robolectric gives the list no size until it is measured and laid out. The fixed 1080 by
        // 4000 layout binds holders for the top rows; a position outside it yields a null holder
        // and a NullPointerException here.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static Intent payIntent() {
        // The extras the member centre's pay button is asserted to send (price and cardCode), plus
        // pay_state 0.
        return new Intent(RuntimeEnvironment.getApplication(), PayAct.class)
                .putExtra("pay_state", 0).putExtra("price", "19.90").putExtra("cardCode", CARD);
    }

    /** A paid order of the user, made through the backend's own calls. */
    private static String paidOrder(User user, String bcCode) throws Exception {
        // The order is placed first and marked paid after, so it counts as a purchase. bcCode
        // picks the pay type the record later shows.
        JsonObject r = api(user, "GetcardOrdersave", "cardCode=" + CARD + "&bcCode=" + bcCode, null);
        String code = r.getAsJsonObject("data").get("orderCode").getAsString();
        MemberRoutes.markPaid(backend, code);
        return code;
    }

    @Test
    public void memberCentreShowsStateSpaceAndGatesPayOnTheBox() {
        User me = user("会员甲");
        // Level "2" with a future expiry makes the page offer renewal and show the date,
        // reformatted from 2031-05-06 to 2031年05月06日.
        me.userLevel = "2";
        me.expireDate = "2031-05-06";
        ActMemberBinding v = start(MemberAct.class, null).getViewBinding();
        waitFor("the card price", () -> text(v.tvPay).equals("19.90 元/月 续费"));
        assertEquals(View.VISIBLE, v.tvDate.getVisibility());
        assertEquals("会员到期时间：2031年05月06日", text(v.tvDate));
        waitFor("the storage", () -> text(v.tvUseDes).equals("0.0Mb/1G"));
        assertEquals("0%", text(v.tvAudioValue));

        // Cleared so the null check below sees only what the unticked click started, which must be
        // nothing.
        forgetStarted();
        click(v.tvPay);
        assertEquals("请先阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        v.checkbox.setChecked(true);
        click(v.tvPay);
        Intent pay = nextStarted(PayAct.class);
        assertEquals("19.90", pay.getStringExtra("price"));
        assertEquals(CARD, pay.getStringExtra("cardCode"));

        // The first clickable span in the agreement text opens WebViewAct3 with the given value as
        // its url extra.
        ClickableSpan[] spans = ((Spanned) v.tvYs.getText()).getSpans(0, v.tvYs.length(), ClickableSpan.class);
        spans[0].onClick(v.tvYs);
        assertEquals("d1216604c10211efb2de00163e24165e", nextStarted(WebViewAct3.class).getStringExtra("url"));
        click(v.top.linRight);
        nextStarted(PayRecordAct.class);
    }

    @Test
    public void nonMemberSeesTheOpenOfferWithoutExpiry() {
        user("普通乙");
        ActMemberBinding v = start(MemberAct.class, null).getViewBinding();
        waitFor("the card price", () -> text(v.tvPay).equals("19.90 元/月 开通"));
        // A new user, who is level "1" as the pay test shows, gets the open offer and no expiry
        // line.
        assertEquals(View.GONE, v.tvDate.getVisibility());
    }

    @Test
    public void payFailsWhileUnpaidAndSucceedsOnceTheServicePaysOnce() {
        User me = user("付款丙");
        ActivityController<PayAct> c = controller(PayAct.class, payIntent());
        PayAct act = c.get();
        assertEquals("19.90 元/月 确认支付", text(act.getViewBinding().tvPay));
        // choose Alipay, whose stand-in answers unpaid
        click(row(act.getViewBinding().recyclerview, 1));
        // Row 1 maps to bcCode "2". The order placed below records it as payType "2" with status
        // "1", still unpaid.
        assertEquals("2", act.getBcCode());
        click(act.getViewBinding().tvPay);
        waitFor("the order", () -> !act.getOrder_no().isEmpty());
        MemberRoutes.MemberData data = backend.store().area(MemberRoutes.MemberData.class);
        // Locked the way the backend's own operator calls lock the store. The last order in the
        // list is the one just placed.
        synchronized (backend.store()) {
            MemberRoutes.Order order = data.orders.get(data.orders.size() - 1);
            assertEquals(me.userCode, order.userCode);
            assertEquals("2", order.payType);
            assertEquals("1", order.status);
        }

        forgetStarted();
        // Pausing and resuming makes PayAct check the order. While it is unpaid this shows the
        // failure toast, starts no screen and leaves the level at "1".
        c.pause().resume();
        waitForToast("支付失败-");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("1", me.userLevel);

        MemberRoutes.markPaid(backend, act.getOrder_no());
        // After markPaid, the same resume finishes PayAct and starts the success page with the
        // price, pay type and pay date.
        c.pause().resume();
        waitFor("the success page", act::isFinishing);
        Intent ok = nextStarted(PaySuccessAct.class);
        assertEquals("19.90", ok.getStringExtra("price"));
        assertEquals("2", ok.getStringExtra("bcCode"));
        assertFalse(ok.getStringExtra("payDate").isEmpty());
        // A new member's expiry is one calendar month from today, written as yyyy-MM-dd.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        assertEquals("2", me.userLevel);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(month.getTime()), me.expireDate);
    }

    @Test
    public void weChatIsChosenFirstAndRenewalExtendsTheRunningMembership() {
        User me = user("微信丁");
        me.userLevel = "2";
        me.expireDate = "2031-05-06";
        PayAct act = start(PayAct.class, payIntent());
        // No row was clicked, yet the order has payType "1", so the first row is preselected.
        click(act.getViewBinding().tvPay);
        waitFor("the order", () -> !act.getOrder_no().isEmpty());
        MemberRoutes.MemberData data = backend.store().area(MemberRoutes.MemberData.class);
        synchronized (backend.store()) {
            assertEquals("1", data.orders.get(data.orders.size() - 1).payType);
        }
        MemberRoutes.markPaid(backend, act.getOrder_no());
        // Renewal adds a month to the running expiry, not to today: 2031-05-06 becomes 2031-06-06.
        // The new date is already set right after markPaid, with no resume.
        assertEquals("2031-06-06", me.expireDate);
    }

    @Test
    public void purchaseRecordsPageAndShowTheEmptyState() throws Exception {
        user("无单");
        ActPayRecordBinding empty = start(PayRecordAct.class, null).getViewBinding();
        waitFor("the empty view", () -> empty.multiStateView.getViewState() == MultiStateView.ViewState.EMPTY);

        User me = user("记录戊");
        // Makes 21 paid orders: twenty with bcCode "2" and the last with "1". The newest shows
        // first on page one, and the 21st needs a second page.
        for (int i = 0; i < 21; i++) {
            paidOrder(me, i == 20 ? "1" : "2");
        }
        // an unpaid order is no purchase
        api(me, "GetcardOrdersave", "cardCode=" + CARD + "&bcCode=1", null);
        // The unpaid order is left out of the list, so the total is 21, not 22.
        ActPayRecordBinding v = start(PayRecordAct.class, null).getViewBinding();
        waitFor("the first page", () -> v.recyclerview.getAdapter().getItemCount() == 20);
        assertEquals(MultiStateView.ViewState.CONTENT, v.multiStateView.getViewState());
        View first = row(v.recyclerview, 0);
        assertEquals("月度会员", text(first.findViewById(R.id.tv_cardName)));
        assertEquals("19.90元", text(first.findViewById(R.id.tv_cardMoneyShifu)));
        assertEquals("支付方式：微信", text(first.findViewById(R.id.tv_pay_type)));
        assertEquals("进行中", text(first.findViewById(R.id.tv_state)));
        assertEquals("支付方式：支付宝", text(row(v.recyclerview, 1).findViewById(R.id.tv_pay_type)));

        // the refresh's closing animation must end before a load-more can start
        waitFor("load-more to start", v.smartRefresh::autoLoadMore);
        waitFor("the second page", () -> v.recyclerview.getAdapter().getItemCount() == 21);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void resultPagesShowThePaymentAndClose() {
        user("结果己");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PaySuccessAct.class)
                .putExtra("pay_state", 0).putExtra("price", "19.90").putExtra("bcCode", "1")
                .putExtra("payDate", "2025-01-02 03:04:05");
        // bcCode "1" shows the same pay-type label the records use for it, and the price gets a ¥
        // prefix.
        PaySuccessAct ok = start(PaySuccessAct.class, in);
        ActPaySuccessBinding v = ok.getViewBinding();
        assertEquals("¥19.90", text(v.tvPrice));
        assertEquals("2025-01-02 03:04:05", text(v.tvTime));
        assertEquals("微信", text(v.tvType));
        forgetStarted();
        // Confirming opens MainAct and finishes the success page. The error page below, started
        // without extras, only finishes.
        click(v.tvSure);
        nextStarted(MainAct.class);
        assertTrue(ok.isFinishing());

        PayErrorAct err = start(PayErrorAct.class, null);
        assertEquals("支付结果", text(err.getViewBinding().top.title));
        click(err.getViewBinding().tvSure);
        assertTrue(err.isFinishing());
    }

    @Test
    public void customerServiceLoadsTheGivenPage() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PayWebViewAct.class)
                .putExtra("title", "客服").putExtra("url", "https://example.invalid/kf");
        PayWebViewAct act = start(PayWebViewAct.class, in);
        assertEquals("客服", text(act.getViewBinding().top.title));
        // The x5webview is checked through Robolectric's WebView shadow, which records the last
        // URL loaded.
        assertEquals("https://example.invalid/kf", shadowOf(act.getViewBinding().x5webview).getLastLoadedUrl());
        assertTrue(act.getViewBinding().x5webview.getSettings().getJavaScriptEnabled());
    }
}
