/*
 * Checks the launch path from StartActivity. A first launch shows the privacy dialog and then code
 * login, a saved token leads through the advert screen to MainActivity, and the advert's rich-text
 * page returns into MainActivity. Each test advances the main looper by a fixed time so delayed
 * posts run, then inspects the latest dialog or the started intents.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valtabex.qq.musiclibrary.AppTestSupport;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTestSupport {

    @Test
    public void newUserAgreesToPrivacyAndLandsOnCodeLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // 300 ms of looper time lets work the screen posts with a delay run, after which the
        // privacy dialog must be showing with non-empty text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", privacy);
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().length() > 0);

        // Agreeing must store the private flag as true in SPUtils and lead on to code login.
        privacy.findViewById(R.id.tv_know).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = waitForStarted(start);
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((boolean) SPUtils.get("private", false));
    }

    @Test
    public void savedSessionShowsTheStartAdvertThenMain() {
        // Seeding the private flag and a token skips the privacy dialog and takes the
        // saved-session path to the advert.
        SPUtils.put("private", true);
        SPUtils.put("token", "a-saved-token");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent advert = waitForStarted(start);
        assertEquals(AdvertiseActivity.class.getName(), advert.getComponent().getClassName());
        // The advert screen gets its data as a serializable extra under advertiseEntity.
        AdvertiseEntity entity = (AdvertiseEntity) advert.getSerializableExtra("advertiseEntity");
        assertEquals("音乐教师招聘备考", entity.getTitle());

        AdvertiseActivity advertise = Robolectric.buildActivity(AdvertiseActivity.class, advert).setup().get();
        // Four seconds of looper time let the advert screen's delayed move to MainActivity run
        // without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent main = waitForStarted(advertise);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void theAdvertsRichPageLeadsToMainAndClosesTheAdvert() {
        // The entity is built from JSON with linkTo 1 and HTML content; with these values, a tap
        // on the image must open the rich-text page.
        AdvertiseEntity entity = new Gson().fromJson("{\"linkTo\": 1, \"content\": \"<p>备考指南</p>\"}", AdvertiseEntity.class);
        AdvertiseActivity advertise = Robolectric.buildActivity(AdvertiseActivity.class,
                new Intent().putExtra("advertiseEntity", entity)).setup().get();
        advertise.findViewById(R.id.iv_advertise).performClick();
        Intent rich = shadowOf(advertise).getNextStartedActivity();
        assertEquals(CommonRichTextActivity.class.getName(), rich.getComponent().getClassName());
        // Feeding result code 105 back from the rich page makes the advert start MainActivity and
        // finish itself.
        shadowOf(advertise).receiveResult(rich, 105, null);
        assertEquals(MainActivity.class.getName(), shadowOf(advertise).getNextStartedActivity().getComponent().getClassName());
        assertTrue(advertise.isFinishing());
    }
}
