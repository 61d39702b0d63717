/*
 * Tests the start flow. After its delayed tasks run, StartPageAct shows a consent popup on a first
 * start. The popup's agree button opens GuideAct, its links open WebViewAct3 with a text id, and
 * its decline button finishes the start screen. Once the guide is entered, a later start goes
 * straight to MainAct. WebViewAct3 is checked to show the backend's text for an id, rendered from
 * HTML.
 */
package com.app.meal.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.app.meal.AppTest;
import com.app.meal.R;
import com.app.meal.activity.GuideAct;
import com.app.meal.activity.MainAct;
import com.app.meal.activity.StartPageAct;
import com.app.meal.activity.WebViewAct3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import razerdp.util.KeyboardUtils;

import java.time.Duration;

public class StartTest extends AppTest {
    private StartPageAct startPastSplash() {
        StartPageAct start = Robolectric.buildActivity(StartPageAct.class).setup().get();
        // Advances the main looper's clock by 2600 ms, so tasks StartPageAct posted within that
        // delay run before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return start;
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensTheGuide() {
        StartPageAct start = startPastSplash();
        waitFor("the consent popup", () -> findInWindows(R.id.tv_sure) != null);
        // the keyboard opening under a popup reaches the popup library's set-up (its manifest provider)
        View sure = findInWindows(R.id.tv_sure);
        ViewParent popupRoot = sure.getParent();
        // Walks up from the agree button to the first ancestor that listens for keyboard changes.
        // If there is none, the walk ends in a NullPointerException at the top of the tree.
        while (!(popupRoot instanceof KeyboardUtils.OnKeyboardChangeListener)) {
            popupRoot = popupRoot.getParent();
        }
        ((KeyboardUtils.OnKeyboardChangeListener) popupRoot).onKeyboardChange(new Rect(0, 300, 320, 470), true);
        // Agreeing starts GuideAct and finishes the start screen.
        click(sure);
        assertEquals(GuideAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void consentLinksOpenTheTextsAndDeclineCloses() {
        StartPageAct start = startPastSplash();
        waitFor("the consent popup", () -> findInWindows(R.id.tv_ys) != null);
        click(findInWindows(R.id.tv_ys));
        Intent privacy = nextStarted();
        assertEquals(WebViewAct3.class.getName(), privacy.getComponent().getClassName());
        assertEquals("0129045c214711efb2de00163e24165e", privacy.getStringExtra("url"));
        click(findInWindows(R.id.tv_fw));
        assertEquals("fdfdd60cc72011efb2de00163e24165e", nextStarted().getStringExtra("url"));
        // The links leave the popup and start screen open; only the decline button finishes it.
        assertFalse(start.isFinishing());
        click(findInWindows(R.id.tv_edit));
        assertTrue(start.isFinishing());
    }

    @Test
    public void guideEnterOpensMainAndLaterStartsSkipConsent() {
        GuideAct guide = Robolectric.buildActivity(GuideAct.class).setup().get();
        click(guide.findViewById(R.id.btn_guide_enter));
        Intent main = nextStarted();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        // Building MainAct from the guide's own intent checks that it opens without finishing
        // itself.
        MainAct shown = Robolectric.buildActivity(MainAct.class, main).setup().get();
        assertFalse(shown.isFinishing());

        // A second start in the same test, after the guide step, starts MainAct at once and
        // finishes.
        StartPageAct start = startPastSplash();
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void textPageShowsTheBackendsText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewAct3.class)
                .putExtra("url", "fdfdd60cc72011efb2de00163e24165e").putExtra("title", "");
        WebViewAct3 page = Robolectric.buildActivity(WebViewAct3.class, intent).setup().get();
        TextView text = page.findViewById(R.id.tv_des);
        // The expected text is the store's HTML for that id passed through Html.fromHtml. The wait
        // covers text that arrives after the screen is built.
        String expected = Html.fromHtml(backend.store().texts.get("fdfdd60cc72011efb2de00163e24165e")).toString();
        waitFor("the text", () -> expected.equals(text.getText().toString()));
    }
}
