/*
 * Exercises the friends list, profile, blacklist, user query, single-field edit and friend search
 * screens under Robolectric against the backend. Friendships and blocks are set up through
 * FriendsBase or directly in the backend's data areas. Each test builds an activity and waits for
 * its asynchronous load through the adapter's item count or a view's state. It lays rows out with
 * rows() to click inside them, then checks the intents started and the backend state left behind.
 */
package com.app.meal.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.BlackListAct;
import com.app.meal.activity.ChatAct;
import com.app.meal.activity.CreateGroupAct;
import com.app.meal.activity.FriendSearchAct;
import com.app.meal.activity.MyFriendsAct;
import com.app.meal.activity.ProfileInfoAct;
import com.app.meal.activity.UpdateInfoAct;
import com.app.meal.activity.UserQueryAct;
import com.app.meal.databinding.ActBlackListBinding;
import com.app.meal.databinding.ActMyFriendsBinding;
import com.app.meal.databinding.ActProfileInfoBinding;
import com.app.meal.databinding.ActUpdateInfoBinding;
import com.app.meal.entity.MyFriendsEntity;
import com.app.meal.http.HttpUtils;
import com.app.meal.imentity.ChatInfoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.FriendData;
import backend.MealData;
import backend.User;
import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.widget.MultiStateView;

/** Friends, profiles, blacklist, user query, edit one field, friend search. */
public class FriendsTest extends FriendsBase {

    /**
     * Friends named Bob, 张三 and amy come back in three letter groups ordered A, B, Z. Lowercase
     * amy goes under A and 张三 under Z.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void myFriendsAreGroupedByLetterSearchedOpenedAndDeleted() throws Exception {
        User me = loginNewUser(phone(), "我自己");
        User bob = otherUser("Bob");
        User zhang = otherUser("张三");
        User amy = otherUser("amy");
        befriend(me, bob, zhang, amy);
        MyFriendsAct act = Robolectric.buildActivity(MyFriendsAct.class).setup().get();
        ActMyFriendsBinding vb = act.getViewBinding();
        CommonAdapter<MyFriendsEntity> groups = (CommonAdapter<MyFriendsEntity>) vb.recyclerview.getAdapter();
        waitFor("three letter groups", () -> groups.getItemCount() == 3);
        assertEquals("A", groups.getDatas().get(0).getBaseIndexTag());
        assertEquals("B", groups.getDatas().get(1).getBaseIndexTag());
        assertEquals("Z", groups.getDatas().get(2).getBaseIndexTag());
        assertEquals("张三", groups.getDatas().get(2).getContactItemBeanList().get(0).getNickName());

        // a row opens the profile; the top right opens group creation
        click(contact(vb, 1).findViewById(R.id.lin));
        // Called with no class, so the started component is checked by name.
        Intent profile = nextStarted();
        assertEquals(ProfileInfoAct.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob.userCode, profile.getStringExtra("userCode"));
        assertEquals("Bob", profile.getStringExtra("nickName"));
        click(vb.top.linRight);
        assertEquals(CreateGroupAct.class.getName(), nextStarted().getComponent().getClassName());

        // Enter searches by name (once the first refresh has settled)
        waitFor("refresh settled", () -> vb.smartRefresh.getState() == RefreshState.None);
        vb.edContent.setText("张");
        // The key event goes straight to the EditText, and the screen's Enter handling runs the
        // search, which leaves only the Z group with 张三.
        vb.edContent.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("search result", () -> groups.getItemCount() == 1);
        assertEquals("Z", groups.getDatas().get(0).getBaseIndexTag());

        // delete: swipe menu, confirm, the list reloads without him
        click(contact(vb, 0).findViewById(R.id.tv_del));
        confirmPopup();
        waitFor("empty list", () -> groups.getItemCount() == 0);
        // The friendship is gone on the backend too, and the empty list puts the state view in
        // EMPTY.
        assertFalse(backend.store().area(MealData.class).friendsOf(me.userCode).contains(zhang.userCode));
        assertEquals(MultiStateView.ViewState.EMPTY, vb.multiStateView.getViewState());
    }

    /** The first contact row of the group at position group. */
    private static View contact(ActMyFriendsBinding vb, int group) {
        RecyclerView inner = rows(vb.recyclerview).get(group).findViewById(R.id.maxrecyclerview);
        return rows(inner).get(0);
    }

    /**
     * Bob's level "2" shows the VIP badge, and chat opens with a ChatInfoBean from me to Bob. On
     * my own profile the chat button is GONE.
     */
    @Test
    public void profileShowsTheUserAndOpensChatButNotForMyself() throws Exception {
        User me = loginNewUser(phone(), "我自己");
        User bob = otherUser("Bob");
        bob.userLevel = "2";
        bob.userAge = "30";
        bob.userSex = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileInfoAct.class).putExtra("userCode", bob.userCode);
        ProfileInfoAct act = Robolectric.buildActivity(ProfileInfoAct.class, intent).setup().get();
        ActProfileInfoBinding vb = act.getViewBinding();
        // Waits for both the name and the chat button, because the button's visibility is set only
        // when the profile arrives.
        waitFor("profile", () -> "Bob".contentEquals(vb.tvUserName.getText()) && vb.tvSure.getVisibility() == View.VISIBLE);
        assertEquals("30", vb.tvAge.getText().toString());
        assertEquals(View.VISIBLE, vb.imageVip.getVisibility());
        click(vb.tvSure);
        Intent chat = nextStarted();
        assertEquals(ChatAct.class.getName(), chat.getComponent().getClassName());
        // The extra is Serializable and is cast back to ChatInfoBean.
        ChatInfoBean info = (ChatInfoBean) chat.getSerializableExtra("info");
        assertEquals(bob.userCode, info.getTo());
        assertEquals(me.userCode, info.getFrom());

        intent = new Intent(RuntimeEnvironment.getApplication(), ProfileInfoAct.class).putExtra("userCode", me.userCode);
        ActProfileInfoBinding own = Robolectric.buildActivity(ProfileInfoAct.class, intent).setup().get().getViewBinding();
        waitFor("own profile", () -> own.tvSure.getVisibility() == View.GONE);
        assertEquals("我自己", own.tvUserName.getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void blacklistRestoresAUserAndShowsAFailedLoad() throws Exception {
        User me = loginNewUser(phone(), "我自己");
        User bob = otherUser("Bob");
        FriendData data = backend.store().area(FriendData.class);
        // The block is made directly in the FriendData area, with the store passed in, rather than
        // through an endpoint.
        data.block(backend.store(), me.userCode, bob.userCode);
        BlackListAct act = Robolectric.buildActivity(BlackListAct.class).setup().get();
        ActBlackListBinding vb = act.getViewBinding();
        CommonAdapter<Object> adapter = (CommonAdapter<Object>) vb.recyclerview.getAdapter();
        waitFor("one blacklisted", () -> adapter.getItemCount() == 1);
        View row = rows(vb.recyclerview).get(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row.findViewById(R.id.tv_hf));
        confirmPopup();
        waitFor("restored", () -> adapter.getItemCount() == 0);
        assertFalse(data.blocked(me.userCode, bob.userCode));

        // logged out: the failure is told, not hidden
        HttpUtils.INSTANCE.setTOKEN("");
        ActBlackListBinding out = Robolectric.buildActivity(BlackListAct.class).setup().get().getViewBinding();
        waitFor("error toast", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MultiStateView.ViewState.EMPTY, out.multiStateView.getViewState());
    }

    /**
     * Amy's and Bob's rows come in that order. Bob's row shows a join time, age 30 and the VIP
     * badge; Amy's unset age shows "0" and she has no badge.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void userQueryShowsJoinTimeAgeAndMemberBadge() throws Exception {
        User me = loginNewUser(phone(), "代理");
        User bob = otherUser("Bob");
        bob.userLevel = "2";
        bob.userAge = "30";
        User amy = otherUser("Amy");
        befriend(me, amy, bob);
        UserQueryAct act = Robolectric.buildActivity(UserQueryAct.class).setup().get();
        RecyclerView list = act.getViewBinding().recyclerview;
        waitFor("two users", () -> list.getAdapter().getItemCount() == 2);
        View amyRow = rows(list).get(0);
        View bobRow = rows(list).get(1);
        assertEquals("Amy", ((TextView) amyRow.findViewById(R.id.tv_name)).getText().toString());
        // The pattern takes the label, a yyyy-MM-dd date, a space and any time part.
        assertTrue(((TextView) bobRow.findViewById(R.id.tv_time)).getText().toString().matches("加入时间：\\d{4}-\\d\\d-\\d\\d .+"));
        assertEquals("30", ((TextView) bobRow.findViewById(R.id.tv_age)).getText().toString());
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.img_vip).getVisibility());
        assertEquals("0", ((TextView) amyRow.findViewById(R.id.tv_age)).getText().toString());
        assertEquals(View.GONE, amyRow.findViewById(R.id.img_vip).getVisibility());
    }

    /**
     * Sixteen friends give a first page of 15. One load-more is made to fail, and the next must
     * bring in the 16th.
     */
    @Test
    public void aFailedUserQueryLoadMoreIsAskedForAgain() throws Exception {
        User me = loginNewUser(phone(), "代理人");
        User[] users = new User[16];
        for (int i = 0; i < users.length; i++) {
            users[i] = otherUser("用户" + i);
        }
        befriend(me, users);
        UserQueryAct act = Robolectric.buildActivity(UserQueryAct.class).setup().get();
        SmartRefreshLayout refresh = act.getViewBinding().smartRefresh;
        waitFor("the first page", () -> act.getViewBinding().recyclerview.getAdapter().getItemCount() == 15);
        failOneLoadMoreThenLoadMore(refresh);
        waitFor("the last user", () -> act.getViewBinding().recyclerview.getAdapter().getItemCount() == 16);
    }

    /**
     * State 4 saves the nickname itself. States 0 and 4 both refuse names outside 2 to 8
     * characters. State 1 (age) only hands its value back.
     */
    @Test
    public void updateInfoSavesTheNicknameAndHandsOtherFieldsBack() throws Exception {
        User me = loginNewUser(phone(), "旧名字");
        // In state 4 the screen saves the name itself and closes once the save succeeds.
        UpdateInfoAct act = start(4, "旧名字");
        ActUpdateInfoBinding vb = act.getViewBinding();
        assertEquals("旧名字", vb.edit.getText().toString());
        vb.edit.setText("新名字");
        click(vb.tvSure);
        waitFor("saved", () -> act.isFinishing());
        assertEquals("新名字", me.userName);

        // 2 to 8 characters, for state 0 and 4 alike
        for (int state : new int[]{0, 4}) {
            UpdateInfoAct bad = start(state, "");
            // Ten characters, two over the limit. The toast is raised at once and the screen stays
            // open.
            bad.getViewBinding().edit.setText("新名字太长了超过八个");
            click(bad.getViewBinding().tvSure);
            assertEquals("昵称为2-8位长度的汉字、字母、数字组合", ShadowToast.getTextOfLatestToast());
            assertFalse(bad.isFinishing());
        }
        // Neither refused attempt reached the backend's name.
        assertEquals("新名字", me.userName);

        // age: digits only, at most 3; handed back with its state
        UpdateInfoAct age = start(1, "");
        // In state 1 the field is numeric and takes at most three characters, so "12345" is cut to
        // "123".
        assertEquals(InputType.TYPE_CLASS_NUMBER, age.getViewBinding().edit.getInputType());
        age.getViewBinding().edit.setText("12345");
        assertEquals("123", age.getViewBinding().edit.getText().toString());
        click(age.getViewBinding().tvSure);
        // The value returns as the activity result with data and state extras, the same shape
        // SettingsTest feeds back to SettingAct for a nickname.
        assertEquals(Activity.RESULT_OK, shadowOf(age).getResultCode());
        assertEquals("123", shadowOf(age).getResultIntent().getStringExtra("data"));
        assertEquals(1, shadowOf(age).getResultIntent().getIntExtra("state", -1));
    }

    /**
     * state picks the field to edit, and des is the current value shown in the edit box.
     */
    private static UpdateInfoAct start(int state, String des) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateInfoAct.class)
                .putExtra("state", state).putExtra("des", des);
        return Robolectric.buildActivity(UpdateInfoAct.class, intent).setup().get();
    }

    /**
     * With no friends set up, the search screen shows four rows, the first titled "a", and its
     * back button finishes it.
     */
    @Test
    public void friendSearchOpensWithItsList() {
        loginNewUser(phone(), "我自己");
        FriendSearchAct act = Robolectric.buildActivity(FriendSearchAct.class).setup().get();
        List<View> rows = rows(act.getViewBinding().recyclerview);
        assertEquals(4, rows.size());
        assertEquals("a", ((TextView) rows.get(0).findViewById(R.id.tv_title)).getText().toString());
        click(act.getViewBinding().top.linLeft);
        assertTrue(act.isFinishing());
    }
}
