/*
 * Tests the one-to-one and group chat screens end to end against the in-process backend. A Peer
 * connects as another user, sends messages through the backend and records the frames it receives.
 * The helpers build a ChatInfoBean, launch ChatAct or GroupChatAct, fetch the hosted ChatFragment
 * and bind single rows on demand so their content can be tapped. Assertions compare the adapter
 * count, the store's history, the peer's frames, started intents and toasts. One test swaps a
 * backend route by reflection and restores it in finally, so later tests still see the original
 * handler.
 */
package com.app.meal.mainchat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.ChatAct;
import com.app.meal.activity.GroupChatAct;
import com.app.meal.activity.GroupChatInfoAct;
import com.app.meal.activity.PreViewAct;
import com.app.meal.activity.ProfileInfoAct;
import com.app.meal.activity.ReportAct;
import com.app.meal.activity.VideoPlayerAct;
import com.app.meal.adapter.MessageAdapter;
import com.app.meal.component.AudioPlayer;
import com.app.meal.databinding.FragmentChatBinding;
import com.app.meal.fragment.ChatFragment;
import com.app.meal.http.HttpUtils;
import com.app.meal.imentity.ChatInfoBean;
import com.app.meal.utils.NetworkUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.ChatRoutes;
import backend.FriendData;
import backend.Handler;
import backend.User;

/** One-to-one and group chat, pictures, voice, video, block, remark, report. */
public class ChatTest extends MainChatBase {

    /**
     * Builds a one-to-one bean with empty photos and an empty group code. The group test reuses it
     * and overwrites groupCode and to with the group's code.
     */
    static ChatInfoBean info(User me, User peer) {
        ChatInfoBean info = new ChatInfoBean();
        info.setGroupCode("");
        info.setFrom(me.userCode);
        info.setFromname(me.userName);
        info.setFromphoto("");
        info.setTo(peer.userCode);
        info.setToname(peer.userName);
        info.setTophoto("");
        return info;
    }

    private static ChatAct chat(User me, User peer) {
        Intent intent = new Intent(app(), ChatAct.class).putExtra("info", info(me, peer));
        return Robolectric.buildActivity(ChatAct.class, intent).setup().get();
    }

    /**
     * idle() lets the pending fragment transaction commit, so the lookup in the empty_view
     * container finds the ChatFragment.
     */
    private static ChatFragment fragment(androidx.fragment.app.FragmentActivity act) {
        idle();
        return (ChatFragment) act.getSupportFragmentManager().findFragmentById(R.id.empty_view);
    }

    /** A freshly bound row of the chat list, for tapping its views. */
    private static View bound(ChatFragment f, int position) {
        RecyclerView rv = f.getViewBinding().messageRecyclerview;
        MessageAdapter adapter = f.mAdapter;
        // The holder is created and bound through the adapter directly, with view type 0, so rows
        // can be tapped even when the RecyclerView has not laid them out.
        MessageAdapter.MessageViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * A message's body is the first child of msg_content_fl: a TextView for text, a tappable view
     * for media.
     */
    private static View content(View row) {
        return ((FrameLayout) row.findViewById(R.id.msg_content_fl)).getChildAt(0);
    }

    /**
     * count is 1-based and covers every frame the peer received. For example, lastText(p, 2) waits
     * for two frames and returns the "text" object of frames.get(1).
     */
    private static JsonObject lastText(Peer p, int count) {
        waitFor("the peer's message " + count, () -> p.frames.size() >= count);
        return p.frames.get(count - 1).getAsJsonObject("text");
    }

    private static void sendText(FragmentChatBinding vb, String text) {
        ((EditText) vb.chatInputLayout.findViewById(R.id.chat_message_input)).setText(text);
        click(vb.chatInputLayout.findViewById(R.id.send_btn));
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File f = new File(app().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * Sends one touch event at x=10 with downTime 0, then idles so the handlers posted by the
     * touch run.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
        idle();
    }

    @Test
    public void oneToOneChatPagesHistoryShowsLiveMessagesAndSendsText() {
        User me = loginNewUser(phone(), "我");
        User bob = otherUser("Bob");
        Peer peer = peer(bob);
        for (int i = 0; i < 25; i++) {
            peer.say(me.userCode, "user", "消息" + i);
        }
        // The history must hold all 25 messages before the chat opens, or the page counts below
        // would not hold.
        waitFor("the history", () -> backend.store().history(me.userCode, bob.userCode).size() == 25);
        mainScreen();
        ChatAct act = chat(me, bob);
        assertTrue(NetworkUtil.INSTANCE.getIntoChat());
        ChatFragment f = fragment(act);
        // The first page holds the newest 20 of 25 messages, so index 0 is 消息5.
        waitFor("the first page", () -> f.mAdapter.getItemCount() == 20);
        assertEquals("消息5", ((TextView) content(bound(f, 0))).getText().toString());
        waitFor("the peer's name", () -> "Bob".contentEquals(act.getViewBinding().linTop.tvName.getText()));

        RecyclerView rv = f.getViewBinding().messageRecyclerview;
        // The list is measured and laid out at 1080x600, scrolled to the top and told it went
        // idle. Reaching the top loads the older page, giving 25 items with 消息0 first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.scrollToPosition(0);
        rv.layout(0, 0, 1080, 600);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("the older page", () -> f.mAdapter.getItemCount() == 25);
        assertEquals("消息0", ((TextView) content(bound(f, 0))).getText().toString());

        peer.say(me.userCode, "user", "在吗");
        // A live message is appended at the end as item 26, and its left avatar opens the sender's
        // profile.
        waitFor("the live message", () -> f.mAdapter.getItemCount() == 26);
        View live = bound(f, 25);
        assertEquals("在吗", ((TextView) content(live)).getText().toString());
        click(live.findViewById(R.id.left_user_icon_view));
        Intent profile = nextStarted();
        assertEquals(ProfileInfoAct.class.getName(), started(profile));
        assertEquals(bob.userCode, profile.getStringExtra("userCode"));

        // A sent text reaches the peer and is added both to the list and to the stored history,
        // making 27.
        sendText(f.getViewBinding(), "在的");
        assertEquals("在的", lastText(peer, 1).get("message").getAsString());
        assertEquals(27, f.mAdapter.getItemCount());
        assertEquals(27, backend.store().history(me.userCode, bob.userCode).size());
    }

    @Test
    public void picturesVoiceAndVideoReachThePeerAndOpen() throws Exception {
        User me = loginNewUser(phone(), "我");
        User bob = otherUser("Bob");
        Peer peer = peer(bob);
        mainScreen();
        ChatFragment f = fragment(chat(me, bob));

        // The 40x30 PNG is passed to onResult as the picker would return it. The peer's first
        // frame must be an image whose URL serves exactly the file's bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        File png = new File(app().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia pic = new LocalMedia();
        pic.setPath(png.getPath());
        pic.setRealPath(png.getPath());
        pic.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(pic);
        f.getViewBinding().chatInputLayout.onResult(picked);
        JsonObject image = lastText(peer, 1);
        assertEquals("image", image.get("type").getAsString());
        assertArrayEquals(Files.readAllBytes(png.toPath()), download(image.get("img").getAsString()));

        // Recording needs RECORD_AUDIO granted. Holding the voice button shows voiceRecordingView.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View input = f.getViewBinding().chatInputLayout;
        click(input.findViewById(R.id.voice_input_switch));
        View hold = input.findViewById(R.id.chat_voice_input);
        touch(hold, MotionEvent.ACTION_DOWN, 50);
        assertEquals(View.VISIBLE, f.getViewBinding().voiceRecordingView.getVisibility());
        // The test writes three known bytes to the recorder's path, so the upload has content to
        // compare with what the peer downloads.
        Files.write(new File(AudioPlayer.getInstance().getPath()).toPath(), new byte[]{1, 2, 3});
        // 2200 ms of main-looper time passes while the button is held; the peer's frame reports
        // voiceSeconds as "2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        touch(hold, MotionEvent.ACTION_UP, 50);
        JsonObject voice = lastText(peer, 2);
        assertEquals("audio", voice.get("type").getAsString());
        assertEquals("2", voice.get("voiceSeconds").getAsString());
        assertArrayEquals(new byte[]{1, 2, 3}, download(voice.get("voiceUrl").getAsString()));

        // 2.5 MB of bytes from a fixed seed, with a duration of 5000 ms that comes through as
        // videoSeconds "5".
        byte[] movie = new byte[2_500_000];
        new Random(7).nextBytes(movie);
        File mp4 = file("clip.mp4", movie);
        LocalMedia video = new LocalMedia();
        video.setPath(mp4.getPath());
        video.setRealPath(mp4.getPath());
        video.setMimeType("video/mp4");
        video.setDuration(5000);
        picked.set(0, video);
        f.getViewBinding().chatInputLayout.onResult(picked);
        JsonObject clip = lastText(peer, 3);
        assertEquals("video", clip.get("type").getAsString());
        assertEquals("5", clip.get("videoSeconds").getAsString());
        assertArrayEquals(movie, download(clip.get("videoUrl").getAsString()));

        // Rows 0 to 2 are the picture, voice and video just sent. The picture opens PreViewAct at
        // position 0.
        click(content(bound(f, 0)));
        Intent preview = nextStarted();
        assertEquals(PreViewAct.class.getName(), started(preview));
        assertEquals(0, preview.getIntExtra("position", -1));
        String voicePath = AudioPlayer.getInstance().getPath();
        // Registering a 2000 ms media entry for the recorder path lets the shadow MediaPlayer play
        // the voice message. It is stopped afterwards so no playback carries on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voicePath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(content(bound(f, 1)));
        assertTrue(AudioPlayer.getInstance().isPlaying());
        AudioPlayer.getInstance().stopPlay();
        click(content(bound(f, 2)));
        Intent player = nextStarted();
        assertEquals(VideoPlayerAct.class.getName(), started(player));
        // The video opens VideoPlayerAct with the local file path as its url, not the uploaded
        // one.
        assertEquals(mp4.getPath(), player.getStringExtra("url"));
    }

    private static byte[] download(String url) throws Exception {
        // Reads the whole response body from the URL the message carried.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void failedVoiceUploadSendsNothing() {
        User me = loginNewUser(phone(), "我");
        User bob = otherUser("Bob");
        Peer peer = peer(bob);
        mainScreen();
        ChatFragment f = fragment(chat(me, bob));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View input = f.getViewBinding().chatInputLayout;
        click(input.findViewById(R.id.voice_input_switch));
        View hold = input.findViewById(R.id.chat_voice_input);
        touch(hold, MotionEvent.ACTION_DOWN, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        // Deleting the recording before release makes its upload fail, which shows a toast.
        new File(AudioPlayer.getInstance().getPath()).delete();
        touch(hold, MotionEvent.ACTION_UP, 50);
        waitFor("the upload error", () -> ShadowToast.getLatestToast() != null);
        sendText(f.getViewBinding(), "文字");
        // The later text is the peer's only frame and the list's only row, so the failed voice
        // message added nothing.
        assertEquals("文字", lastText(peer, 1).get("message").getAsString());
        assertEquals(1, peer.frames.size());
        assertEquals(1, f.mAdapter.getItemCount());
    }

    @Test
    public void groupChatShowsTheGroupAndReachesEveryMember() throws Exception {
        User me = loginNewUser(phone(), "群主");
        User bob = otherUser("Bob");
        User cat = otherUser("Cat");
        String group = newGroup(me, bob, cat);
        // groupedit stores four comma-separated header URLs. The top bar then shows one head per
        // URL and the members' names joined with 、 as the title.
        apiOk(me, "groupedit", null, "{\"groupCode\":\"" + group + "\",\"groupHeader\":\"http://a/1.png,http://a/2.png,"
                + "http://a/3.png,http://a/4.png\"}");
        Peer bobs = peer(bob);
        Peer cats = peer(cat);
        mainScreen();
        ChatInfoBean info = info(me, me);
        info.setGroupCode(group);
        info.setTo(group);
        GroupChatAct act = Robolectric.buildActivity(GroupChatAct.class,
                new Intent(app(), GroupChatAct.class).putExtra("info", info)).setup().get();
        waitFor("the group title", () -> "群主、Bob、Cat".contentEquals(act.getViewBinding().linTop.tvName.getText()));
        ViewGroup heads = act.getViewBinding().linTop.linHead;
        assertEquals(4, heads.getChildCount());

        ChatFragment f = fragment(act);
        // Bob's group message shows in the list and also reaches Cat; the owner's reply reaches
        // both peers, as Cat's second frame.
        bobs.say(group, "chatGroup", "群里好");
        waitFor("the live group message", () -> f.mAdapter.getItemCount() == 1);
        assertEquals("群里好", lastText(cats, 1).get("message").getAsString());
        sendText(f.getViewBinding(), "收到");
        assertEquals("收到", lastText(bobs, 1).get("message").getAsString());
        assertEquals("收到", lastText(cats, 2).get("message").getAsString());

        click(act.getViewBinding().linTop.linRight);
        Intent infoAct = nextStarted();
        assertEquals(GroupChatInfoAct.class.getName(), started(infoAct));
        assertEquals(group, infoAct.getStringExtra("groupCode"));
    }

    @Test
    public void blockStopsTheChatAndRemarkRenamesThePeer() throws Exception {
        User me = loginNewUser(phone(), "我");
        User bob = otherUser("Bob");
        Peer peer = peer(bob);
        peer.say(me.userCode, "user", "hi");
        mainScreen();
        ChatAct act = chat(me, bob);
        ChatFragment f = fragment(act);
        waitFor("the history", () -> f.mAdapter.getItemCount() == 1);

        click(act.getViewBinding().linTop.linRight);
        // Renaming goes through the top-right popup's tv_edit and then a remark dialog. The new
        // name appears in the top bar, in friendlist's friend_name and in relationUserInfo's
        // userName.
        click(latestPopup().findViewById(R.id.tv_edit));
        View remark = latestPopup();
        ((EditText) remark.findViewById(R.id.ed_content)).setText("老王");
        click(remark.findViewById(R.id.tv_right));
        waitFor("the remark", () -> "老王".contentEquals(act.getViewBinding().linTop.tvName.getText()));
        assertEquals("老王", apiOk(me, "friendlist", "pageSize=20&pageNum=1&key=", null).getAsJsonObject("data")
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("friend_name").getAsString());
        assertEquals("老王", apiOk(me, "relationUserInfo", "userCode=" + bob.userCode, null)
                .getAsJsonObject("data").get("userName").getAsString());

        click(act.getViewBinding().linTop.linRight);
        // Blocking through the popup's img_del sets NetworkUtil's black flag to "0", which Bob's
        // blackliststatus call also returns.
        click(latestPopup().findViewById(R.id.img_del));
        waitFor("the block", () -> "0".equals(NetworkUtil.INSTANCE.getBlack()));
        assertTrue(backend.store().area(FriendData.class).blocked(me.userCode, bob.userCode));
        assertEquals("0", apiOk(bob, "blackliststatus", "userCode=" + me.userCode, null).get("data").getAsString());
        // After the block, sending only toasts. 500 ms later the peer has still received nothing.
        sendText(f.getViewBinding(), "还在吗");
        assertEquals("已拉黑，无法发送消息", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, peer.frames.size());
    }

    @Test
    public void aFailingBlockStatusIsAskedAgainOnlyAfterAPause() throws Exception {
        User me = loginNewUser(phone(), "过期");
        // The backend's private routes map is wrapped by reflection so that every blackliststatus
        // request is counted before being passed to the real handler.
        Field field = Backend.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Handler> routes = (Map<String, Handler>) field.get(backend);
        Handler real = routes.get("blackliststatus");
        AtomicInteger asks = new AtomicInteger();
        routes.put("blackliststatus", req -> {
            asks.incrementAndGet();
            return real.handle(req);
        });
        try {
            // An unknown token makes the status request fail.
            HttpUtils.INSTANCE.setTOKEN("signed-out-elsewhere");
            chat(me, otherUser("Bob"));
            // The loop idles at least 100 times, 10 ms apart, and up to 1500 times while no
            // request has arrived yet. Exactly one request then shows the failure was not retried
            // at once.
            for (int i = 0; i < 100 || asks.get() == 0 && i < 1500; i++) {
                idle();
                Thread.sleep(10);
            }
            assertEquals(1, asks.get());
            // Three seconds of main-looper time brings the second request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitFor("the second ask", () -> asks.get() == 2);
        } finally {
            // The real handler goes back in even when an assertion fails.
            routes.put("blackliststatus", real);
        }
    }

    @Test
    public void reportFromTheChatNeedsAReasonAndIsStored() {
        User me = loginNewUser(phone(), "举报人");
        click(chat(me, otherUser("Bob")).getViewBinding().linTop.rightTitle);
        Intent intent = nextStarted();
        assertEquals(ReportAct.class.getName(), started(intent));
        // ReportAct is built from the intent the chat started. Confirming without a reason only
        // toasts.
        ReportAct act = Robolectric.buildActivity(ReportAct.class, intent).setup().get();
        click(act.getViewBinding().tvSure);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = act.getViewBinding().recyclerview;
        // Row 1 is the reason stored as reportType 政治敏感. The report is found in the store by
        // reporter, with the typed text as complianContent.
        click(row(rv, 1).itemView);
        act.getViewBinding().edComplianContent.setText("发广告");
        click(act.getViewBinding().tvSure);
        waitFor("the report", () -> act.isFinishing());
        ChatRoutes.Report report = backend.store().area(ChatRoutes.ChatData.class).reports.stream()
                .filter(r -> r.reporter.equals(me.userCode)).findFirst().get();
        assertEquals("政治敏感", report.reportType);
        assertEquals("发广告", report.complianContent);
    }
}
