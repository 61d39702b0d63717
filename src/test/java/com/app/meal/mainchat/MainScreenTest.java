/*
 * Drives the main screen and nearby screens against the local test backend. It covers tab
 * switching, the home buttons, searching, opening and deleting conversations, the Mine tab's
 * profile and entries, logging out, paged notices, the app's chat socket, the floating notice
 * service and daily sign-in. Each test logs a fresh user in, seeds data through backend.store() or
 * MainRoutes, builds activities with Robolectric, and uses waitFor on asynchronous loads before it
 * checks views, started intents and backend state. Other users speak through Peer sockets from
 * MainChatBase, and the Frames subscriber records the socket events the app posts on EventBus.
 */
package com.app.meal.mainchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.ChatAct;
import com.app.meal.activity.GroupChatAct;
import com.app.meal.activity.IAmAgentAct;
import com.app.meal.activity.LoginPhoneAct;
import com.app.meal.activity.MainAct;
import com.app.meal.activity.MealAct;
import com.app.meal.activity.MessageAct;
import com.app.meal.activity.MyFriendsAct;
import com.app.meal.activity.SignInAct;
import com.app.meal.activity.UndoMealAct;
import com.app.meal.activity.UpdateInfoAct;
import com.app.meal.databinding.ActMainBinding;
import com.app.meal.databinding.FragmentConversationBinding;
import com.app.meal.databinding.FragmentMineBinding;
import com.app.meal.event.SocketEvent;
import com.app.meal.fragment.ConversationFragment;
import com.app.meal.fragment.MainTabFragment;
import com.app.meal.fragment.MineFragment;
import com.app.meal.http.HttpUtils;
import com.app.meal.imentity.ChatInfoBean;
import com.app.meal.service.FloatingNotificationService;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.MainRoutes;
import backend.User;
import socket.WebSocketManager;

/** Tabs, home, conversation list, Mine tab, notices, chat socket, floating notice, sign-in. */
public class MainScreenTest extends MainChatBase {

    @Test
    public void tabsSwitchAndLoggedOutHomeLeadsToLogin() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ActMainBinding vb = main.getViewBinding();
        Fragment home = main.findFragment(MainTabFragment.class);
        Fragment chats = main.findFragment(ConversationFragment.class);
        Fragment mine = main.findFragment(MineFragment.class);
        // Only the home fragment is visible at first; each tab click shows its own fragment and
        // hides the others.
        assertFalse(home.isHidden());
        assertTrue(chats.isHidden() && mine.isHidden());
        click(vb.linTabMessage);
        assertTrue(home.isHidden() && mine.isHidden());
        assertFalse(chats.isHidden());
        click(vb.linTabMine);
        assertFalse(mine.isHidden());
        assertTrue(chats.isHidden());
        click(vb.linTabMain);
        assertFalse(home.isHidden());

        // No user is logged in here, so the home button raises a popup whose confirm button starts
        // the login screen.
        click(home.getView().findViewById(R.id.img_zmy));
        click(latestPopup().findViewById(R.id.tv_sure));
        assertEquals(LoginPhoneAct.class.getName(), started(nextStarted()));
    }

    @Test
    public void homeButtonsOpenMealScreens() {
        loginNewUser(phone(), "做饭的人");
        // The runtime permissions and the all-files app op are granted up front, so the home
        // buttons start their screens without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // all-files access (Android 11+): app op MANAGE_EXTERNAL_STORAGE (92) allowed
        ShadowEnvironment.addExternalDir("sdcard");
        // The app op is allowed for this app's own uid and package only.
        int uid = app().getApplicationInfo().uid;
        shadowOf((AppOpsManager) app().getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(92, uid, app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        View home = main.findFragment(MainTabFragment.class).getView();
        click(home.findViewById(R.id.img_open));
        assertEquals(UndoMealAct.class.getName(), started(nextStarted()));
        click(home.findViewById(R.id.img_zmy));
        assertEquals(MealAct.class.getName(), started(nextStarted()));
    }

    @Test
    public void conversationListShowsSearchesOpensAndDeletesChats() throws Exception {
        User me = loginNewUser(phone(), "我");
        User bob = otherUser("Bob");
        User cat = otherUser("Cat");
        // The group holds only me and the other member, and its code is the target of that
        // member's group message.
        String group = newGroup(me, cat);
        peer(bob).say(me.userCode, "user", "你好");
        // Waiting for each row in the backend before the next message makes the group conversation
        // the later one; that row is asserted at the top below.
        waitFor("bob's row", () -> backend.store().conversations(me.userCode).size() == 1);
        peer(cat).say(group, "chatGroup", "大家好");
        waitFor("both rows", () -> backend.store().conversations(me.userCode).size() == 2);

        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(main.getViewBinding().linTabMessage);
        ConversationFragment fragment = main.findFragment(ConversationFragment.class);
        FragmentConversationBinding vb = fragment.getViewBinding();
        RecyclerView rv = vb.recyclerview;
        // Rows load asynchronously once the message tab is shown.
        waitFor("the conversation rows", () -> rv.getAdapter().getItemCount() == 2);
        View top = row(rv, 0).itemView;
        assertEquals("大家好", ((TextView) top.findViewById(R.id.tv_lastmessage)).getText().toString());
        // A message only seconds old shows the just-now label instead of a time.
        assertEquals("刚刚", ((TextView) top.findViewById(R.id.tv_time)).getText().toString());

        // Two seconds of main-looper time pass, then the search is submitted with an Enter
        // key-down on the text box.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        vb.edContent.setText("Bob");
        vb.edContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the search", () -> rv.getAdapter().getItemCount() == 1);
        View bobRow = row(rv, 0).itemView;
        assertEquals("你好", ((TextView) bobRow.findViewById(R.id.tv_lastmessage)).getText().toString());
        // Tapping the row's info area opens the one-to-one chat. Its ChatInfoBean runs from me to
        // the other user and has an empty group code.
        click(bobRow.findViewById(R.id.lin_info));
        Intent chat = nextStarted();
        assertEquals(ChatAct.class.getName(), started(chat));
        ChatInfoBean info = (ChatInfoBean) chat.getSerializableExtra("info");
        assertEquals(bob.userCode, info.getTo());
        assertEquals(me.userCode, info.getFrom());
        assertEquals("", info.getGroupCode());

        // Deleting the row clears it from the list and from the backend, leaving only the group
        // conversation.
        click(bobRow.findViewById(R.id.tv_del));
        waitFor("the deleted row", () -> rv.getAdapter().getItemCount() == 0);
        assertEquals(1, backend.store().conversations(me.userCode).size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An empty search lists all remaining conversations again.
        vb.edContent.setText("");
        vb.edContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the group row", () -> rv.getAdapter().getItemCount() == 1);
        String mine = backend.store().conversations(me.userCode).get(0)._id;
        // The group member tries to delete my conversation by its _id. The backend answers code 1,
        // not the success code 0, and the row still opens below.
        assertEquals(1, api(cat, "deletefriend", "_id=" + mine, null).get("code").getAsInt());
        click(row(rv, 0).itemView.findViewById(R.id.lin_info));
        Intent groupChat = nextStarted();
        assertEquals(GroupChatAct.class.getName(), started(groupChat));
        // The group row opens the group chat with the group's code in its ChatInfoBean.
        assertEquals(group, ((ChatInfoBean) groupChat.getSerializableExtra("info")).getGroupCode());
    }

    @Test
    public void mineTabShowsProfileAndOpensEntries() {
        User me = loginNewUser(phone(), "小明");
        // These are set on the logged-in user's record, so the profile the Mine tab loads shows
        // the member level and expiry.
        me.userLevel = "2";
        me.expireDate = "2031-05-06";
        me.userAge = "18";
        me.userSex = "1";
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(main.getViewBinding().linTabMine);
        FragmentMineBinding vb = main.findFragment(MineFragment.class).getViewBinding();
        waitFor("the profile", () -> "小明".contentEquals(vb.tvName.getText()));
        assertEquals(View.VISIBLE, vb.iamgeVip.getVisibility());
        assertEquals("您的会员将在2031年05月06日到期", vb.tvMemberInfo.getText().toString());

        // Row 0 of the Mine tab's list opens the friends screen.
        click(row(vb.recyclerview, 0).itemView);
        assertEquals(MyFriendsAct.class.getName(), started(nextStarted()));
        click(vb.linSignIn);
        assertEquals(SignInAct.class.getName(), started(nextStarted()));
        click(vb.linDly);
        assertEquals(IAmAgentAct.class.getName(), started(nextStarted()));
        click(vb.linMessage);
        assertEquals(MessageAct.class.getName(), started(nextStarted()));
        click(vb.linInfo);
        Intent info = nextStarted();
        assertEquals(UpdateInfoAct.class.getName(), started(info));
        // The profile editor gets state 4; 0 is only the fallback for a missing extra.
        assertEquals(4, info.getIntExtra("state", 0));
    }

    @Test
    public void logOutClearsTokenAndClosesTheSocket() {
        loginNewUser(phone(), "要走的人");
        // mainScreen waits until the socket is up, so the check below shows that logging out
        // closed it.
        MainAct main = mainScreen().get();
        click(main.getViewBinding().linTabMine);
        FragmentMineBinding vb = main.findFragment(MineFragment.class).getViewBinding();
        // The button shows the log-out label only after the logged-in state has loaded.
        waitFor("logged in", () -> "退出账号".contentEquals(vb.tvLogin1.getText()));
        click(vb.tvLogin1);
        click(latestPopup().findViewById(R.id.tv_sure));
        assertEquals(LoginPhoneAct.class.getName(), started(nextStarted()));
        // Logging out leaves an empty token, not null, in HttpUtils.
        assertEquals("", HttpUtils.INSTANCE.getTOKEN());
        assertFalse(WebSocketManager.getInstance().isConnect());
    }

    @Test
    public void noticesPageAndDelete() {
        User me = loginNewUser(phone(), "收信人");
        // Added oldest first; the page lists the newest at row 0.
        MainRoutes.addNotice(backend, me.userCode, "旧通知", "第一条");
        MainRoutes.addNotice(backend, me.userCode, "新通知", "第二条");
        MessageAct act = Robolectric.buildActivity(MessageAct.class).setup().get();
        RecyclerView rv = act.getViewBinding().recyclerview;
        waitFor("the notices", () -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0).itemView;
        assertEquals("新通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("第二条", ((TextView) first.findViewById(R.id.tv_lastmessage)).getText().toString());
        click(first.findViewById(R.id.tv_del));
        waitFor("the deleted notice", () -> rv.getAdapter().getItemCount() == 1);
        // Only the older notice is left in the backend store for this user.
        List<MainRoutes.Notice> left = backend.store().area(MainRoutes.MainData.class).notices.get(me.userCode);
        assertEquals("旧通知", left.get(0).title);
        assertEquals(1, left.size());
    }

    @Test
    public void aFailedNoticesLoadMoreIsAskedForAgain() {
        User me = loginNewUser(phone(), "翻页人");
        // 21 notices make a full first page of 20 plus one notice on the second page.
        for (int i = 0; i < 21; i++) {
            MainRoutes.addNotice(backend, me.userCode, "通知" + i, "内容");
        }
        MessageAct act = Robolectric.buildActivity(MessageAct.class).setup().get();
        SmartRefreshLayout refresh = act.getViewBinding().smartRefresh;
        waitFor("the first page", () -> act.getViewBinding().recyclerview.getAdapter().getItemCount() == 20);
        // The helper makes one load-more request fail and then pulls again. The 21st notice must
        // still arrive, so a failed page is asked for again and not skipped.
        failOneLoadMoreThenLoadMore(refresh);
        waitFor("the last notice", () -> act.getViewBinding().recyclerview.getAdapter().getItemCount() == 21);
    }

    /**
     * EventBus subscriber that records the message of every SocketEvent. The list is copy-on-write
     * because it is filled while the test thread polls it.
     */
    public static class Frames {
        final List<String> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(SocketEvent e) {
            got.add(e.getMessage());
        }
    }

    @Test
    public void socketConnectsRelaysAndReconnects() {
        User me = loginNewUser(phone(), "在线的人");
        User bob = otherUser("Bob");
        Frames frames = new Frames();
        // Registered before the main screen is built, so the first relayed frame can't be missed;
        // resetChat clears the bus afterwards.
        EventBus.getDefault().register(frames);
        mainScreen();
        peer(bob).say(me.userCode, "user", "收到吗");
        waitFor("the app's socket event", () -> frames.got.size() == 1 && frames.got.get(0).contains("收到吗"));

        WebSocketManager.getInstance().disconnect();
        // After a forced disconnect, ten seconds of delayed main-looper work are run, and the
        // socket must then come back without further help from the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor("the reconnect", () -> WebSocketManager.getInstance().isConnect());
    }

    @Test
    public void floatingNoticeShowsOutsideChatsOnly() {
        User me = loginNewUser(phone(), "我");
        User bob = otherUser("Bob");
        // The floating notice is checked with the draw-over-apps permission granted.
        ShadowSettings.setCanDrawOverlays(true);
        mainScreen();
        Peer peer = peer(bob);
        peer.say(me.userCode, "user", "出来吃饭");
        // A one-element array lets the polling lambda keep the intent it finds, since captured
        // locals must be effectively final.
        Intent[] shown = new Intent[1];
        waitFor("the floating notice", () -> (shown[0] = shadowOf(app()).getNextStartedService()) != null);
        assertEquals(FloatingNotificationService.class.getName(), started(shown[0]));
        // The service intent carries the sender's name, the text, the sender's code and the
        // receiver's code.
        assertEquals("Bob", shown[0].getStringExtra("name"));
        assertEquals("出来吃饭", shown[0].getStringExtra("message"));
        assertEquals(bob.userCode, shown[0].getStringExtra("code"));
        assertEquals(me.userCode, shown[0].getStringExtra("mycode"));
        // Three seconds later the app stops the notice service again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(FloatingNotificationService.class.getName(), started(shadowOf(app()).getNextStoppedService()));

        // Robolectric only records startService, so the service is run here by hand with the
        // captured intent (flags 0, start id 1).
        ServiceController<FloatingNotificationService> service =
                Robolectric.buildService(FloatingNotificationService.class, shown[0]).create().startCommand(0, 1);
        WindowManager wm = (WindowManager) service.get().getSystemService(android.content.Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // The notice is the last view the service added to the window manager.
        View notice = views.get(views.size() - 1);
        assertEquals("出来吃饭", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        click(notice);
        // Tapping the notice opens a chat addressed to the sender.
        ChatInfoBean info = (ChatInfoBean) nextStarted().getSerializableExtra("info");
        assertEquals(bob.userCode, info.getTo());
        service.destroy();

        // With the sender's chat open in ChatAct, a second message reaches the backend but must
        // start no notice service.
        Intent intent = new Intent(app(), ChatAct.class).putExtra("info", ChatTest.info(me, bob));
        Robolectric.buildActivity(ChatAct.class, intent).setup();
        peer.say(me.userCode, "user", "在聊天里");
        // A history of two shows the message has arrived before the check that no service started.
        waitFor("the message", () -> backend.store().history(me.userCode, bob.userCode).size() == 2);
        // One more second of looper time gives a late start its chance before the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void floatingNoticeTakesAMessageWithNoPhotoAndSkipsOtherFrames() {
        User me = loginNewUser(phone(), "我");
        User bob = otherUser("无头像");
        // A sender with no photo must arrive in the intent as an empty string.
        bob.userHeader = null;
        ShadowSettings.setCanDrawOverlays(true);
        mainScreen();
        // A frame that is not a chat message is pushed first and must be skipped, so the first
        // service start belongs to the real message.
        backend.push(me.userCode, "pong");
        peer(bob).say(me.userCode, "user", "你好");
        Intent[] shown = new Intent[1];
        waitFor("the floating notice", () -> (shown[0] = shadowOf(app()).getNextStartedService()) != null);
        assertEquals("", shown[0].getStringExtra("photo"));
        assertEquals("你好", shown[0].getStringExtra("message"));
    }

    @Test
    public void signInOncePerDay() {
        User me = loginNewUser(phone(), "早起的人");
        SignInAct act = Robolectric.buildActivity(SignInAct.class).setup().get();
        // The date line shows today's date in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("今天是 " + today, act.getViewBinding().tvDate.getText().toString());
        // The button shows the sign-now label once the list has loaded.
        waitFor("the list", () -> "立即签到".contentEquals(act.getViewBinding().tvSign.getText()));
        click(act.getViewBinding().tvSign);
        waitFor("signed in", () -> "今日已签到".contentEquals(act.getViewBinding().tvSign.getText()));
        assertEquals(1, act.getViewBinding().recyclerview.getAdapter().getItemCount());
        // A second tap on the same day is refused with the already-signed toast and stores
        // nothing.
        click(act.getViewBinding().tvSign);
        waitFor("the refusal", () -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one date, today, is stored for this user.
        assertEquals("[" + today + "]", backend.store().area(MainRoutes.MainData.class).signIns.get(me.userCode).toString());
    }
}
