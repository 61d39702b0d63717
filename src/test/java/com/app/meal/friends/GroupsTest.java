/*
 * Drives the group screens under Robolectric and checks each action both on screen and in the
 * backend store's GroupData. Each test logs in a fresh user, seeds friends or groups, builds an
 * activity and waits for its asynchronous loads with waitFor. It then clicks views and asserts
 * toasts, started intents and stored group state. The group helper reads the store directly, so
 * assertions see saved state rather than only what the screen shows. HttpUtils.setTOKEN decides
 * which user the next activity acts as, which lets one test play both member and owner.
 */
package com.app.meal.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.AddGroupMemberAct;
import com.app.meal.activity.CreateGroupAct;
import com.app.meal.activity.FriendSearchAct;
import com.app.meal.activity.GroupChatAct;
import com.app.meal.activity.GroupChatInfoAct;
import com.app.meal.activity.GroupMemberMoreAct;
import com.app.meal.activity.MainAct;
import com.app.meal.activity.UpdateInfoAct;
import com.app.meal.databinding.ActCreateGroupBinding;
import com.app.meal.databinding.ActGroupInfoBinding;
import com.app.meal.entity.MyFriendsEntity;
import com.app.meal.http.HttpUtils;
import com.app.meal.imentity.ChatInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.GroupData;
import backend.User;
import cn.pk.mylibrary.adapter.CommonAdapter;

/** Create a group, group info, members, rename, avatar, dissolve or leave. */
public class GroupsTest extends FriendsBase {

    /**
     * Reads the group straight from the store by code. The dissolve test expects null here once
     * the group is gone.
     */
    private static GroupData.Group group(String code) {
        return backend.store().area(GroupData.class).groups.get(code);
    }

    /**
     * setup() runs create, start and resume, so the activity's loads are already running when the
     * caller starts waiting.
     */
    private static GroupChatInfoAct info(String groupCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatInfoAct.class).putExtra("groupCode", groupCode);
        return Robolectric.buildActivity(GroupChatInfoAct.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void createGroupNeedsTwoFriendsThenOpensTheGroupChat() throws Exception {
        User me = loginNewUser(phone(), "我自己");
        User bob = otherUser("Bob");
        User cat = otherUser("Cat");
        befriend(me, bob, cat);
        // The outer list of CreateGroupAct holds one section per friend here, so a count of 2
        // means both friends have loaded.
        ActCreateGroupBinding vb = Robolectric.buildActivity(CreateGroupAct.class).setup().get().getViewBinding();
        CommonAdapter<MyFriendsEntity> groups = (CommonAdapter<MyFriendsEntity>) vb.recyclerview.getAdapter();
        waitFor("friends", () -> groups.getItemCount() == 2);
        // Ticking a friend shows its view_gx mark. Confirming with only one friend ticked gives
        // the too-few-friends toast and starts nothing.
        click(row(vb, 0).findViewById(R.id.lin));
        assertEquals(View.VISIBLE, row(vb, 0).findViewById(R.id.view_gx).getVisibility());
        click(vb.top.linRight);
        assertEquals("创建群聊最低需3名好友", ShadowToast.getTextOfLatestToast());

        // With the second friend ticked, confirming creates the group and opens GroupChatAct with
        // a ChatInfoBean in the "info" extra.
        click(row(vb, 1).findViewById(R.id.lin));
        click(vb.top.linRight);
        Intent chat = nextStarted();
        assertEquals(GroupChatAct.class.getName(), chat.getComponent().getClassName());
        ChatInfoBean info = (ChatInfoBean) chat.getSerializableExtra("info");
        // The chat's group code leads back to the stored group, whose owner, members and title
        // must match what the chat shows.
        GroupData.Group g = group(info.getGroupCode());
        assertEquals(me.userCode, g.owner);
        assertTrue(g.members.keySet().containsAll(java.util.Arrays.asList(me.userCode, bob.userCode, cat.userCode)));
        assertEquals(g.groupTitle, info.getToname());
    }

    /**
     * Each outer row wraps an inner maxrecyclerview, and the test taps that inner list's first
     * entry.
     */
    private static View row(ActCreateGroupBinding vb, int group) {
        RecyclerView inner = rows(vb.recyclerview).get(group).findViewById(R.id.maxrecyclerview);
        return rows(inner).get(0);
    }

    @Test
    public void ownerSeesMembersRemovesOneAndOpensAdding() throws Exception {
        User me = loginNewUser(phone(), "群主");
        User bob = otherUser("Bob");
        User cat = otherUser("Cat");
        String code = newGroup(me, bob, cat);
        ActGroupInfoBinding vb = info(code).getViewBinding();
        // 4 tiles means three members plus the trailing add tile; the owner also gets the dissolve
        // label.
        waitFor("members and the add tile", () -> vb.recyclerview.getAdapter().getItemCount() == 4);
        assertEquals("解散群聊", vb.tvSure.getText().toString());
        List<View> tiles = rows(vb.recyclerview);
        // Neither the first tile nor the add tile carries a delete badge; only the other members'
        // tiles can be removed.
        assertEquals(View.GONE, tiles.get(0).findViewById(R.id.img_del).getVisibility());
        assertEquals(View.GONE, tiles.get(3).findViewById(R.id.img_del).getVisibility());
        // Removal goes through a confirm popup. Afterwards the tile count falls to 3 and the store
        // no longer lists Bob, so tile 1 was Bob's.
        click(tiles.get(1).findViewById(R.id.img_del));
        confirmPopup();
        waitFor("removed", () -> vb.recyclerview.getAdapter().getItemCount() == 3);
        assertFalse(group(code).members.containsKey(bob.userCode));

        // With one member gone, the add tile has moved from index 3 to index 2.
        click(rows(vb.recyclerview).get(2).findViewById(R.id.face_image));
        Intent add = nextStarted();
        assertEquals(AddGroupMemberAct.class.getName(), add.getComponent().getClassName());
        assertEquals(code, add.getStringExtra("groupCode"));
    }

    @Test
    public void renameNicknameAndAvatarAreSaved() throws Exception {
        User me = loginNewUser(phone(), "群主");
        String code = newGroup(me, otherUser("Bob"));
        GroupChatInfoAct act = info(code);
        ActGroupInfoBinding vb = act.getViewBinding();
        // The owner's name showing means the group info has loaded.
        waitFor("group", () -> vb.tvUserName.getText().toString().equals("群主"));

        click(vb.linName);
        Intent edit = nextStarted();
        assertEquals(UpdateInfoAct.class.getName(), edit.getComponent().getClassName());
        // The editor's "state" extra picks the field: 2 is the title here and 3 the nickname. The
        // result is delivered with receiveResult, because no real UpdateInfoAct runs.
        assertEquals(2, edit.getIntExtra("state", -1));
        shadowOf(act).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("data", "周末聚餐").putExtra("state", 2));
        waitFor("title saved", () -> "周末聚餐".equals(group(code).groupTitle));
        assertEquals("周末聚餐", vb.tvGroupTitle.getText().toString());

        click(vb.linNickname);
        edit = nextStarted();
        shadowOf(act).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("data", "老大").putExtra("state", 3));
        // The nickname is stored per member, under the caller's userCode, not on the group.
        waitFor("nickname saved", () -> "老大".equals(group(code).members.get(me.userCode).nickname));

        // the picture the picker returned: uploaded, then saved as the group's
        File png = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        act.getViewModel().uploadfile(png.getPath());
        waitFor("avatar saved", () -> group(code).groupHeader.startsWith(backend.baseUrl().replace("/web/", "/files/")));
    }

    @Test
    public void aMemberLeavesAndTheOwnerDissolves() throws Exception {
        User me = loginNewUser(phone(), "群主");
        User bob = otherUser("Bob");
        String code = newGroup(me, bob, otherUser("Cat"));

        // Acting as Bob, a plain member, first.
        HttpUtils.INSTANCE.setTOKEN(backend.store().login(bob.userCode));
        ActGroupInfoBinding member = info(code).getViewBinding();
        // A member sees 3 tiles, the three members with no add tile, and no delete badge on
        // another member's tile.
        waitFor("member view", () -> member.recyclerview.getAdapter().getItemCount() == 3);
        assertEquals("退出群聊", member.tvSure.getText().toString());
        assertEquals(View.GONE, rows(member.recyclerview).get(2).findViewById(R.id.img_del).getVisibility());
        // Leaving returns to MainAct and drops only Bob from the group.
        click(member.tvSure);
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(group(code).members.containsKey(bob.userCode));

        // Switching the token back to the owner, dissolving removes the whole group, so
        // group(code) becomes null.
        HttpUtils.INSTANCE.setTOKEN(backend.store().login(me.userCode));
        ActGroupInfoBinding owner = info(code).getViewBinding();
        waitFor("owner view", () -> owner.tvSure.getText().toString().equals("解散群聊"));
        click(owner.tvSure);
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(group(code));
    }

    @Test
    public void addGroupMemberAddsTheTickedFriendAndStaysOpenOnFailure() throws Exception {
        User me = loginNewUser(phone(), "群主");
        User bob = otherUser("Bob");
        User dan = otherUser("Dan");
        befriend(me, bob, dan);
        String code = newGroup(me, bob);
        // An unknown group code makes the server refuse the add. The screen shows its error toast
        // and stays open.
        AddGroupMemberAct gone = adding("没有这个群");
        click(rows(gone.getViewBinding().contactListview).get(1).findViewById(R.id.lin));
        click(gone.getViewBinding().tvSure);
        waitFor("error", () -> "群聊不存在或你已不在该群聊中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(gone.isFinishing());

        AddGroupMemberAct act = adding(code);
        // Confirming with nothing ticked only toasts; row 1 is Dan.
        click(act.getViewBinding().tvSure);
        assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
        View danRow = rows(act.getViewBinding().contactListview).get(1);
        assertEquals("Dan", ((TextView) danRow.findViewById(R.id.tv_title)).getText().toString());
        click(danRow.findViewById(R.id.lin));
        click(act.getViewBinding().tvSure);
        // The screen finishes only after the add succeeds, and the store then lists Dan as a
        // member.
        waitFor("added", () -> act.isFinishing());
        assertTrue(group(code).members.containsKey(dan.userCode));
    }

    /** AddGroupMemberAct for the group, once it shows the two friends. */
    private static AddGroupMemberAct adding(String groupCode) {
        // The two-row wait covers both friends, Bob and Dan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGroupMemberAct.class).putExtra("groupCode", groupCode);
        AddGroupMemberAct act = Robolectric.buildActivity(AddGroupMemberAct.class, intent).setup().get();
        waitFor("friends", () -> act.getViewBinding().contactListview.getAdapter().getItemCount() == 2);
        return act;
    }

    @Test
    public void moreMembersOpensAndActsAsItsCodeDoes() {
        loginNewUser(phone(), "我自己");
        // Built with no intent extras, the grid still shows 15 tiles.
        GroupMemberMoreAct act = Robolectric.buildActivity(GroupMemberMoreAct.class).setup().get();
        RecyclerView grid = act.getViewBinding().recyclerview;
        assertEquals(15, rows(grid).size());
        // a quick second tap on the removed member's badge removes no other
        View del = rows(grid).get(0).findViewById(R.id.img_del);
        del.performClick();
        click(del);
        assertEquals(14, grid.getAdapter().getItemCount());
        // After the removal, tile 13 is the last one and opens AddGroupMemberAct; linSearch opens
        // the friend search.
        click(rows(grid).get(13).findViewById(R.id.face_image));
        assertEquals(AddGroupMemberAct.class.getName(), nextStarted().getComponent().getClassName());
        click(act.getViewBinding().linSearch);
        assertEquals(FriendSearchAct.class.getName(), nextStarted().getComponent().getClassName());
    }
}
