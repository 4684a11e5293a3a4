/*
 * Holds the shared navigation helpers the other test classes import and the tests for launch,
 * consent, tabs and the user pages. next() takes the next started intent from the application's
 * shadow, open() checks an intent's target class and builds that activity through setup(), enter()
 * passes the privacy dialog and returns the LayoutActivity it leads to, and back() taps a title
 * bar's back image. Each test starts with the ad URL pointed at loopback port 1 and a fresh user
 * through Screens.newUser.
 */
package com.torvara.zhizhu;

import static com.torvara.zhizhu.Screens.find;
import static com.torvara.zhizhu.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvara.zhizhu.activities.AboutActivity;
import com.torvara.zhizhu.activities.FeedbackActivity;
import com.torvara.zhizhu.activities.LayoutActivity;
import com.torvara.zhizhu.activities.MainActivity;
import com.torvara.zhizhu.activities.PolicyActivity;
import com.torvara.zhizhu.activities.UserActivity;
import com.torvara.zhizhu.databinding.ActivityLayoutBinding;
import com.torvara.zhizhu.view.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Launch and consent, the main tabs, the user tab and the pages it opens (jobs 1, 2, 4, 15 to 18),
 * with no ad server answering.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void noAdServer() {
        System.setProperty("zhizhu.ad.url", "http://127.0.0.1:1/");
        Screens.newUser();
    }

    /**
     * Each call takes one intent off the queue of started activities, and returns null when none
     * is left, which is why callers poll it.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Comparing class names first makes a wrong target fail here with a readable message
        // instead of building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Accepting the privacy dialog leads to the tabs; after the consent is stored, LayoutActivity
     * opens without it.
     */
    static LayoutActivity enter() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The consent button of the privacy dialog stores the consent and starts the tabs.
        find("同意").performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        waitFor(() -> (started[0] = next()) != null);
        // MainActivity finishes itself after starting the tabs, so the back stack has no launch
        // screen.
        assertTrue(main.isFinishing());
        LayoutActivity layout = open(LayoutActivity.class, started[0]);
        // Idling runs posted work so the tab pages are bound before the caller looks for their
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    @Test
    public void firstLaunchAsksConsentLaterLaunchesSkipIt() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The policy link inside the dialog opens PolicyActivity without closing the dialog, so
        // the refusal below still finds its button.
        find("《隐私政策》").performClick();
        assertEquals(PolicyActivity.class.getName(), next().getComponent().getClassName());
        find("拒绝").performClick();
        // Refusing finishes the launch screen and leaves "authorization" false, so the next launch
        // asks again.
        assertTrue(first.isFinishing());
        assertFalse(App.sharedPreferences().getBoolean("authorization", false));

        enter();
        assertTrue(App.sharedPreferences().getBoolean("authorization", false));

        // With "authorization" now true, a new MainActivity shows no dialog and starts the tabs on
        // its own.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        assertEquals(LayoutActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void policyPageLoadsTheAddressAndShowsWhenFinished() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.web);
        // The page loads the address kept in the app_privacy string resource.
        assertEquals(policy.getString(R.string.app_privacy), shadowOf(web).getLastLoadedUrl());
        // The WebView stays invisible until its client reports the page as finished.
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Robolectric loads no page, so the client's onPageFinished is called by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        back(policy);
    }

    static void back(Activity activity) {
        // leftImg exists only after addDefaultLeftBack, so this throws a NullPointerException on a
        // screen that added no back image.
        activity.<TitleBar>findViewById(R.id.navigation).leftImg.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndColours() throws Exception {
        LayoutActivity layout = enter();
        ActivityLayoutBinding binding = ActivityLayoutBinding.bind(layout.findViewById(R.id.main));
        RecyclerView grid = layout.findViewById(R.id.recycler);
        // The home grid lists six tiles, among them the length and weight converters found below.
        assertEquals(6, grid.getAdapter().getItemCount());
        find("长度换算");
        find("重量换算");

        binding.user.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The user tab is the fourth page of the pager, index 3.
        assertEquals(3, binding.pager.getCurrentItem());
        // In each tab child 0 is the icon and child 1 the label; the chosen tab takes the active
        // colour and icon, the others grey and their plain icon.
        assertEquals(layout.getColor(R.color.active), ((TextView) binding.user.getChildAt(1)).getCurrentTextColor());
        assertEquals(layout.getColor(R.color.grey), ((TextView) binding.home.getChildAt(1)).getCurrentTextColor());
        assertEquals(R.mipmap.user_active, shadowOf(((ImageView) binding.user.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.home, shadowOf(((ImageView) binding.home.getChildAt(0)).getDrawable()).getCreatedFromResId());
        find("意见反馈");
    }

    @Test
    public void userTabRowsOpenTheirPages() throws Exception {
        LayoutActivity layout = enter();
        layout.findViewById(R.id.user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] rows = {"用户协议", "意见反馈", "关于我们", "隐私政策"};
        Class<?>[] pages = {UserActivity.class, FeedbackActivity.class, AboutActivity.class, PolicyActivity.class};
        // rows and pages pair by index; the click goes to the label's parent, which holds the
        // listener.
        for (int i = 0; i < rows.length; i++) {
            ((View) find(rows[i]).getParent()).performClick();
            // next() consumes the intent, so each pass sees only the page its own row started.
            assertEquals(pages[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsIconAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // getCreatedFromResId names the resource the drawable was made from.
        assertEquals(R.mipmap.ic_launcher, shadowOf(about.<ImageView>findViewById(R.id.icon).getDrawable()).getCreatedFromResId());
        find("关于我们");
        back(about);
    }

    @Test
    public void agreementPageShowsAndBackCloses() {
        UserActivity agreement = Robolectric.buildActivity(UserActivity.class).setup().get();
        find("用户协议");
        find("本页是应用的用户协议页面。");
        back(agreement);
    }

    @Test
    public void feedbackRefusesAnEmptyFieldAndThanksForText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty field only shows a toast and keeps the screen open.
        find("提交").performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        feedback.<EditText>findViewById(R.id.content).setText("希望增加温度换算");
        find("提交").performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Text in the field is accepted with a thank-you toast and the screen finishes.
        assertTrue(feedback.isFinishing());
    }
}
