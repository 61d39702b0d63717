/*
 * Walks the agent flow through its screens against the in-process backend. A user applies, the
 * test reviews the application straight in AgentRoutes, and the screens are checked in each
 * application state. Most steps call forgetStarted() before a tap and nextStarted() after it, so
 * only the activity started by that tap is checked. Store reads go through application() or a
 * block synchronized on the store. Commission is added straight in the backend and then withdrawn
 * through the commission, withdrawal, Alipay and success screens, after which the user's balance
 * field is checked.
 */
package com.app.meal.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.meal.R;
import com.app.meal.activity.AgentAct;
import com.app.meal.activity.AgreementAct;
import com.app.meal.activity.ApplyAgentAct;
import com.app.meal.activity.ApplyErrorAct;
import com.app.meal.activity.ApplySuccessAct;
import com.app.meal.activity.IAmAgentAct;
import com.app.meal.activity.MainAct;
import com.app.meal.activity.MyCommissionAct;
import com.app.meal.activity.TxSuccessAct;
import com.app.meal.activity.UserQueryAct;
import com.app.meal.activity.WithdrawalAct;
import com.app.meal.activity.ZfbTxAct;
import com.app.meal.databinding.ActAgentBinding;
import com.app.meal.databinding.ActApplyAgentBinding;
import com.app.meal.databinding.ActApplyErrorBinding;
import com.app.meal.databinding.ActMyCommissionBinding;
import com.app.meal.databinding.ActWithdrawalBinding;
import com.app.meal.databinding.ActZfbTxBinding;
import com.app.meal.databinding.FragmentMineBinding;
import com.app.meal.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.AgentRoutes;
import backend.User;

/** Agent application, its state, agent home, commission and Alipay withdrawal. */
public class AgentTest extends MemberBase {

    private static AgentRoutes.Application application(User user) {
        // Reads the user's application while holding the store's lock, the same lock the record
        // read in the commission test takes.
        synchronized (backend.store()) {
            return backend.store().area(AgentRoutes.AgentData.class).applications.get(user.userCode);
        }
    }

    /** A pending application made through the backend's own call. */
    private static void applied(User user) throws Exception {
        // Posts a full application with applyType 1 straight to the backend, skipping the form.
        // The response text is the assertion message, so a refused call shows why. The area code
        // and address stored here are the values later tests expect to see on screen.
        JsonObject r = api(user, "UserVipApplySave", null, "{\"realName\":\"王五\",\"userMobile\":\"13812345678\","
                + "\"areaCode\":\"440106\",\"addrAddr\":\"天河路1号\",\"addrDes\":\"天河路1号\","
                + "\"idCardNumber\":\"440106199001011234\",\"remarks\":\"\",\"applyType\":\"1\"}");
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
    }

    /**
     * Clicks one item in each successive alert dialog and idles after each click so the next
     * dialog opens first; this is used for the province, city and district pickers.
     */
    private static void pick(int... items) {
        for (int i : items) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            idle();
        }
    }

    @Test
    public void applyChecksTheFormPicksAnAreaAndKeepsTheApplicationPending() {
        User me = user("申请甲");
        IAmAgentAct intro = start(IAmAgentAct.class, null);
        forgetStarted();
        // The intro's confirm button leads to the application form.
        click(intro.getViewBinding().tvSure);
        nextStarted(ApplyAgentAct.class);

        ApplyAgentAct act = start(ApplyAgentAct.class, null);
        ActApplyAgentBinding v = act.getViewBinding();
        // The form checks its fields in order and toasts the first one missing: name, then ID
        // card, then area. Mobile and address are filled together, so their own messages are not
        // checked.
        click(v.tvSure);
        assertEquals("请输入申请人姓名", ShadowToast.getTextOfLatestToast());
        v.edRealName.setText("张三");
        click(v.tvSure);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        v.edIdCardNumber.setText("110105199001011234");
        v.edUserMobile.setText("13900001111");
        v.edAddressInfo.setText("朝阳路8号");
        click(v.tvSure);
        assertEquals("请选择申请地区", ShadowToast.getTextOfLatestToast());

        click(v.linArea);
        // Items 1, 0 and 1 of the three pickers give the area text shown here and area code 440106
        // in the store.
        pick(1, 0, 1);
        assertEquals("广东省-广州市-天河区", v.tvArea.getText().toString());
        v.edRemarks.setText("想做代理");
        forgetStarted();
        click(v.tvSure);
        // A valid submit opens ApplySuccessAct, finishes the form and closes the progress dialog,
        // and the stored application is pending with status 1.
        Intent next = nextStarted();
        assertEquals(ApplySuccessAct.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        AgentRoutes.Application application = application(me);
        assertEquals("1", application.applyStatus);
        assertEquals("440106", application.areaCode);
        assertEquals("朝阳路8号", application.addrAddr);
        assertEquals("想做代理", application.remarks);

        ApplySuccessAct done = start(ApplySuccessAct.class, null);
        // The success page's top-right link opens the agreement.
        click(done.getViewBinding().top.linRight);
        nextStarted(AgreementAct.class);
    }

    @Test
    public void aSecondApplicationWhilePendingIsRefused() throws Exception {
        User me = user("重复乙");
        // The pending application exists before the form is filled. The backend refuses the submit
        // with the in-review toast, the form stays open, and the stored address keeps its first
        // value.
        applied(me);
        ApplyAgentAct act = start(ApplyAgentAct.class, null);
        ActApplyAgentBinding v = act.getViewBinding();
        v.edRealName.setText("重复乙");
        v.edIdCardNumber.setText("110105199001011234");
        v.edUserMobile.setText("13900002222");
        v.edAddressInfo.setText("海淀路1号");
        click(v.linArea);
        pick(0, 0, 0);
        click(v.tvSure);
        waitForToast("您的申请正在审核中");
        assertFalse(act.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("天河路1号", application(me).addrAddr);
    }

    @Test
    public void mineRoutesTheAgentEntryByApplicationState() throws Exception {
        User me = user("路由丙");
        ActivityController<MainAct> c = controller(MainAct.class, null);
        click(c.get().getViewBinding().linTabMine);
        FragmentMineBinding vb = c.get().findFragment(MineFragment.class).getViewBinding();
        forgetStarted();
        // The same Mine entry leads to a different screen in each state: no application goes to
        // IAmAgentAct, a pending one to ApplyErrorAct, and an approved one to AgentAct.
        click(vb.linDly);
        nextStarted(IAmAgentAct.class);
        applied(me);
        click(vb.linDly);
        nextStarted(ApplyErrorAct.class);
        AgentRoutes.review(backend, me.userCode, true);
        click(vb.linDly);
        nextStarted(AgentAct.class);
    }

    @Test
    public void stateShowsPendingThenRejectedAndReapplyIsPrefilled() throws Exception {
        User me = user("驳回丁");
        applied(me);
        ActApplyErrorBinding v = start(ApplyErrorAct.class, null).getViewBinding();
        // The page loads asynchronously; once the name appears, the other fields are read straight
        // away.
        waitFor("the application", () -> "王五".contentEquals(v.tvUserName.getText()));
        assertEquals("认证审核中", v.tvTitle.getText().toString());
        // While the application is pending, the title shows the in-review text and the reapply
        // button is hidden.
        assertEquals(View.GONE, v.tvBut.getVisibility());
        // Phone and ID are masked: 13812345678 keeps its first three and last three digits, and
        // the ID number keeps its first four and last four characters.
        assertEquals("138******678", v.tvPhone.getText().toString());
        assertEquals("4401*************1234", v.tvIdCardNumber.getText().toString());
        forgetStarted();
        click(v.top.linRight);
        nextStarted(AgreementAct.class);

        // After a rejection the same screen shows the failure title and the reapply button. That
        // button finishes the page and opens the form with the application as the info extra.
        AgentRoutes.review(backend, me.userCode, false);
        ApplyErrorAct again = start(ApplyErrorAct.class, null);
        ActApplyErrorBinding w = again.getViewBinding();
        waitFor("the rejection", () -> "认证失败".contentEquals(w.tvTitle.getText()));
        assertEquals(View.VISIBLE, w.tvBut.getVisibility());
        forgetStarted();
        click(w.tvBut);
        Intent reapply = nextStarted(ApplyAgentAct.class);
        assertTrue(again.isFinishing());
        assertNotNull(reapply.getSerializableExtra("info"));

        // Started with that intent, the form is filled from the old application. Resubmitting it
        // sets the application back to pending with the new address and the same area code.
        ApplyAgentAct form = start(ApplyAgentAct.class, reapply);
        ActApplyAgentBinding f = form.getViewBinding();
        assertEquals("王五", f.edRealName.getText().toString());
        assertEquals("广东省-广州市-天河区", f.tvArea.getText().toString());
        assertEquals("天河路1号", f.edAddressInfo.getText().toString());
        f.edAddressInfo.setText("天河路2号");
        forgetStarted();
        click(f.tvSure);
        nextStarted(ApplySuccessAct.class);
        assertEquals("1", application(me).applyStatus);
        assertEquals("天河路2号", application(me).addrAddr);
        assertEquals("440106", application(me).areaCode);
    }

    @Test
    public void agentHomeShowsTheApplicationAndProfileAndOpensItsPages() throws Exception {
        User me = user("代理戊");
        // Age and sex are set on the user before the agent screen reads the profile.
        me.userAge = "30";
        me.userSex = "1";
        applied(me);
        AgentRoutes.review(backend, me.userCode, true);
        // a user who decoded the agent's meal is one of the users the user query lists
        api(me, "Mealadd", null, "{\"mealType\":\"1\",\"mealContent\":\"见\",\"mealIsm\":\"1\",\"mealSign\":\"代理戊之约\"}");
        // Code 0 means the other user's decode succeeded, and the agent home then counts one
        // person.
        assertEquals(0, api(otherUser("友庚"), "Mealview", "mealSign=代理戊之约", null).get("code").getAsInt());
        ActAgentBinding v = start(AgentAct.class, null).getViewBinding();
        // Area and address come from the approved application and are shown after their labels.
        waitFor("the agent's area", () -> "代理区域：广东省-广州市-天河区".contentEquals(v.tvArea.getText()));
        assertEquals("联系地址：天河路1号", v.tvAddrAddr.getText().toString());
        assertEquals("代理人数：1人", v.tvNum.getText().toString());
        waitFor("the profile", () -> "代理戊".contentEquals(v.tvNickname.getText()));
        assertEquals("30", v.tvAge.getText().toString());
        forgetStarted();
        click(v.linCommission);
        nextStarted(MyCommissionAct.class);
        click(v.linUserQuery);
        nextStarted(UserQueryAct.class);
    }

    @Test
    public void commissionShowsBalanceAndRecordsAndWithdrawalTakesItOut() {
        User me = user("佣金己");
        // Commission of 50 is added straight in the backend; the page shows it with two decimals
        // and one record.
        AgentRoutes.addCommission(backend, me.userCode, "50");
        ActivityController<MyCommissionAct> c = controller(MyCommissionAct.class, null);
        ActMyCommissionBinding v = c.get().getViewBinding();
        waitFor("the balance", () -> "50.00".contentEquals(v.tvPrice.getText()));
        waitFor("the records", () -> v.recyclerview.getAdapter().getItemCount() == 1);
        forgetStarted();
        click(v.tvSure);
        Intent w = nextStarted(WithdrawalAct.class);
        // The withdrawal screen is opened with pay_state 2.
        assertEquals(2, w.getIntExtra("pay_state", 0));

        WithdrawalAct wa = start(WithdrawalAct.class, w);
        ActWithdrawalBinding wv = wa.getViewBinding();
        waitFor("the balance", () -> wv.tvPrice.getText().toString().endsWith("50.00"));
        // 80 is more than the 50.00 balance and is refused with a toast; the all button then fills
        // in the whole balance as 50.00.
        wv.edPrice.setText("80");
        click(wv.tvSure);
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        click(wv.tvAll);
        assertEquals("50.00", wv.edPrice.getText().toString());
        wv.edPrice.setText("20");
        forgetStarted();
        click(wv.tvSure);
        // A valid amount opens the Alipay screen, passing the typed text unchanged as moneyNum,
        // here 20.
        Intent zfb = nextStarted(ZfbTxAct.class);
        assertEquals("20", zfb.getStringExtra("moneyNum"));

        ZfbTxAct tx = start(ZfbTxAct.class, zfb);
        ActZfbTxBinding t = tx.getViewBinding();
        // An empty account is refused first. With both fields filled, submit shows a confirm
        // popup, and its sure button sends the withdrawal.
        click(t.tvSubmit);
        assertEquals("请输入支付宝账号/手机号码", ShadowToast.getTextOfLatestToast());
        t.edUserMobile.setText("13700001111");
        t.edUserName.setText("佣金己");
        click(t.tvSubmit);
        View sure = popupView(R.id.tv_sure);
        forgetStarted();
        click(sure);
        Intent done = nextStarted(TxSuccessAct.class);
        // After the withdrawal the Alipay screen finishes and the balance is 50 minus 20, stored
        // as 30.00.
        assertTrue(tx.isFinishing());
        assertEquals("30.00", me.userBalance);

        TxSuccessAct ok = start(TxSuccessAct.class, done);
        // The success page shows the amount after a yuan sign, and its button returns to the
        // commission page.
        assertEquals("¥20", ok.getViewBinding().tvDes.getText().toString());
        click(ok.getViewBinding().tvSure);
        nextStarted(MyCommissionAct.class);

        // Pausing and resuming the commission page reloads it, so it shows the new balance and a
        // second record.
        c.pause().resume();
        waitFor("the new balance", () -> "30.00".contentEquals(v.tvPrice.getText()));
        waitFor("the withdrawal listed", () -> v.recyclerview.getAdapter().getItemCount() == 2);
        List<AgentRoutes.Record> records;
        synchronized (backend.store()) {
            records = backend.store().area(AgentRoutes.AgentData.class).records.get(me.userCode);
            // The withdrawal is the second record, stored as a negative amount together with the
            // account that was typed in.
            assertEquals("-20.00", records.get(1).acMoney);
            assertEquals("13700001111", records.get(1).account);
        }
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedAndChangesNothing() {
        User me = user("超额庚");
        AgentRoutes.addCommission(backend, me.userCode, "10");
        // 10.01 is one cent above the 10.00 balance. The backend refuses it, no screen is started
        // and the balance stays unchanged.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZfbTxAct.class).putExtra("moneyNum", "10.01");
        ZfbTxAct tx = start(ZfbTxAct.class, in);
        tx.getViewBinding().edUserMobile.setText("13700002222");
        tx.getViewBinding().edUserName.setText("超额庚");
        click(tx.getViewBinding().tvSubmit);
        forgetStarted();
        click(popupView(R.id.tv_sure));
        waitForToast("余额不足");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("10.00", me.userBalance);
    }
}
