/*
 * Creates meals of each kind through MealAct (text, pictures, voice and video) and checks what the
 * test backend stores. It also covers changing a meal's phrase in MealNextAct and the buttons of
 * the MealSureAct and MealSureSuccessAct result pages. Each test logs in with a fixed phone, fills
 * one of MealAct's fragments, and calls confirm, which reads the meal back from meals() by the
 * code in the MealSureAct intent. Uploads go to the local backend, so stored URLs are downloaded
 * again and compared by length or content. tempFile writes pseudo-random bytes, seeded by the
 * size, into the app's cache directory.
 */
package com.app.meal.meals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.activity.MainAct;
import com.app.meal.activity.MealAct;
import com.app.meal.activity.MealNextAct;
import com.app.meal.activity.MealSureAct;
import com.app.meal.activity.MealSureSuccessAct;
import com.app.meal.activity.ShareFriendsNewAct;
import com.app.meal.component.AudioPlayer;
import com.app.meal.entity.TextBean;
import com.app.meal.fragment.AudioSelFragment;
import com.app.meal.fragment.EdittextFragment;
import com.app.meal.fragment.PicSelFragment;
import com.app.meal.fragment.RandomFragment;
import com.app.meal.fragment.ShortTextFragment;
import com.app.meal.fragment.VideoSelFragment;
import com.app.meal.utils.NetworkUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.pk.mylibrary.dialog.UploadProgressDialog;
import cn.pk.mylibrary.entity.ResponseResult;

import com.app.meal.entity.UploadFileEntity;

import java.io.File;
import java.time.Duration;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;

import backend.MealData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import backend.User;

/** Making a meal of each kind, changing its phrase, the result pages. */
public class CreateMealTest extends MealsTestBase {

    private MealAct openMealAct() {
        MealAct act = Robolectric.buildActivity(MealAct.class).setup().get();
        // Runs the work the activity posted during setup before the caller touches its fragments.
        idle();
        return act;
    }

    /** Confirms in MealAct and returns the meal the opened MealSureAct names. */
    private MealData.Meal confirm(MealAct act) {
        // Expects MealSureAct to be the next started activity and checks its mealSign extra
        // against the stored meal; it fails when nothing was started.
        click(act.getViewBinding().tvSure);
        Intent sure = nextStarted();
        assertEquals(MealSureAct.class.getName(), sure.getComponent().getClassName());
        MealData.Meal meal = meals().meal(sure.getStringExtra("mealCode"));
        assertEquals(meal.mealSign, sure.getStringExtra("mealSign"));
        return meal;
    }

    private static File tempFile(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // The seed is the size, so the same size always gives the same bytes; size 2000 writes
        // 2000 bytes.
        new Random(size).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] download(String url) throws Exception {
        // Reads the whole body at a URL, which is used to fetch back what an upload stored.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void textMealIsStoredUnderARandomPhraseAndShown() {
        User me = loginNewUser("13960000001", "文字");
        MealAct act = openMealAct();
        ((EdittextFragment) act.getMFragments()[0]).getViewBinding().edittext.setText("今晚八点老地方见");
        MealData.Meal meal = confirm(act);
        assertEquals("1", meal.mealType);
        assertEquals("今晚八点老地方见", meal.mealContent);
        assertEquals(me.userCode, meal.userCode);
        // A new meal starts with mealIsm 0.
        assertEquals("0", meal.mealIsm);
        // The new meal's code is also kept in NetworkUtil.
        assertEquals(meal.mealCode, NetworkUtil.INSTANCE.getMealCode());

        MealSureAct sure = Robolectric.buildActivity(MealSureAct.class, new Intent()
                .putExtra("mealCode", meal.mealCode).putExtra("mealSign", meal.mealSign)
                .putExtra("mealIsm", "0")).setup().get();
        waitFor("the profile", () -> !sure.getCode().isEmpty());
        // With mealIsm 0 the page shows the phrase followed by (M).
        assertEquals(meal.mealSign + "(M)", sure.getViewBinding().tvContent.getText().toString());
    }

    @Test
    public void confirmingAgainRegeneratesTheSameMealAndEmptyTextSendsNothing() {
        User me = loginNewUser("13960000002", "再来");
        MealAct act = openMealAct();
        // With empty text, confirm shows the prompt toast and creates no meal.
        click(act.getViewBinding().tvSure);
        assertEquals("请输入密语", ShadowToast.getTextOfLatestToast());
        assertTrue(meals().mealsOf(me.userCode).isEmpty());

        EdittextFragment text = (EdittextFragment) act.getMFragments()[0];
        text.getViewBinding().edittext.setText("第一版");
        MealData.Meal first = confirm(act);
        String firstSign = first.mealSign;
        text.getViewBinding().edittext.setText("第二版");
        // Confirming again updates the same meal: the code stays the same, the content is new, the
        // phrase is regenerated, and the user still has one meal.
        MealData.Meal second = confirm(act);
        assertEquals(first.mealCode, second.mealCode);
        assertEquals("第二版", second.mealContent);
        assertFalse(firstSign.equals(second.mealSign));
        assertEquals(1, meals().mealsOf(me.userCode).size());
    }

    @Test
    public void pictureMealHoldsTheUploadedPictures() throws Exception {
        loginNewUser("13960000003", "图片");
        MealAct act = openMealAct();
        click(act.getViewBinding().linPic);
        PicSelFragment pics = (PicSelFragment) act.getMFragments()[1];
        // The sizes 2000 and 3000 are what the final download total of 5000 checks.
        File a = tempFile("a.jpg", 2000);
        File b = tempFile("b.jpg", 3000);
        // one at a time: pictures are listed in the order their uploads finish
        pics.addpic(a.getPath());
        waitFor("one upload", () -> pics.adapter.getDatas().size() == 1);
        pics.addpic(b.getPath());
        waitFor("two uploads", () -> pics.adapter.getDatas().size() == 2);
        // This third picture is the one deleted below.
        pics.addpic(tempFile("c.jpg", 1000).getPath());
        waitFor("three uploads", () -> pics.adapter.getDatas().size() == 3);
        // a quick second tap on the deleted picture's badge deletes no other
        View del = pics.getViewBinding().recyclerview.getChildAt(2).findViewById(R.id.img_del);
        // performClick runs the badge's listener directly, then click taps the same badge again.
        del.performClick();
        click(del);
        // Only the third picture was removed.
        assertEquals(2, pics.adapter.getDatas().size());
        MealData.Meal meal = confirm(act);
        assertEquals("2", meal.mealType);
        // The content is the uploaded URLs joined by commas, the same string getPicData returns.
        String[] urls = meal.mealContent.split(",");
        assertEquals(2, urls.length);
        assertEquals(pics.getPicData(), meal.mealContent);
        // The two downloads together match the first two files' sizes: 2000 plus 3000.
        assertEquals(5000, download(urls[0]).length + download(urls[1]).length);
    }

    @Test
    public void voiceMealIsRecordedUploadedAndADeletedRecordingIsNotSent() throws Exception {
        loginNewUser("13960000004", "语音");
        MealAct act = openMealAct();
        click(act.getViewBinding().linAudio);
        AudioSelFragment voice = (AudioSelFragment) act.getMFragments()[3];
        View button = voice.getViewBinding().butRecordStart;
        // A press at (10, 500) at time 0 starts recording; the release at 3200 ms, after 3.2
        // seconds of looper time, ends it.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        idle();
        // the recorder of the host writes nothing: put the recording where AudioPlayer records to
        Files.write(new File(AudioPlayer.getInstance().getPath()).toPath(), new byte[4096]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 3200, MotionEvent.ACTION_UP, 10, 500, 0));
        waitFor("the upload", () -> !voice.getAudiopath().isEmpty());
        // 3200 ms shows as 3 whole seconds.
        assertEquals("3\"", voice.getViewBinding().tvTime.getText().toString());
        assertEquals(View.VISIBLE, voice.getViewBinding().frameRecord.getVisibility());
        MealData.Meal meal = confirm(act);
        assertEquals("3", meal.mealType);
        assertEquals(voice.getAudiopath(), meal.mealContent);
        // The same whole seconds are stored as the meal's duration.
        assertEquals("3", meal.duration);
        assertEquals(4096, download(meal.mealContent).length);

        // Deleting the recording clears its path, so the next confirm is refused and no meal is
        // added.
        click(voice.getViewBinding().imgDel);
        assertEquals("", voice.getAudiopath());
        int before = meals().mealsOf(meal.userCode).size();
        click(act.getViewBinding().tvSure);
        assertEquals("请输入密语", ShadowToast.getTextOfLatestToast());
        assertEquals(before, meals().mealsOf(meal.userCode).size());
    }

    @Test
    public void videoMealIsUploadedInSlicesWithItsLengthAndCover() throws Exception {
        loginNewUser("13960000005", "视频");
        MealAct act = openMealAct();
        click(act.getViewBinding().linVideo);
        VideoSelFragment video = (VideoSelFragment) act.getMFragments()[2];
        // saveFile writes the cover bitmap into a directory named Ask.
        File cover = video.saveFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "videoThumbnailPath.png");
        assertEquals("Ask", cover.getParentFile().getName());
        // 2 * 1024 * 1024 + 512 * 1024 = 2621440 bytes, which the upload sends as 3 slices.
        File file = tempFile("clip.mp4", 2 * 1024 * 1024 + 512 * 1024);
        byte[] bytes = Files.readAllBytes(file.toPath());
        StringBuilder md5 = new StringBuilder();
        // The whole file's MD5 as lowercase hex, two digits per byte, given to the fragment before
        // slicing.
        for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
            md5.append(String.format("%02x", x));
        }
        video.setVideoMd5(md5.toString());
        video.setContVideoTime("9");
        @SuppressWarnings({"unchecked", "rawtypes"})
        ResponseResult<UploadFileEntity.DataBean> up = (ResponseResult<UploadFileEntity.DataBean>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (Function2) (scope, cont) -> video.getViewModel().filetoAliyunOSS3(cover, (Continuation) cont));
        // The uploaded cover's URL becomes the video image stored with the meal.
        video.setContVideoImg(up.data.getUrl());
        // cutfile uploads the slices asynchronously, and the video path stays empty until the last
        // one is done.
        video.cutfile(file.getPath());
        waitFor("the last slice", () -> !video.getcontVideoPath().isEmpty());
        assertEquals(3, video.getLittlefilecount());
        MealData.Meal meal = confirm(act);
        assertEquals("4", meal.mealType);
        assertEquals("9", meal.duration);
        assertEquals(video.getcontVideoImg(), meal.videoImage);
        // The downloaded video matches the original byte for byte, so the slices were joined in
        // order.
        assertTrue(Arrays.equals(bytes, download(meal.mealContent)));

        // a video that can't be read ends the upload with an error
        UploadProgressDialog dialog = new UploadProgressDialog(act);
        video.setUploadProgressDialog(dialog);
        dialog.showPopupWindow();
        // A path that doesn't exist ends with the failure toast and the progress dialog closed.
        video.cutfile(new File(file.getParent(), "gone.mp4").getPath());
        waitForToast("上传失败");
        waitFor("the dialog to close", () -> !dialog.isShowing());
    }

    private static int redSpans(TextView view) {
        // Counts the foreground-color spans on the text, giving 0 when it is not Spanned.
        CharSequence text = view.getText();
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length : 0;
    }

    @Test
    public void phrasesWithACapitalMStayPlainWhileTheMarkIsOff() {
        User me = loginNewUser("13960000009", "大写");
        // The nanoTime suffix keeps this phrase different from every other meal's.
        MealData.Meal meal = meals().add(me.userCode, "1", "大写", "大写暗号" + System.nanoTime());
        MealNextAct next = Robolectric.buildActivity(MealNextAct.class, new Intent().putExtra("mealCode", meal.mealCode)
                .putExtra("mealSign", meal.mealSign).putExtra("mealIsm", "1")).setup().get();
        RandomFragment random = next.findFragment(RandomFragment.class);
        waitFor("a random phrase", () -> !random.getRandomMealSign().isEmpty());
        // A phrase containing a capital M is set directly. With the mark turned off by linMNo, it
        // must show unchanged and with no coloured spans.
        random.setMealSign("MV");
        click(next.getViewBinding().linMNo);
        assertEquals("MV", random.getViewBinding().tvTitle.getText().toString());
        assertEquals(0, redSpans(random.getViewBinding().tvTitle));

        click(next.getViewBinding().t2);
        ShortTextFragment shortText = next.findFragment(ShortTextFragment.class);
        waitFor("the short phrases", () -> shortText.getAdapter().getItemCount() > 0);
        // A row with the same phrase is put at the top of the short-phrase list so the list is
        // checked the same way.
        shortText.getAdapter().getDatas().add(0, new TextBean(0, "MV", "1"));
        click(next.getViewBinding().linMNo);
        RecyclerView list = shortText.getViewBinding().recyclerview;
        // Waits until row 0 is bound.
        waitFor("the rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("MV", title.getText().toString());
        assertEquals(0, redSpans(title));
    }

    @Test
    public void changingThePhraseStoresItAndReplacesTheResultPage() {
        User me = loginNewUser("13960000006", "换词");
        MealData.Meal meal = meals().add(me.userCode, "1", "换个暗号", "旧暗号" + System.nanoTime());
        // The meal starts with mealIsm 0, so the random phrase shows with (M).
        meal.mealIsm = "0";
        Intent extras = new Intent().putExtra("mealCode", meal.mealCode)
                .putExtra("mealSign", meal.mealSign).putExtra("mealIsm", "0");
        // The old result page is opened first because saving a new phrase must finish it.
        MealSureAct oldSure = Robolectric.buildActivity(MealSureAct.class, extras).setup().get();
        MealNextAct next = Robolectric.buildActivity(MealNextAct.class, extras).setup().get();
        RandomFragment random = next.findFragment(RandomFragment.class);
        waitFor("a random phrase", () -> !random.getRandomMealSign().isEmpty());
        assertEquals(random.getRandomMealSign() + "(M)", random.getViewBinding().tvTitle.getText().toString());

        click(next.getViewBinding().t2);
        ShortTextFragment shortText = next.findFragment(ShortTextFragment.class);
        waitFor("the short phrases", () -> shortText.getAdapter().getItemCount() > 0);
        RecyclerView list = shortText.getViewBinding().recyclerview;
        waitFor("the rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 1 of the short phrases is picked, and its text becomes the new phrase.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String chosen = shortText.getShortMealSign();
        // Turning the mark off makes the saved mealIsm 1.
        click(next.getViewBinding().linMNo);
        click(next.getViewBinding().tvSure);
        Intent sure = nextStarted();
        assertEquals(MealSureAct.class.getName(), sure.getComponent().getClassName());
        // The meal object is the backend's own record, so the saved phrase and mark show on it
        // directly.
        assertEquals(chosen, meal.mealSign);
        assertEquals("1", meal.mealIsm);
        assertEquals(chosen, sure.getStringExtra("mealSign"));
        assertEquals("1", sure.getStringExtra("mealIsm"));
        assertTrue(oldSure.isFinishing());

        // own text; a phrase another meal has is refused
        MealData.Meal other = meals().add(me.userCode, "1", "别的", "已被占用" + System.nanoTime());
        click(next.getViewBinding().t3);
        // Custom text equal to another meal's phrase is refused with a toast, and the meal keeps
        // the phrase chosen above.
        next.findFragment(com.app.meal.fragment.CustomInputFragment.class).getViewBinding().edContent.setText(other.mealSign);
        click(next.getViewBinding().tvSure);
        waitFor("the refusal", () -> "该密语已被使用，请换一个".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(chosen, meal.mealSign);
    }

    @Test
    public void changePhraseScreenKeepsItsThreeTabsWhenRecreated() {
        User me = loginNewUser("13960000007", "重建");
        MealData.Meal meal = meals().add(me.userCode, "1", "重建", "重建暗号" + System.nanoTime());
        ActivityController<MealNextAct> c = Robolectric.buildActivity(MealNextAct.class,
                new Intent().putExtra("mealCode", meal.mealCode).putExtra("mealSign", meal.mealSign)).setup();
        idle();
        c.recreate();
        idle();
        // After recreate, the fragment manager must hold exactly the three tab fragments and no
        // duplicates.
        assertEquals(3, c.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void resultPagesCopyThePhraseAndOpenSharingEditingAndHome() {
        User me = loginNewUser("13960000008", "结果");
        MealData.Meal meal = meals().add(me.userCode, "1", "结果页", "结果暗号" + System.nanoTime());
        Intent extras = new Intent().putExtra("mealCode", meal.mealCode)
                .putExtra("mealSign", meal.mealSign).putExtra("mealIsm", "1");
        MealSureAct sure = Robolectric.buildActivity(MealSureAct.class, extras).setup().get();
        // With mealIsm 1 the phrase shows without (M).
        assertEquals(meal.mealSign, sure.getViewBinding().tvContent.getText().toString());
        waitFor("the profile", () -> !sure.getCode().isEmpty());
        click(sure.getViewBinding().tvShare);
        // Sharing to friends copies the phrase to the clipboard and opens the share screen with
        // the meal code.
        click(sure.getViewBinding().tvShareFriends);
        Intent share = nextStarted();
        assertEquals(ShareFriendsNewAct.class.getName(), share.getComponent().getClassName());
        assertEquals(meal.mealCode, share.getStringExtra("mealCode"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(meal.mealSign, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Edit opens the change-phrase screen with the current phrase.
        click(sure.getViewBinding().tvEdit);
        Intent edit = nextStarted();
        assertEquals(MealNextAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(meal.mealSign, edit.getStringExtra("mealSign"));

        MealSureSuccessAct done = Robolectric.buildActivity(MealSureSuccessAct.class, extras).setup().get();
        assertEquals(meal.mealSign, done.getViewBinding().tvContent.getText().toString());
        click(done.getViewBinding().tvShare);
        click(done.getViewBinding().tvShareFriends);
        // On the success page the same share path leads to the main screen, finishes the page and
        // starts nothing else.
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(done.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
