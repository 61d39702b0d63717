/*
 * Drives the meal screens under Robolectric against the in-process backend. Each test logs users
 * in, seeds meals straight into the store through meals(), then types a phrase into UndoMealAct,
 * taps its buttons and waits for both the screen and the store to change. decode() is the shared
 * step: it submits a phrase and waits for a new fragment in fl_container, and later steps read
 * that fragment's binding, so it must run before anything touches the meal's views. The list tests
 * rely on meals decoded or collected earlier in the same test, so their setup order matters.
 */
package com.app.meal.meals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.ChatAct;
import com.app.meal.activity.CollectAct;
import com.app.meal.activity.MemberAct;
import com.app.meal.activity.MyMealAct;
import com.app.meal.activity.PreViewAct;
import com.app.meal.activity.ShareFriendsNewAct;
import com.app.meal.activity.UndoMealAct;
import com.app.meal.activity.UndoMealDialog;
import com.app.meal.activity.VideoPlayerAct;
import com.app.meal.entity.MealviewEntity;
import com.app.meal.fragment.UndoAudioFragment;
import com.app.meal.fragment.UndoPicFragment;
import com.app.meal.fragment.UndoTextFragment;
import com.app.meal.fragment.UndoVideoFragment;
import com.app.meal.imentity.ChatInfoBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.MealData;
import backend.User;

/** Decoding, the decode dialog, my meals, collections, the picture and video viewers. */
public class DecodeMealTest extends MealsTestBase {

    /**
     * Appends the nanosecond clock to head, so two meals made in one run never share a phrase;
     * decoding finds a meal by its phrase, so a repeated phrase could match the wrong meal.
     */
    private static String sign(String head) {
        return head + System.nanoTime();
    }

    /**
     * Builds UndoMealAct through create, start and resume for whichever user is logged in at that
     * moment, so the reader must be logged in before this is called.
     */
    private UndoMealAct openUndo() {
        return Robolectric.buildActivity(UndoMealAct.class).setup().get();
    }

    /** Types the phrase in UndoMealAct, confirms and returns the fragment that shows the meal. */
    private Fragment decode(UndoMealAct act, String phrase, Class<? extends Fragment> shown) {
        // Keeps the fragment shown before the tap so the wait below accepts only a newly placed
        // one. Without it, a second decode on the same activity would return the previous meal at
        // once.
        Fragment before = act.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        act.getViewBinding().edittext.setText(phrase);
        click(act.getViewBinding().tvSure);
        Fragment[] found = new Fragment[1];
        waitFor("the meal", () -> {
            found[0] = act.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            // The view must exist as well, because callers read the fragment's view binding
            // straight after this returns.
            return found[0] != before && shown.isInstance(found[0]) && found[0].getView() != null;
        });
        return found[0];
    }

    @Test
    public void decodingShowsTheMealAndItsAuthorAndCollectsChatsAndDeletes() {
        User author = loginNewUser("13970000001", "小甲");
        // meals().add writes straight to the store under the author's code, so the author needs no
        // screen; logging in the second user then makes every screen act as the reader.
        MealData.Meal meal = meals().add(author.userCode, "1", "我在楼下等你", sign("楼下"));
        User me = loginNewUser("13970000002", "小乙");
        UndoMealAct act = openUndo();
        UndoTextFragment text = (UndoTextFragment) decode(act, meal.mealSign, UndoTextFragment.class);
        assertEquals("我在楼下等你", text.getViewBinding().tvTime.getText().toString());
        assertEquals("小甲发来的密语", act.getViewBinding().tvUserName.getText().toString());
        assertEquals(View.VISIBLE, act.getViewBinding().layoutData.getVisibility());
        // One decode records the meal as decoded by the reader and links the two users as friends
        // in both directions.
        assertEquals(Arrays.asList(meal.mealCode), meals().decodedBy(me.userCode));
        assertTrue(meals().friendsOf(me.userCode).contains(author.userCode));
        assertTrue(meals().friendsOf(author.userCode).contains(me.userCode));

        // The collect button toggles. The first tap collects the meal and relabels the button, the
        // second tap removes the collection, and the label is what the wait watches.
        click(act.getViewBinding().tvCollect);
        waitFor("collected", () -> "取消收藏".equals(act.getViewBinding().tvCollect.getText().toString()));
        assertEquals(Arrays.asList(meal.mealCode), meals().collectedBy(me.userCode));
        click(act.getViewBinding().tvCollect);
        waitFor("uncollected", () -> "收藏该密语".equals(act.getViewBinding().tvCollect.getText().toString()));
        assertTrue(meals().collectedBy(me.userCode).isEmpty());

        click(act.getViewBinding().imageChat);
        // The chat opens from the reader's side: from is the logged-in reader and to is the meal's
        // author, both carried in the Serializable info extra.
        Intent chat = nextStarted();
        assertEquals(ChatAct.class.getName(), chat.getComponent().getClassName());
        ChatInfoBean info = (ChatInfoBean) chat.getSerializableExtra("info");
        assertEquals(author.userCode, info.getTo());
        assertEquals(me.userCode, info.getFrom());

        // Deleting a meal the reader did not write only drops it from the reader's decoded list
        // and hides the meal area; the meal itself stays in the store.
        clickInPopup(act.getViewBinding().imageDel, R.id.tv_sure);
        waitFor("the meal hidden", () -> act.getViewBinding().layoutData.getVisibility() == View.GONE);
        assertTrue(meals().decodedBy(me.userCode).isEmpty());
        assertNotNull(meals().meal(meal.mealCode));
    }

    @Test
    public void unknownPhraseShowsTheBackendMessageAndEmptyInputSendsNothing() {
        loginNewUser("13970000003", "找不到");
        UndoMealAct act = openUndo();
        // An empty field is refused in the app with a toast before any request goes out, which is
        // why no wait is needed here.
        click(act.getViewBinding().tvSure);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        act.getViewBinding().edittext.setText(sign("没有这句"));
        click(act.getViewBinding().tvSure);
        // An unknown phrase reaches the backend, whose message becomes the toast, and no meal
        // fragment is ever placed.
        waitFor("the message", () -> "密语不存在或已被撤销".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(act.getSupportFragmentManager().findFragmentById(R.id.fl_container));
    }

    @Test
    public void ownMealIsWithdrawnAndALaterForeignMealIsOnlyRemovedFromMyList() {
        User other = loginNewUser("13970000004", "别人");
        MealData.Meal foreign = meals().add(other.userCode, "1", "别人的", sign("别人"));
        User me = loginNewUser("13970000005", "自己");
        MealData.Meal mine = meals().add(me.userCode, "1", "我自己的", sign("自己"));
        UndoMealAct act = openUndo();
        decode(act, mine.mealSign, UndoTextFragment.class);
        // state is 1 while the decoded meal belongs to the logged-in user and 0 for anyone else's
        // meal; it changes with each decode on the same activity.
        assertEquals(1, act.state);
        decode(act, foreign.mealSign, UndoTextFragment.class);
        assertEquals(0, act.state);
        // With state 0 the delete clears only the reader's decoded record, and the foreign meal
        // survives.
        clickInPopup(act.getViewBinding().imageDel, R.id.tv_sure);
        waitFor("the meal hidden", () -> act.getViewBinding().layoutData.getVisibility() == View.GONE);
        assertNotNull(meals().meal(foreign.mealCode));
        assertTrue(meals().decodedBy(me.userCode).isEmpty());

        // Decoding the user's own meal sets state back to 1, so this delete withdraws the meal
        // from the store, and the same phrase then gets the not-found message.
        decode(act, mine.mealSign, UndoTextFragment.class);
        clickInPopup(act.getViewBinding().imageDel, R.id.tv_sure);
        waitFor("withdrawn", () -> meals().meal(mine.mealCode) == null);
        act.getViewBinding().edittext.setText(mine.mealSign);
        click(act.getViewBinding().tvSure);
        waitFor("the message", () -> "密语不存在或已被撤销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void decodedMealShowsByTypeAndGrantedMealsRefuseOthers() {
        User author = loginNewUser("13970000006", "作者");
        // Type 2 holds picture URLs joined by a comma, and these two URLs give the picture adapter
        // two items.
        MealData.Meal pics = meals().add(author.userCode, "2", "http://127.0.0.1/files/a.jpg,http://127.0.0.1/files/b.jpg", sign("图"));
        MealData.Meal voice = meals().add(author.userCode, "3", "http://127.0.0.1/files/v.m4a", sign("声"));
        // Durations are set on the meals after they are added and before any decode reads them.
        voice.duration = "3";
        MealData.Meal video = meals().add(author.userCode, "4", "http://127.0.0.1/files/v.mp4", sign("影"));
        video.duration = "75";
        MealData.Meal granted = meals().add(author.userCode, "1", "只给朋友", sign("授权"));
        // The target is a phone number other than the reader's, so the reader's decode is refused
        // with a toast.
        granted.mealTarget = "13900000000";
        loginNewUser("13970000007", "读者");
        UndoMealAct act = openUndo();

        UndoPicFragment picFragment = (UndoPicFragment) decode(act, pics.mealSign, UndoPicFragment.class);
        assertEquals(2, picFragment.getAdapter().getItemCount());
        UndoAudioFragment audioFragment = (UndoAudioFragment) decode(act, voice.mealSign, UndoAudioFragment.class);
        // An audio duration is shown as its seconds followed by a double quote, so 3 is shown as 3
        // with a quote.
        assertEquals("3\"", audioFragment.getViewBinding().tvTime.getText().toString());
        UndoVideoFragment videoFragment = (UndoVideoFragment) decode(act, video.mealSign, UndoVideoFragment.class);
        // A video duration in seconds is shown as minutes and seconds: 75 is 1 minute 15, shown as
        // 01:15.
        assertEquals("01:15", videoFragment.getViewBinding().tvTime.getText().toString());
        // Tapping the video's picture opens VideoPlayerAct with the meal content as the url extra.
        click(videoFragment.getViewBinding().pic);
        Intent player = nextStarted();
        assertEquals(VideoPlayerAct.class.getName(), player.getComponent().getClassName());
        assertEquals(video.mealContent, player.getStringExtra("url"));

        act.getViewBinding().edittext.setText(granted.mealSign);
        click(act.getViewBinding().tvSure);
        waitFor("the refusal", () -> "您没有查看该密语的权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void decodeDialogShowsTheMealFromItsExtras() {
        User author = loginNewUser("13970000008", "发件人");
        MealData.Meal meal = meals().add(author.userCode, "1", "弹窗里的话", sign("弹窗"));
        User me = loginNewUser("13970000009", "收件人");
        meals().add(me.userCode, "1", "占位", sign("占位"));
        // The dialog receives the meal as a JSON DataDTO plus the phrase in its extras instead of
        // decoding it, so the test builds the DTO from the seeded meal.
        MealviewEntity.DataDTO dto = new MealviewEntity.DataDTO();
        dto.setUserCode(author.userCode);
        dto.setUserName("发件人");
        dto.setMealCode(meal.mealCode);
        dto.setMealType("1");
        dto.setMealContent(meal.mealContent);
        UndoMealDialog dialog = Robolectric.buildActivity(UndoMealDialog.class, new Intent()
                .putExtra("json", new Gson().toJson(dto)).putExtra("mealSign", meal.mealSign)).setup().get();
        // Waits for both the fragment and the dialog's meal code taken from the extras; idle()
        // then lets the fragment's views fill before they are read.
        waitFor("the meal", () -> dialog.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null
                && !dialog.getMealCode().isEmpty());
        idle();
        UndoTextFragment text = (UndoTextFragment) dialog.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("弹窗里的话", text.getViewBinding().tvTime.getText().toString());
        assertEquals("发件人发来的密语", dialog.getViewBinding().tvUserName.getText().toString());
        // Tapping the delete image finishes the dialog.
        click(dialog.getViewBinding().imgDel);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void myMealsListsMineAndDecodedDeletesAndOpensSharing() {
        User other = loginNewUser("13970000010", "朋友");
        MealData.Meal theirs = meals().add(other.userCode, "1", "朋友的", sign("朋友"));
        User me = loginNewUser("13970000011", "我");
        MealData.Meal first = meals().add(me.userCode, "1", "一", sign("一号"));
        MealData.Meal second = meals().add(me.userCode, "1", "二", sign("二号"));
        // The friend's meal is decoded first so that the decoded tab of MyMealAct has exactly one
        // row later.
        decode(openUndo(), theirs.mealSign, UndoTextFragment.class);

        MyMealAct act = Robolectric.buildActivity(MyMealAct.class).setup().get();
        RecyclerView list = act.getViewBinding().recyclerview;
        // The list opens on the user's own meals; both rows must be counted and row 0 laid out
        // before its views can be read.
        waitFor("my meals", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        TextView row0 = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mealSign);
        // Row 0 holds the later of the two own meals, so own meals are listed newest first.
        assertEquals(second.mealSign, row0.getText().toString());
        // A row's look button opens ShareFriendsNewAct for that row's meal code.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_look).performClick();
        Intent look = nextStarted();
        assertEquals(ShareFriendsNewAct.class.getName(), look.getComponent().getClassName());
        assertEquals(second.mealCode, look.getStringExtra("mealCode"));

        // Deleting an own meal from the list removes it from both the store and the adapter, and
        // the other own meal is untouched.
        clickInPopup(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del), R.id.tv_sure);
        waitFor("one left", () -> list.getAdapter().getItemCount() == 1);
        assertNull(meals().meal(second.mealCode));
        assertNotNull(meals().meal(first.mealCode));

        // Waits for the refresh layout to settle after the delete's reload before switching tabs,
        // so the tab's load does not start while that reload is still running.
        waitFor("the refresh over", () -> act.getViewBinding().smartRefresh.getState() == RefreshState.None);
        // t2 switches the list to the meals the user decoded; the wait matches the row's phrase so
        // a leftover own-meal row cannot pass it.
        click(act.getViewBinding().t2);
        waitFor("decoded meals", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && theirs.mealSign.equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mealSign)).getText().toString()));
        // Deleting from the decoded tab clears only the decoded record, and the friend's meal
        // stays in the store.
        clickInPopup(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del), R.id.tv_sure);
        waitFor("none left", () -> list.getAdapter().getItemCount() == 0);
        assertNotNull(meals().meal(theirs.mealCode));
        assertTrue(meals().decodedBy(me.userCode).isEmpty());
    }

    @Test
    public void collectionsListByTypeWithTheSpaceTheyTake() {
        User author = loginNewUser("13970000012", "分享者");
        // A file of 512 × 1024 bytes is 0.5 Mb, which the space line below reports as used,
        // leaving 99.5 Mb of a 100 Mb total.
        String url = backend.saveFile("p.jpg", new byte[512 * 1024]);
        MealData.Meal pic = meals().add(author.userCode, "2", url, sign("收图"));
        MealData.Meal text = meals().add(author.userCode, "1", "收藏的话", sign("收字"));
        loginNewUser("13970000013", "收藏者");
        UndoMealAct undo = openUndo();
        // Both meals are decoded and collected through the screen, one after the other on the same
        // activity; the expected fragment class follows the meal type.
        for (MealData.Meal m : Arrays.asList(pic, text)) {
            decode(undo, m.mealSign, m == pic ? UndoPicFragment.class : UndoTextFragment.class);
            click(undo.getViewBinding().tvCollect);
            waitFor("collected", () -> "取消收藏".equals(undo.getViewBinding().tvCollect.getText().toString()));
        }

        CollectAct act = Robolectric.buildActivity(CollectAct.class).setup().get();
        waitFor("the collections", () -> act.getList().size() == 2);
        // The text meal, collected last, comes first, and getUserName2 carries the author's name.
        assertEquals("1", act.getList().get(0).getMealType());
        assertEquals("分享者", act.getList().get(0).getUserName2());
        waitFor("the space", () -> act.getViewBinding().tvUseDes.getText().toString().equals("当前存储空间已用0.5Mb,剩余99.5Mb "));

        RecyclerView tabs = act.getViewBinding().toprecyclerview;
        // Tab 3 filters the list to pictures. It is tapped only once it is laid out and the first
        // load has ended.
        waitFor("the tabs", () -> tabs.findViewHolderForAdapterPosition(3) != null
                && act.getViewBinding().smartRefresh.getState() == RefreshState.None);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("pictures only", () -> act.getList().size() == 1 && "2".equals(act.getList().get(0).getMealType()));
        assertEquals(url, act.getList().get(0).getMealContent());

        click(act.getViewBinding().tvLook);
        assertEquals(MemberAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTabTappedDuringLoadMoreShowsThatTab() throws Exception {
        User me = loginNewUser("13970000014", "翻页者");
        // 22 collections are made through the backend API, the first of them a picture. The first
        // page shows 20, which leaves 2 for a load-more.
        for (int i = 0; i < 22; i++) {
            MealData.Meal m = meals().add(me.userCode, i == 0 ? "2" : "1", i == 0 ? backend.saveFile("t.jpg", new byte[8]) : "字" + i, sign("页"));
            api(me, "collectadd", null, "{\"mealCode\":\"" + m.mealCode + "\"}");
        }
        CollectAct act = Robolectric.buildActivity(CollectAct.class).setup().get();
        RecyclerView tabs = act.getViewBinding().toprecyclerview;
        waitFor("the first page", () -> act.getList().size() == 20 && tabs.findViewHolderForAdapterPosition(3) != null);
        // The wait polls autoLoadMore until it reports true, so a load-more is under way when the
        // tab is tapped.
        waitFor("load-more to start", act.getViewBinding().smartRefresh::autoLoadMore);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The tab's result must win: the list ends with just the one picture, and the load-more's
        // page of text meals is not appended to it.
        waitFor("pictures only", () -> act.getList().size() == 1 && "2".equals(act.getList().get(0).getMealType())
                && act.getViewBinding().smartRefresh.getState() == RefreshState.None);
        // idle() runs anything still queued, and the size is checked again so that a page arriving
        // after the wait would still fail the test.
        idle();
        assertEquals(1, act.getList().size());
    }

    @Test
    public void theDecodeFieldsKeyboardKeySearches() {
        // Asks the field for the settings it gives a keyboard. The class bits must say plain text,
        // and the action bits, with the no-enter flag included in the mask, must say search alone.
        EditorInfo info = new EditorInfo();
        openUndo().getViewBinding().edittext.onCreateInputConnection(info);
        assertEquals(InputType.TYPE_CLASS_TEXT, info.inputType & InputType.TYPE_MASK_CLASS);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, info.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION));
    }

    @Test
    public void pictureViewerOpensAtTheGivenPicture() {
        ArrayList<String> pics = new ArrayList<>(Arrays.asList("http://127.0.0.1/files/1.jpg",
                "http://127.0.0.1/files/2.jpg", "http://127.0.0.1/files/3.jpg"));
        // position is zero-based, so position 1 is the second of three pictures and the counter
        // reads 2/3.
        PreViewAct act = Robolectric.buildActivity(PreViewAct.class, new Intent(
                ).putStringArrayListExtra("preview_pic", pics).putExtra("position", 1).putExtra("columnNum", "")).setup().get();
        // The banner starts hidden and is shown only after the pictures are set, so the counter
        // and the current page are read after it turns visible and the queue is idled.
        assertEquals(View.GONE, act.getViewBinding().banner.getVisibility());
        waitFor("the banner", () -> act.getViewBinding().banner.getVisibility() == View.VISIBLE);
        idle();
        assertEquals("2/3", act.getViewBinding().tvNum.getText().toString());
        assertEquals(1, act.getViewBinding().banner.getCurrentItem());
    }

    @Test
    public void videoPlayerOpensAndBackLeavesFullscreenFirst() {
        VideoPlayerAct act = Robolectric.buildActivity(VideoPlayerAct.class,
                new Intent().putExtra("url", "http://127.0.0.1/files/v.mp4")).setup().get();
        // The first back press after going fullscreen leaves fullscreen and keeps the activity
        // open; only the second press finishes it.
        click(act.getViewBinding().videoPlayer.getFullscreenButton());
        act.onBackPressedSupport();
        assertFalse(act.isFinishing());
        act.onBackPressedSupport();
        assertTrue(act.isFinishing());
    }
}
