/*
 * Walks the app shell from the consent page onward under Robolectric, against a local HTTP server
 * that StandInServer starts for each test and that supplies series, product data, web pages and
 * SMS codes. setUp starts that server, names the thread "main", grants the Bluetooth permissions
 * and registers a MediaService binder; tearDown stops the server. Tests reach screens through
 * launchToMain or mineTab and follow each tap with getNextStartedActivity, often through next().
 * They build the started activity from that intent and call settle() so posted and network work
 * can finish. Tests that link a headset through ConnectedHeadset close it in a finally block.
 */
package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.auc.AUCManagerImpl;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.common.ComHeadphonePositionActivity;
import com.dormerio.edifierconnect.common.CommonFaqActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.CommonProduct2Activity;
import com.dormerio.edifierconnect.common.CommonProductActivity;
import com.dormerio.edifierconnect.common.CommonProductDetailActivity;
import com.dormerio.edifierconnect.common.CommonSeriesActivity;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.fragment.FindFragment;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.mediasession.MediaService;
import com.dormerio.edifierconnect.sports.view.sport_mein.SportMeinActivity;
import com.dormerio.edifierconnect.sports.view.sport_person_info.SportPersonInfoActivity;
import com.dormerio.edifierconnect.user_center.RegisterGuideActivity;
import com.dormerio.edifierconnect.user_center.UserLoginActivity;
import com.dormerio.edifierconnect.user_center.UserRegisterActivity;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.NativePageActivity;
import com.dormerio.edifierconnect.utile.Z;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * The shell's screens after the launch: the device tab's series list and its way into pairing, the
 * Mine tab's entries (a new account's register guide among them), the supported products with their detail and manual, the web pages (the discover
 * tab, the shop, the terms, About's links and the company page) from the server stand-in, and the log
 * viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    /**
     * A fresh server for each test; smsCode reads the codes it issued for a phone and purpose.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The test thread takes the name that a device's main thread has.
        Thread.currentThread().setName("main");
        // bindService hands over the real MediaService's binder, as the system would
        Application app = RuntimeEnvironment.getApplication();
        // the user grants the Bluetooth permissions the main screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Registered before any activity is built, so a bindService call during setup receives the
        // created MediaService's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                Robolectric.buildService(MediaService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs 30 rounds, each advancing the main looper clock by 250 ms (7.5 s of looper time in all)
     * and sleeping 20 ms. The sleeps, about 0.6 s of real time, let other threads such as HTTP
     * replies post back to the looper. An interrupt is ignored and the loop goes on.
     */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** The launch as a user goes through it (consent accepted), up to the main screen. */
    private static MultiSkinMainActivity launchToMain() {
        // setup() shows the start page with its consent popup, and settle gives it time to load
        // before the confirm button is tapped.
        StartPageNewActivity start = Robolectric.buildActivity(StartPageNewActivity.class).setup().get();
        settle();
        ConnectedHeadset.tap(start.getWindow().getDecorView().findViewById(R.id.comfirm_tv));
        settle();
        // The main screen is built from the intent the start page started, so it gets the same
        // extras as a real launch; assertNotNull fails first if none was started.
        Intent main = shadowOf(start).getNextStartedActivity();
        assertNotNull(main);
        MultiSkinMainActivity activity = Robolectric.buildActivity(MultiSkinMainActivity.class, main).setup().get();
        settle();
        return activity;
    }

    /**
     * Takes the next started intent from the shadow's queue, fails if there is none, and returns
     * its class name; each call takes one intent, so calls must follow the taps in order.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    /**
     * Lays the list out at 1080×1920 by hand, since Robolectric has not measured it, so the holder
     * for position 0 can be found; the result is null when the adapter is empty.
     */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void deviceTabListsTheSeriesAndOneOpensItsProducts() {
        MultiSkinMainActivity main = launchToMain();
        RecyclerView series = main.findViewById(R.id.rcView);
        // The series come from the server, so a count above zero shows that the request was
        // answered and bound to the list.
        assertTrue("series from the server stand-in", series.getAdapter().getItemCount() > 0);
        firstRow(series).itemView.performClick();
        assertEquals(CommonProductActivity.class.getName(), next(main));
    }

    @Test
    public void mineTabEntriesOpenTheirScreens() {
        MultiSkinMainActivity main = launchToMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        // The Mine tab is the last one and is found by count, so the test holds however many tabs
        // are shown.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        // Each tap starts one activity and next() takes it at once; the pairing popup screen is
        // checked by its class name as a string.
        ConnectedHeadset.tap(main.findViewById(R.id.support_product_rlyt));
        assertEquals(CommonSeriesActivity.class.getName(), next(main));
        ConnectedHeadset.tap(main.findViewById(R.id.show_scomponent_rlyt));
        assertEquals(CommonSmallComponentActivity.class.getName(), next(main));
        ConnectedHeadset.tap(main.findViewById(R.id.about_us_rlyt));
        assertEquals(CommonAboutActivity.class.getName(), next(main));
        ConnectedHeadset.tap(main.findViewById(R.id.pair_popupwindow_rlyt));
        assertEquals("com.dormerio.edifierconnect.common.PairPopupWindowSettingActivity", next(main));
        ConnectedHeadset.tap(main.findViewById(R.id.faq_rlyt));
        assertEquals(CommonFaqActivity.class.getName(), next(main));
    }

    @Test
    public void faqQuestionOpensItsAnswerBelowIt() {
        // mineTab builds the main screen directly, without the consent page.
        MultiSkinMainActivity main = mineTab();
        ConnectedHeadset.tap(main.findViewById(R.id.faq_rlyt));
        CommonFaqActivity faq = Robolectric.buildActivity(CommonFaqActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // Each FAQ screen uses its own list and row ids, so the helper takes the title and answer
        // ids as arguments.
        opensItsAnswerBelowIt(((RecyclerView) faq.findViewById(R.id.rcView)).getChildAt(0), R.id.tvTitle, R.id.tvContent);
    }

    /** Taps a question and finds its answer shown below it. */
    private static void opensItsAnswerBelowIt(View question, int titleId, int answerId) {
        // bottom and top compare the views' positions, so the answer must begin at or below the
        // lower edge of the title.
        ConnectedHeadset.tap(question);
        View answer = question.findViewById(answerId);
        assertTrue(answer.isShown());
        assertTrue("the answer stands below its question",
                ConnectedHeadset.bottom(question.findViewById(titleId)) <= ConnectedHeadset.top(answer));
    }

    @Test
    public void theNeosFaqOpensEachAnswerBelowItsQuestion() throws Exception {
        // With this product linked, the FAQ entry is built as FAQActivity, whose list and row ids
        // differ from CommonFaqActivity's.
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Neo", 4);
        try {
            MultiSkinMainActivity main = mineTab();
            ConnectedHeadset.tap(main.findViewById(R.id.faq_rlyt));
            FAQActivity faq = Robolectric.buildActivity(FAQActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            opensItsAnswerBelowIt(((RecyclerView) faq.findViewById(R.id.question_rv)).getChildAt(0),
                    R.id.title_tv, R.id.content_tv);
        } finally {
            link.close();
        }
    }

    @Test
    public void theCommonMeTabWelcomesAUserAbroadInPlaceOfTheLogin() throws Exception {
        // Set before the screen is built and cleared in finally, so later tests run without it.
        System.setProperty("ec.ip.country", "ip-country-abroad");
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Pods", 1);
        try {
            MultiSkinMainActivity main = mineTab();
            TextView welcome = main.findViewById(R.id.welcome_tv);
            ConnectedHeadset.waitFor(welcome::isShown);
            assertFalse(main.findViewById(R.id.login_parent_rlyt).isShown());
        } finally {
            link.close();
            System.clearProperty("ec.ip.country");
        }
    }

    /** The main screen opened on the Mine tab. */
    private static MultiSkinMainActivity mineTab() {
        MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                new Intent().putExtra("IS_SKIP", false)).setup().get();
        // With a bound service and a connected device, the main screen first moves to the linked
        // home, and the wait happens before a tab is selected; otherwise the test goes straight
        // on.
        if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()) {
            ConnectedHeadset.waitForLinkedHome(main);
        }
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        return main;
    }

    @Test
    public void mineTabHeadphoneLocationRowOpensTheLocationPage() throws Exception {
        // earbuds of a product the catalogue lets the user find, linked through the app's start
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Pods", 1);
        try {
            SignedInUser.signIn();
            MultiSkinMainActivity main = mineTab();
            // The row must be visible before it is tapped; in this setup the user is signed in and
            // the earbuds are linked.
            View row = main.findViewById(R.id.headpone_position_rlyt);
            assertEquals(View.VISIBLE, row.getVisibility());
            ConnectedHeadset.tap(row);
            assertEquals(ComHeadphonePositionActivity.class.getName(), next(main));
        } finally {
            link.close();
        }
    }

    @Test
    public void mineTabWorkoutsRowOpensTheSportsPageOnceAProfileIsSaved() throws Exception {
        SignedInUser.signIn();
        // the user's first sports profile, saved on its page
        SportPersonInfoActivity profile = Robolectric.buildActivity(SportPersonInfoActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.etHeight)).setText("175");
        ((EditText) profile.findViewById(R.id.etWeight)).setText("65");
        ((EditText) profile.findViewById(R.id.etAge)).setText("30");
        // Saving sends the profile on; the test waits up to 15 s for the page to finish.
        profile.findViewById(R.id.tvComplete).performClick();
        ConnectedHeadset.waitFor(15_000, profile::isFinishing);

        MultiSkinMainActivity main = mineTab();
        View row = main.findViewById(R.id.sports_rlyt);
        // The row may appear only after the saved profile is loaded, so its visibility is waited
        // for, again for up to 15 s.
        ConnectedHeadset.waitFor(15_000, () -> row.getVisibility() == View.VISIBLE);
        ConnectedHeadset.tap(row);
        assertEquals(SportMeinActivity.class.getName(), next(main));
    }

    @Test
    public void mineTabOffersLogInAndANewAccountRegistersAndShowsItsNickname() {
        MultiSkinMainActivity main = launchToMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        // the server places this phone in the home region: Me offers to log in, no shop row
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_parent_rlyt).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_login_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shop_rlyt).getVisibility());
        ConnectedHeadset.tap(main.findViewById(R.id.not_login_tv));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        assertEquals(login.getString(R.string.login_in), ((TextView) login.findViewById(R.id.login_btn)).getText().toString());

        // the login page's link opens the register page, where the code comes by SMS
        ConnectedHeadset.tap(login.findViewById(R.id.register_tv));
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, toRegister).setup().get();
        // 137 plus the last eight digits of nanoTime, so each run registers a new number; for
        // example, nanoTime 1234567890123 gives 13767890123.
        String phone = String.format("137%08d", System.nanoTime() % 100_000_000L);
        ((EditText) register.findViewById(R.id.phone_et)).setText(phone);
        ConnectedHeadset.tap(register.findViewById(R.id.get_vercode_tv));
        // The code is read from the server once issued instead of arriving by SMS, and it is
        // filled in below.
        ConnectedHeadset.waitFor(() -> server.smsCode(phone, "register") != null);
        // each field says what it takes
        EditText smsCode = register.findViewById(R.id.vercode_et);
        EditText password = register.findViewById(R.id.psd_et);
        assertEquals(register.getString(R.string.register_code_hint), String.valueOf(smsCode.getHint()));
        assertEquals(register.getString(R.string.register_psd_hint), String.valueOf(password.getHint()));
        smsCode.setText(server.smsCode(phone, "register"));
        password.setText("Runner2024");
        ConnectedHeadset.tap(register.findViewById(R.id.register_btn));
        // Registration finishes the page and starts the register guide.
        ConnectedHeadset.waitFor(register::isFinishing);
        Intent toGuide = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterGuideActivity.class.getName(), toGuide.getComponent().getClassName());

        // the guide: a tap on a sex saves it and turns to the ages; a tap on an age saves it and ends the guide
        RegisterGuideActivity guide = Robolectric.buildActivity(RegisterGuideActivity.class, toGuide).setup().get();
        settle();
        ConnectedHeadset.tap(guide.findViewById(R.id.woman_select_iv));
        assertTrue(guide.findViewById(R.id.woman_select_iv).isSelected());
        // The pager's move to page 1, the ages, is waited for rather than assumed to follow the
        // tap at once.
        ConnectedHeadset.waitFor(() -> ((ViewPager) guide.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        ConnectedHeadset.tap(guide.findViewById(R.id.two_age_tv));
        ConnectedHeadset.waitFor(guide::isFinishing);
        AtomicReference<UserBean> saved = new AtomicReference<>();
        // Reads the account back through the app's user manager; sex "2" and "age_18_36" are the
        // stored values of the woman and second-age choices tapped above.
        AUCManagerImpl.Companion.getThis().getUserInfo((success, code, account, message) -> saved.set(account));
        ConnectedHeadset.waitFor(() -> saved.get() != null);
        assertEquals("2", saved.get().getSex());
        assertEquals("age_18_36", saved.get().getAgeGroup());

        // back on Me, the new account is logged in and shows its nickname
        tabs.getTabAt(0).select();
        // Leaving Me and returning makes the tab show again after the login was stored.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        UserBean user = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
        assertEquals(phone, user.getPhone());
        TextView nickname = main.findViewById(R.id.nickname_tv);
        // The nickname may appear later, so the test waits until the shown text equals the stored
        // user's nickname.
        ConnectedHeadset.waitFor(() -> user.getNickname().contentEquals(nickname.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_info_llyt).getVisibility());
    }

    @Test
    public void aRegistrationRefusedDuringTheCodeCountdownLetsTheUserAskForANewCode() {
        // the page as the login page opens it for a phone account
        Intent toRegister = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class)
                .putExtra(KeyUtil.INSTANCE.getEXTRA_REGISTER_TYPE(), "phone");
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, toRegister).setup().get();
        // The 136 prefix keeps these numbers apart from the 137 numbers of the registration test.
        String phone = String.format("136%08d", System.nanoTime() % 100_000_000L);
        ((EditText) register.findViewById(R.id.phone_et)).setText(phone);
        TextView getCode = register.findViewById(R.id.get_vercode_tv);
        ConnectedHeadset.tap(getCode);
        // Waits until the code has been issued and the button shows a countdown, whose text ends
        // in "s".
        ConnectedHeadset.waitFor(() -> server.smsCode(phone, "register") != null && getCode.getText().toString().endsWith("s"));
        // a mistyped code: the server refuses the registration while the countdown runs
        ((EditText) register.findViewById(R.id.vercode_et)).setText("000000".equals(server.smsCode(phone, "register")) ? "111111" : "000000");
        ((EditText) register.findViewById(R.id.psd_et)).setText("Runner2024");
        // The typed code always differs from the issued one: 111111 when the server's code is
        // 000000, otherwise 000000.
        ConnectedHeadset.tap(register.findViewById(R.id.register_btn));
        // After the refusal the button returns to its plain get-code text while the countdown
        // would still be running.
        ConnectedHeadset.waitFor(() -> register.getString(R.string.login_code_btn).contentEquals(getCode.getText()));
        // the refusal's toast, after the code's, which the page shows once the server answers
        ConnectedHeadset.waitFor(() -> ShadowToast.shownToastCount() >= 2);
        // The page stays open, and the button can be tapped again for a new code.
        assertFalse(register.isFinishing());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void supportedProductsOpenAProductsDetailAndManual() {
        // getNextStartedService takes the service intent the device tab started; only create() is
        // run on it.
        launchToMain();
        // the link service the device tab started, as the system runs it
        Robolectric.buildService(AppWidgetService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // Built without an intent, the page lists series from the server, and its rows open
        // CommonProduct2Activity.
        CommonSeriesActivity series = Robolectric.buildActivity(CommonSeriesActivity.class).setup().get();
        settle();
        RecyclerView list = series.findViewById(R.id.rcView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        firstRow(list).itemView.performClick();
        Intent products = shadowOf(series).getNextStartedActivity();
        assertEquals(CommonProduct2Activity.class.getName(), products.getComponent().getClassName());
        CommonProduct2Activity page = Robolectric.buildActivity(CommonProduct2Activity.class, products).setup().get();
        settle();
        RecyclerView items = page.findViewById(R.id.rcView);
        assertTrue("the series' products", items.getAdapter().getItemCount() > 0);

        firstRow(items).itemView.performClick();
        CommonProductDetailActivity detail = Robolectric.buildActivity(CommonProductDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        settle();
        // The first product of the first series is expected to be this named product.
        assertEquals("Dormerio Mini", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        assertTrue("its detail lines", ((RecyclerView) detail.findViewById(R.id.info_rv)).getAdapter().getItemCount() > 0);
        ConnectedHeadset.tap(detail.findViewById(R.id.manul_entrance));
        Intent manual = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonUserManualActivity.class.getName(), manual.getComponent().getClassName());
        CommonUserManualActivity manualPage = Robolectric.buildActivity(CommonUserManualActivity.class, manual).setup().get();
        // The manual page loads a fixed path under BASE_URL for this product.
        assertEquals(ConstantUtil.INSTANCE.getBASE_URL() + "files/manual-buds-one.html",
                shadowOf((WebView) manualPage.findViewById(R.id.webView)).getLastLoadedUrl());
        // Clears the static service reference so that a later test, such as mineTab's connection
        // check, does not find a service left bound by this one.
        DormerioApplication.bindService = null;
    }

    @Test
    public void discoverTabLoadsItsPageFromTheServer() {
        MultiSkinMainActivity main = launchToMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        tabs.getTabAt(1).select();
        settle();
        WebView web = null;
        // Scans every fragment of the main screen; web stays null if no FindFragment exists, and
        // assertNotNull then fails.
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FindFragment) {
                web = tab.requireView().findViewById(R.id.webView);
            }
        }
        assertNotNull(web);
        assertEquals(ConstantUtil.INSTANCE.getBASE_URL() + "files/int/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webPagesLoadFromTheServerWithTheirTitles() throws Exception {
        // the consent popup's two links, then on past it
        StartPageNewActivity start = Robolectric.buildActivity(StartPageNewActivity.class).setup().get();
        settle();
        TextView terms = start.getWindow().getDecorView().findViewById(R.id.tvService);
        // The consent text carries its links as ClickableSpans. Exactly two are expected, and each
        // click starts one page, which is checked before the next click.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(terms);
            showsServedPage(shadowOf(start).getNextStartedActivity());
        }
        ConnectedHeadset.tap(start.getWindow().getDecorView().findViewById(R.id.comfirm_tv));
        settle();
        MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        settle();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        // Tab 2 starts the shop page instead of showing one in the pager.
        tabs.getTabAt(2).select();
        settle();
        showsServedPage(shadowOf(main).getNextStartedActivity());

        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        ConnectedHeadset.tap(main.findViewById(R.id.about_us_rlyt));
        CommonAboutActivity about = Robolectric.buildActivity(CommonAboutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.about_dormerio), ((TextView) about.findViewById(R.id.companyIntroduction)).getText().toString());
        // The company introduction row opens a page as well as showing the text checked above.
        for (int entry : new int[]{R.id.privacy_policy_tv, R.id.services_agreement_tv, R.id.companyIntroduction}) {
            ConnectedHeadset.tap(about.findViewById(entry));
            showsServedPage(shadowOf(about).getNextStartedActivity());
        }
    }

    /** The web page opens its address on the server stand-in, which serves it under the screen's title. */
    private static void showsServedPage(Intent intent) throws Exception {
        // Builds the page from the given intent; the URL its WebView last loaded must lie under
        // BASE_URL.
        DormerioShopActivity page = Robolectric.buildActivity(DormerioShopActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.shopWv)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ConstantUtil.INSTANCE.getBASE_URL()));
        String title = ((TextView) page.findViewById(R.id.toolbar_title_tv)).getText().toString();
        // Fetches that URL over HTTP and requires a 200 response whose <title> equals the toolbar
        // title and which contains a paragraph; the URL or HTML is the failure message.
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, served.getResponseCode());
        String html = new String(served.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<title>" + title + "</title>") && html.contains("<p>"));
    }

    @Test
    public void logViewerShowsTheLogBuffer() {
        // The viewer is opened before the line is logged, so the list must take up lines that
        // arrive while it is open.
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        Z.Log("ShellScreensTest", "a line for the log viewer");
        RecyclerView rows = log.findViewById(R.id.rc_view);
        // the app's other threads (the earlier tests' link and server) may log after it: the line
        // shows at its place in the buffer, newest first
        ConnectedHeadset.waitFor(() -> {
            // Finds the logged line's index in the buffer; while it is missing, at equals the
            // size, no holder exists and the wait goes on.
            List<String> lines = com.dormerio.library.test.Log.log();
            int at = 0;
            while (at < lines.size() && !lines.get(at).endsWith("a line for the log viewer")) {
                at++;
            }
            // firstRow lays the list out first. The check passes once the adapter holds as many
            // rows as the buffer has lines and the row at that index shows the line.
            RecyclerView.ViewHolder row = firstRow(rows) == null ? null : rows.findViewHolderForAdapterPosition(at);
            return lines.size() == rows.getAdapter().getItemCount() && row != null
                    && ((TextView) row.itemView).getText().toString().endsWith("a line for the log viewer");
        });
        // The native page's fixed text sits in the first child of the first child of its content
        // view.
        NativePageActivity nativePage = Robolectric.buildActivity(NativePageActivity.class).setup().get();
        View content = nativePage.findViewById(android.R.id.content);
        assertEquals("我是原生页面", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(0)).getText());
    }
}
