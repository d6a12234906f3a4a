/*
 * Robolectric tests for the main screen and the screens hung off its menus: first-launch help, the
 * credit toast, the help page of every screen, about and feedback, share, rate, and manifest
 * resolution of every action the app starts. Each test starts from a fresh database folder.
 * Screens are built directly or through Screens, and menu clicks go through a RoboMenu so that the
 * next started intent can be checked.
 */
package com.zenronex.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Clears any database left by another test, so first-launch behaviour and data start over.
        Screens.freshDatabase();
    }

    private VocabActivity main() {
        // setup() runs the whole create-start-resume cycle, so anything onCreate starts, such as
        // the first-launch help, is already queued.
        return Robolectric.buildActivity(VocabActivity.class).setup().get();
    }

    /**
     * The extras come as key and value pairs: ("alpha", "A", "cat", "3") gives alpha=A and cat=3.
     * An odd count throws on the missing value.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The menu must be inflated into a RoboMenu before clickMenuItem can find the item; the intent
     * the click started is returned.
     */
    private static Intent menu(Activity activity, int item) {
        activity.onCreateOptionsMenu(new RoboMenu(activity));
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheMainScreenAndOpensHelpOnce() {
        VocabActivity first = main();
        assertNotNull(first.findViewById(R.id.btnStudy));
        assertNotNull(first.findViewById(R.id.btnTest1));
        assertNotNull(first.findViewById(R.id.btnTest2));
        assertNotNull(first.findViewById(R.id.trevor));
        // The first launch queues the help screen with the help key "help".
        HelpActivity help = Screens.next(first, HelpActivity.class);
        assertEquals("help", help.getIntent().getStringExtra("help"));

        main();
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void creditShowsALongToast() {
        main().findViewById(R.id.trevor).performClick();
        assertEquals("Alex", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void eachScreensHelpMenuOpensItsShippedPage() throws Exception {
        Activity[] screens = { main(), start(CatActivity.class), start(WordsActivity.class, "alpha", "A", "cat", "3"),
                start(DisplayActivity.class, "_id", "1"), start(RandomActivity.class, "alpha", "All", "cat", "3"),
                start(FillUpsActivity.class, "alpha", "All", "cat", "3"), start(ResultActivity.class) };
        String[] keys = { "vocab", "cat", "words", "display", "random", "fillups", "result" };
        for (int i = 0; i < screens.length; i++) {
            // Drains any intent started while the screen was set up, such as the main screen's
            // first-launch help, so menu() reads the intent from the help item itself.
            shadowOf(screens[i]).getNextStartedActivity();
            Intent intent = menu(screens[i], R.id.menu_help);
            assertEquals(keys[i], intent.getStringExtra("help"));
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
            WebView page = (WebView) help.findViewById(R.id.help_webview);
            assertEquals("file:///android_asset/help/" + keys[i] + ".html", shadowOf(page).getLastLoadedUrl());
            // open throws if the page is not shipped, which fails the test; the stream is closed
            // at once because only its existence matters.
            help.getAssets().open("help/" + keys[i] + ".html").close();
        }
        // The first launch's and the speech help pages ship too.
        RuntimeEnvironment.getApplication().getAssets().open("help/help.html").close();
        RuntimeEnvironment.getApplication().getAssets().open("help/audio-help.html").close();
    }

    @Test
    public void helpLinkLoadsInTheSameViewAndOkCloses() {
        HelpActivity help = start(HelpActivity.class, "help", "help");
        WebView page = (WebView) help.findViewById(R.id.help_webview);
        String link = "file:///android_asset/help/vocab.html";
        // The client is called directly, the way a tapped link would reach it, to show that it
        // loads the link into the same WebView.
        new HelpWebViewClient(help).shouldOverrideUrlLoading(page, link);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());

        help.findViewById(R.id.btnOk).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void aboutMeSendsFeedbackByEmail() {
        VocabActivity main = main();
        // Drains the first-launch help intent so that Screens.next picks up the about screen.
        shadowOf(main).getNextStartedActivity();
        main.onCreateOptionsMenu(new RoboMenu(main));
        shadowOf(main).clickMenuItem(R.id.menu_me);
        AboutMeActivity about = Screens.next(main, AboutMeActivity.class);
        about.findViewById(R.id.btnFeedback).performClick();
        Intent email = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("VOCAB PRO - Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareOffersAChooserForTheText() {
        Intent chooser = menu(main(), R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenronex.vocab"));
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebStorePage() {
        VocabActivity main = main();
        shadowOf(main).getNextStartedActivity();
        // The first rate click succeeds with the market URI because intents are not yet checked
        // for a handler.
        assertEquals("market://details?id=com.zenronex.vocab", menu(main, R.id.menu_rate).getDataString());

        // No app takes market: here, so startActivity throws and the http page opens instead.
        String web = "http://play.google.com/store/apps/details?id=com.zenronex.vocab";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the http page gets a handler, so once checkActivities is on, the market intent
        // fails to resolve and the code falls back to the web page.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(main.getApplication()).checkActivities(true);
        assertEquals(web, menu(main, R.id.menu_rate).getDataString());
    }

    @Test
    public void everyActionTheCodeStartsResolvesToItsActivity() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : new String[] { "HelpActivity", "AboutMeActivity", "AlphaActivity", "CatActivity",
                "WordsActivity", "DisplayActivity", "RandomActivity", "FillUpsActivity", "ResultActivity",
                "SearchActivity" }) {
            // MATCH_DEFAULT_ONLY resolves only filters that carry the default category, so each
            // action must be declared that way for the app's implicit starts to work.
            ResolveInfo info = pm.resolveActivity(new Intent("com.zenronex.vocab." + name),
                    PackageManager.MATCH_DEFAULT_ONLY);
            assertEquals("com.zenronex.vocab." + name, info.activityInfo.name);
        }
    }
}
