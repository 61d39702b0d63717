/*
 * Covers the screens that grant a meal to other users, ShareFriendsNewAct and the older
 * ShareFriendsAct, and it also opens InviteFriendsAct. Each test logs in a grantor with the chat
 * socket connected, since a grant also sends a chat message. Meals and recipients are made through
 * FriendsBase and picked by search or by list rows, then confirmed with tvSure. The test then
 * checks the meal's mealTarget, the group or friendship that was created, and the message in the
 * backend's chat history. The socket singleton is disconnected after every test so the next one
 * starts without a connection.
 */
package com.app.meal.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.InviteFriendsAct;
import com.app.meal.activity.MealSureSuccessAct;
import com.app.meal.activity.ShareFriendsAct;
import com.app.meal.activity.ShareFriendsNewAct;
import com.app.meal.databinding.ActShareFriendsBinding;
import com.app.meal.databinding.ActShareFriendsNewBinding;
import com.app.meal.entity.ContactItemBean;
import com.app.meal.entity.HeadEntity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.MealData;
import backend.Store;
import backend.User;
import cn.pk.mylibrary.adapter.CommonAdapter;
import socket.WebSocketManager;

/** Grant a meal to friends and send it to them. */
public class GrantTest extends FriendsBase {

    @After
    public void closeSocket() {
        WebSocketManager.getInstance().disconnect();
    }

    /** Logs in a new user with the chat socket open, as MainAct leaves it. */
    private User grantor() {
        User me = loginNewUser(phone(), "我自己");
        // The socket authenticates with a token the store issues for this user, set on the static
        // field before connecting.
        WebSocketManager.token = backend.store().login(me.userCode);
        // The URL's last segment is the user's code.
        WebSocketManager.getInstance().connectWebSocket("wss://ws.example/wsb/ws/" + me.userCode);
        // connectWebSocket returns before the connection is open, so isConnect is polled.
        waitFor("chat socket", () -> WebSocketManager.getInstance().isConnect());
        return me;
    }

    /**
     * A level "2" user, the kind listed on the grant screen's first page before any search.
     */
    private static User member(String name) {
        User u = otherUser(name);
        u.userLevel = "2";
        return u;
    }

    /**
     * Opens the new grant screen for one meal. The meal's sign is what later appears in the sent
     * message.
     */
    private static ActShareFriendsNewBinding open(String mealCode, String mealSign, String mealIsm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareFriendsNewAct.class)
                .putExtra("mealCode", mealCode).putExtra("mealSign", mealSign).putExtra("mealIsm", mealIsm);
        ActShareFriendsNewBinding vb = Robolectric.buildActivity(ShareFriendsNewAct.class, intent).setup().get().getViewBinding();
        // the first page (every member) loads before a search, as a person sees it before typing
        waitFor("the first page", () -> vb.contactListview.getAdapter().getItemCount() > 0);
        return vb;
    }

    /** Searches the shown list (phone or name, as chosen) and waits for count rows. */
    private static List<View> search(ActShareFriendsNewBinding vb, String text, int count) {
        vb.editPhone.setText(text);
        click(vb.tvPhoneSure);
        waitFor("search " + text, () -> {
            List<ContactItemBean> shown = vb.contactListview.getData();
            for (ContactItemBean c : shown) {
                // Every shown row must match by name or phone as well as the count being right, so
                // a stale unfiltered list can't pass on size alone.
                if (!c.getNickName().contains(text) && !c.getUserMobile().contains(text)) {
                    return false;
                }
            }
            return shown.size() == count;
        });
        // Laid out after the filter so callers click the matching contact.
        return rows(vb.contactListview);
    }

    @SuppressWarnings("unchecked")
    private static List<HeadEntity> chips(ActShareFriendsNewBinding vb) {
        // The chips are the selected recipients shown in the top list, read from its adapter.
        return ((CommonAdapter<HeadEntity>) vb.recyclerview.getAdapter()).getDatas();
    }

    /**
     * history is read for the recipient. to is the group code for group messages, or the grantor's
     * code for direct ones.
     */
    private static List<Store.ChatMessage> awaitMessages(User user, String to) {
        waitFor("the message", () -> !backend.store().history(user.userCode, to).isEmpty());
        return backend.store().history(user.userCode, to);
    }

    /**
     * With two recipients, mealTarget gets both phones joined by a comma, a group is made with
     * them, and a chatGroup message goes to that group. Its text contains the sign followed by
     * "(M)".
     */
    @Test
    public void grantingTwoMembersMakesTheMealsGroupAndSendsThePhraseThere() throws Exception {
        User me = grantor();
        User bob = member("Bob");
        User cat = member("Cat");
        String meal = newMeal(me, "月光悄悄路过");
        ActShareFriendsNewBinding vb = open(meal, "月光悄悄路过", "0");
        click(search(vb, bob.phoneNumber, 1).get(0).findViewById(R.id.lin));
        click(search(vb, cat.phoneNumber, 1).get(0).findViewById(R.id.lin));
        assertEquals(2, chips(vb).size());
        click(vb.tvSure);
        Intent done = nextStarted();
        assertEquals(MealSureSuccessAct.class.getName(), done.getComponent().getClassName());
        assertEquals(meal, done.getStringExtra("mealCode"));

        MealData.Meal m = backend.store().area(MealData.class).meal(meal);
        // The phones are in the order the chips were picked.
        assertEquals(bob.phoneNumber + "," + cat.phoneNumber, m.mealTarget);
        assertTrue(backend.store().groupMembers(m.groupCode).contains(cat.userCode));
        Store.ChatMessage msg = awaitMessages(bob, m.groupCode).get(0);
        assertEquals("chatGroup", msg.type);
        assertTrue(msg.message, msg.message.contains("月光悄悄路过(M)"));
        // the granted user can decode it and is now a friend
        assertEquals(0, api(cat, "Mealview", "mealSign=月光悄悄路过", null).get("code").getAsInt());
        assertTrue(backend.store().area(MealData.class).friendsOf(me.userCode).contains(bob.userCode));
    }

    /**
     * A member plus a phone with no account: the phone becomes a chip, the member gets a "user"
     * message quoting the sign, and reopening the screen restores both chips.
     */
    @Test
    public void oneUserGetsAUserMessageAndAnUnknownPhoneBecomesAChip() throws Exception {
        User me = grantor();
        User bob = member("Bob");
        String stranger = phone();
        String meal = newMeal(me, "星河静静数着星星");
        ActShareFriendsNewBinding vb = open(meal, "星河静静数着星星", "");
        click(search(vb, bob.phoneNumber, 1).get(0).findViewById(R.id.lin));
        vb.editPhone.setText(stranger);
        click(vb.tvPhoneSure);
        waitFor("phone chip", () -> chips(vb).size() == 2);
        assertTrue(chips(vb).get(1).isPhone());
        // substring(7) of an 11-digit phone is its last four digits; for example, 12345678901
        // shows 8901.
        assertEquals(stranger.substring(7), ((TextView) rows(vb.recyclerview).get(1).findViewById(R.id.tv_phone)).getText().toString());
        click(vb.tvSure);
        nextStarted();

        assertEquals(bob.phoneNumber + "," + stranger, backend.store().area(MealData.class).meal(meal).mealTarget);
        Store.ChatMessage msg = awaitMessages(bob, me.userCode).get(0);
        assertEquals("user", msg.type);
        assertTrue(msg.message.contains("\"星河静静数着星星\""));

        // opened again: the grants are marked and shown as chips
        ActShareFriendsNewBinding again = open(meal, "星河静静数着星星", "");
        waitFor("existing grants", () -> chips(again).size() == 2);
        assertEquals(bob.userCode, chips(again).get(0).getUsercode());
        assertEquals(stranger, chips(again).get(1).getUserMobile2());
        // Searching again shows Bob's row already ticked.
        assertTrue(search(again, bob.phoneNumber, 1).size() == 1 && again.contactListview.getData().get(0).isSelected());
    }

    @Test
    public void untickingRemovesThatContactsChipAndTabsSwitchLists() throws Exception {
        User me = grantor();
        // The shared name part is taken from a fresh phone number so the name search finds only
        // this test's users.
        String name = "授权" + phone().substring(7);
        User first = member(name + "甲");
        User second = member(name + "乙");
        User friend = otherUser(name + "丙");
        befriend(me, friend);
        ActShareFriendsNewBinding vb = open(newMeal(me, "云朵" + name), "云朵" + name, "1");

        // search by user name, chosen in the popup
        click(vb.layoutLeftSelect);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the popup's list switches the search to user name.
        click(rows(popup.getContentView().findViewById(R.id.recyclerview)).get(1));
        assertEquals("用户名", vb.tvSelectName.getText().toString());
        search(vb, name, 2);
        // Ticking row 0, then row 1, then row 0 again leaves only the second contact selected,
        // with one chip.
        click(rows(vb.contactListview).get(0).findViewById(R.id.lin));
        click(rows(vb.contactListview).get(1).findViewById(R.id.lin));
        click(rows(vb.contactListview).get(0).findViewById(R.id.lin));
        assertEquals(1, chips(vb).size());
        assertEquals(vb.contactListview.getData().get(1).getUserCode(), chips(vb).get(0).getUsercode());
        assertFalse(vb.contactListview.getData().get(0).isSelected());

        // right tab: my friends (the name search still applies)
        click(vb.tvTypeRight);
        // The friends tab lists only the befriended user, who also matches the name filter still
        // in effect.
        waitFor("friends tab", () -> vb.contactListview.getAdapter().getItemCount() == 1
                && friend.userCode.equals(vb.contactListview.getData().get(0).getUserCode()));
    }

    /**
     * Selections are made on both grant screens, then the meal is deleted. Each confirm must get
     * the toast, start no screen and send no chat message.
     */
    @Test
    public void aFailedGrantToOneUserSendsNothingOnEitherScreen() throws Exception {
        User me = grantor();
        User bob = member("Bob");
        befriend(me, bob);
        String meal = newMeal(me, "风吹过的站台");
        ActShareFriendsNewBinding vb = open(meal, "风吹过的站台", "1");
        click(search(vb, bob.phoneNumber, 1).get(0).findViewById(R.id.lin));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareFriendsAct.class).putExtra("mealCode", meal);
        ActShareFriendsBinding old = Robolectric.buildActivity(ShareFriendsAct.class, intent).setup().get().getViewBinding();
        waitFor("friends", () -> old.contactListview.getAdapter().getItemCount() == 1);
        click(rows(old.contactListview).get(0).findViewById(R.id.lin));
        // the meal is withdrawn meanwhile
        assertEquals(0, api(me, "Mealdelete2", "mealCode=" + meal, null).get("code").getAsInt());
        click(vb.tvSure);
        waitForToast("密语不存在");
        // Cleared so the second wait sees a new toast, not the first one again.
        ShadowToast.reset();
        click(old.tvSure);
        waitForToast("密语不存在");
        // null means neither failed confirm started MealSureSuccessAct.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(backend.store().history(bob.userCode, me.userCode).isEmpty());
    }

    /**
     * A phone granted beforehand through Mealedit must come back as exactly one chip however often
     * the tabs reload. A chip deleted once must stay deleted on a quick second tap.
     */
    @Test
    public void reloadsKeepOneChipForAGrantedPhone() throws Exception {
        User me = grantor();
        User bob = member("Bob");
        User cat = otherUser("Cat");
        befriend(me, cat);
        String stranger = phone();
        String meal = newMeal(me, "灯火" + stranger);
        api(me, "Mealedit", null, "{\"mealCode\":\"" + meal + "\",\"mealTarget\":\"" + stranger + "\"}");
        ActShareFriendsNewBinding vb = open(meal, "灯火" + stranger, "1");
        waitFor("the phone chip", () -> chips(vb).size() == 1);
        // Two rounds of switching to friends and back. Each waits for the list to change, so every
        // reload has run before the chip count is checked.
        for (int i = 0; i < 2; i++) {
            click(vb.tvTypeRight);
            waitFor("friends", () -> cat.userCode.equals(vb.contactListview.getData().get(0).getUserCode()));
            click(vb.tvTypeLeft);
            waitFor("members", () -> !cat.userCode.equals(vb.contactListview.getData().get(0).getUserCode()));
        }
        // a quick second tap on the deleted chip's badge does nothing
        View del = rows(vb.recyclerview).get(0).findViewById(R.id.img_del);
        // performClick does not wait, so the second click follows at once on the same badge.
        del.performClick();
        click(del);
        assertEquals(0, chips(vb).size());
        click(vb.tvTypeRight);
        waitFor("the granted phone again", () -> chips(vb).size() > 0);
        // An extra idle lets any duplicate chip land before the count is checked.
        idle();
        assertEquals(1, chips(vb).size());
        assertEquals(stranger, chips(vb).get(0).getUserMobile2());
    }

    /**
     * The older screen lists friends. Ticking one shows its chip and the top bar, and confirming
     * adds the phone to mealTarget and sends a "user" message. InviteFriendsAct then opens with 12
     * rows and finishes on sure.
     */
    @Test
    public void olderGrantScreenGrantsAFriendAndInviteOpens() throws Exception {
        User me = grantor();
        User bob = otherUser("Bob");
        befriend(me, bob);
        String meal = newMeal(me, "海浪偷偷说了晚安");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareFriendsAct.class)
                .putExtra("mealCode", meal).putExtra("mealSign", "海浪偷偷说了晚安").putExtra("mealIsm", "1");
        ActShareFriendsBinding vb = Robolectric.buildActivity(ShareFriendsAct.class, intent).setup().get().getViewBinding();
        RecyclerView list = vb.contactListview;
        waitFor("friends", () -> list.getAdapter().getItemCount() == 1);
        click(rows(list).get(0).findViewById(R.id.lin));
        assertEquals(1, vb.recyclerview.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, vb.linTop.getVisibility());
        click(vb.tvSure);
        assertEquals(MealSureSuccessAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(backend.store().area(MealData.class).meal(meal).mealTarget.contains(bob.phoneNumber));
        assertEquals("user", awaitMessages(bob, me.userCode).get(0).type);

        InviteFriendsAct invite = Robolectric.buildActivity(InviteFriendsAct.class).setup().get();
        assertEquals(12, invite.getViewBinding().contactListview.getAdapter().getItemCount());
        click(invite.getViewBinding().tvSure);
        assertTrue(invite.isFinishing());
    }
}
