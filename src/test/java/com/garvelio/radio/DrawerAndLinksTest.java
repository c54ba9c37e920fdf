/*
 * Robolectric tests of the home screen's drawer, back handling, share, about dialog, social links,
 * in-app web view, exit dialog and reminder notification. Most tests launch the home screen
 * through AndroidHost and act on its views. They then take the next started activity from the
 * shadow to check the intent that was sent. Static helpers click drawer items, advance the
 * drawer's slide, fake installed packages and resolvable links, and check web view launches.
 */
package com.garvelio.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garvelio.radio.activities.HomeActivity;
import com.garvelio.radio.activities.SplashScreenActivity;
import com.garvelio.radio.activities.VisitWebsiteActivity;
import com.garvelio.radio.receivers.ReminderReceiver;
import com.google.android.material.tabs.TabLayout;
import com.gospelidea.tiempodepaz.R;

import host.AndroidHost;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The drawer, links, in-app web view, share, about, exit and reminder. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndLinksTest {

    /**
     * Clicks the row at the position, then runs the main looper so that work posted by the click,
     * such as closing the drawer, is done before the test checks.
     */
    private static void clickDrawerItem(HomeActivity home, int position) {
        ListView list = home.findViewById(R.id.fragment_navigation_drawer);
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the drawer's slide to its end, as the frames drawn on a device do. */
    private static void settle(DrawerLayout drawer) {
        // Forty steps of 20 ms give 800 ms of clock time, and computeScroll moves the drawer after
        // each step.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /**
     * Makes the package manager report the package as installed, so code that looks the package up
     * finds it.
     */
    private static void install(HomeActivity home, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(home.getPackageManager()).installPackage(info);
    }

    /**
     * Registers a fake activity that resolves a view intent for the URI, so that starting that
     * intent does not fail while activity checking is on.
     */
    private static void canOpen(HomeActivity home, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * Removes and returns the next started activity, so each call sees a later launch; it returns
     * null when nothing was started.
     */
    private static Intent next(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Expects the in-app web view screen, with the address in the "url" extra.
     */
    private static void assertOpensWebView(HomeActivity home, String url) {
        Intent intent = next(home);
        assertEquals(VisitWebsiteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void theDrawerOpensFromTheToolbarAndItsItemsSelectTheTabAndRateTheApp() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer is locked closed, so only the toolbar icon can open it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        Toolbar toolbar = home.findViewById(R.id.toolbar_home_main_custom);
        // The navigation icon is the toolbar's ImageButton child; clicking each one found reaches
        // it without a view id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Item 0 selects the first tab and closes the drawer.
        clickDrawerItem(home, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals(0, ((TabLayout) home.findViewById(R.id.homeActivityTab)).getSelectedTabPosition());

        // From here, starting an intent that no activity can handle throws, so each store link
        // must first be made resolvable.
        shadowOf(host.app).checkActivities(true);
        canOpen(home, "market://details?id=com.gospelidea.tiempodepaz");
        // Item 1 opens the store app link while something can handle it.
        clickDrawerItem(home, 1);
        assertEquals("market://details?id=com.gospelidea.tiempodepaz", next(home).getDataString());

        // With the store app link no longer resolvable, item 1 falls back to the store's web page.
        shadowOf(home.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gospelidea.tiempodepaz")), "viewer");
        canOpen(home, "https://play.google.com/store/apps/details?id=com.gospelidea.tiempodepaz");
        clickDrawerItem(home, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.gospelidea.tiempodepaz", next(home).getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerElseGoesToTheLauncher() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);

        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer and starts nothing.
        assertNull(next(home));

        // With the drawer closed, back sends the home intent to show the launcher instead of
        // finishing the activity.
        home.onBackPressed();
        Intent launcher = next(home);
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void shareSendsTheIconThroughTheFileProvider() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        home.findViewById(R.id.btnCom).performClick();
        // The icon is first written to the app's files directory. It is then shared as a content
        // URI through the file provider, with read permission granted to the receiver.
        assertTrue(new File(home.getFilesDir(), "icono.png").length() > 0);
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Te invito a escuchar Radio "));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.gospelidea.tiempodepaz.fileprovider", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aboutAndWebsiteOpenTheSiteInTheWebView() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        home.findViewById(R.id.btnDia).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView link = dialog.findViewById(R.id.aboutLinkTextView);
        // The link text begins with the site address, followed by a newline and a contact line.
        assertTrue(link.getText().toString().startsWith("https://radio.example\nContacto"));
        link.performClick();
        assertOpensWebView(home, "https://radio.example");
        // The dialog's button dismisses it.
        dialog.findViewById(R.id.dialogButton).performClick();
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.btnWeb).performClick();
        assertOpensWebView(home, "https://radio.example");
    }

    @Test
    public void facebookAndWhatsAppUseTheirAppsWhenInstalled() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        // With neither app installed, Facebook opens in the in-app web view and WhatsApp through a
        // plain web link.
        home.findViewById(R.id.btnFacebook).performClick();
        assertOpensWebView(home, "https://www.facebook.com/123456789012345");
        home.findViewById(R.id.btnWhats).performClick();
        assertEquals("http://wa.me/15550100000", next(home).getDataString());

        // Once both packages are installed, each button targets its app by package with an
        // app-specific link.
        install(home, "com.facebook.katana");
        install(home, "com.whatsapp");
        home.findViewById(R.id.btnFacebook).performClick();
        Intent facebook = next(home);
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals("fb://profile/123456789012345", facebook.getDataString());
        home.findViewById(R.id.btnWhats).performClick();
        Intent whatsApp = next(home);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getDataString().startsWith("https://api.whatsapp.com/send?phone=+15550100000"));
    }

    @Test
    public void theWebViewLoadsTheGivenUrlAndKeepsLinksInside() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("url", "https://radio.example");
        // setup takes the activity through create, start and resume, with the url extra in its
        // intent.
        ActivityController<VisitWebsiteActivity> controller = Robolectric.buildActivity(VisitWebsiteActivity.class, intent).setup();
        VisitWebsiteActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webView_visit_website);
        View progress = activity.findViewById(R.id.progressBar);
        assertEquals("https://radio.example", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The top margin expected while a page loads: -13 dp converted to pixels for the
        // activity's display.
        int loadingMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -13, activity.getResources().getDisplayMetrics());

        // Starting a page shows the progress bar and pulls the web view up by that margin;
        // finishing the page hides the bar and resets the margin to 0.
        client.onPageStarted(webView, "https://radio.example", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(loadingMargin, ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin);
        client.onPageFinished(webView, "https://radio.example");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin);

        client.onPageStarted(webView, "https://radio.example/missing", null);
        // An error after a page start also hides the progress bar and resets the margin, here for
        // a request that is not for the main frame.
        client.onReceivedError(webView, request(), error());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin);

        // Links stay inside: the client returns true and loads the address in the same web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://radio.example/programas"));
        assertEquals("https://radio.example/programas", shadowOf(webView).getLastLoadedUrl());

        // Back walks the web view's history while it can go back, without finishing the activity.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        // With no history left, back loads a blank page and finishes the activity.
        activity.onBackPressed();
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
    }

    /**
     * Only the URL and the main-frame flag matter to the test; the other methods return fixed
     * values the interface requires.
     */
    private static WebResourceRequest request() {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://radio.example/missing"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Reports a host lookup failure as the load error.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "not found"; }
        };
    }

    @Test
    public void exitAsksAndYesClosesTheHomeScreen() {
        AndroidHost host = new AndroidHost();
        // Before any audio has started, yes closes it too.
        new HomeActivity().startWithStream(host.app, "");
        // Builds the home screen from the intent that startWithStream started with an empty
        // stream.
        HomeActivity silent = Robolectric.buildActivity(HomeActivity.class, shadowOf(host.app).getNextStartedActivity()).setup().get();
        silent.findViewById(R.id.exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(silent.isFinishing());

        HomeActivity home = host.launchHome();

        home.findViewById(R.id.exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¿Desea salir de la radio?", shadowOf(confirm).getMessage().toString());
        // No leaves the home screen open.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());

        home.findViewById(R.id.exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aReminderPostsItsNotificationOpeningTheSplash() {
        AndroidHost host = new AndroidHost();
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sent without a show name, the reminder's text is empty.
        host.app.sendBroadcast(new Intent(host.app, ReminderReceiver.class));
        ShadowLooper.idleMainLooper();
        assertEquals("", shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        host.app.sendBroadcast(new Intent(host.app, ReminderReceiver.class).putExtra("showName", "Noticias"));
        ShadowLooper.idleMainLooper();

        // The second reminder replaces the first under the same id 1. Tapping it opens the splash
        // screen through an immutable pending intent.
        Notification reminder = shadowOf(manager).getNotification(1);
        assertEquals("It's time to start Noticias.", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(reminder.contentIntent).isImmutable());
    }
}
