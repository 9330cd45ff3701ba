/*
 * Tests the start activity's main screen. It covers the tab strip switching pages and menus, the
 * search box and the download button before any video is chosen. It also covers the back key over
 * web history and the quit and rate dialogs. Each test starts the app through TestApp and reads
 * the options menu the activity keeps in its main_menu field.
 */
package com.global.video.downloader.hd.downloaderglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Store address the rate dialog is expected to open for this package.
     */
    private static final String STORE = "market://details?id=com.global.video.downloader.hd.downloaderglobal";
    private SsStartActivityglobal activity;

    @Before
    public void setUp() {
        activity = TestApp.start();
    }

    @Test
    public void tabsSwapTheMenu() {
        ViewGroup strip = (ViewGroup) activity.findViewById(R.id.pagertabviewstrip);
        // Tapping tab 1 goes through the strip's click listener, which sets the pager's page;
        // idling lets the menu rebuild.
        strip.getChildAt(1).performClick();
        TestApp.idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        Menu menu = TestApp.menu(activity);
        // The downloads page has four items and the home page two. The later checks on the same
        // Menu object show the menu is refilled in place.
        assertEquals(4, menu.size());
        assertNotNull(menu.findItem(R.id.action_refresh));
        assertNotNull(menu.findItem(R.id.delete));
        assertNotNull(menu.findItem(R.id.markall));
        assertNotNull(menu.findItem(R.id.unmarkall));

        strip.getChildAt(0).performClick();
        TestApp.idle();
        assertEquals(2, menu.size());
        assertNotNull(menu.findItem(R.id.action_search));
        assertNotNull(menu.findItem(R.id.action_down));
    }

    @Test
    public void submittedQueryLoadsTheSearchAddress() {
        SearchView search = (SearchView) TestApp.menu(activity).findItem(R.id.action_search).getActionView();
        // Passing true submits the query, which reaches searchViaVimeo; the space is sent as %20.
        search.setQuery("funny cats", true);
        assertEquals("https://vimeo.com/search/page:1/sort:relevance?q=funny%20cats",
                shadowOf(SsStartActivityglobal.web_video).getLastLoadedUrl());
    }

    @Test
    public void downloadButtonAsksForAVideoFirst() {
        // No video page has been visited, so the button has no qualities and shows a toast.
        TestApp.menu(activity).performIdentifierAction(R.id.action_down, 0);
        assertEquals("Please choose Video first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWalksTheWebHistoryThenAsksToQuit() {
        ShadowWebView web = shadowOf(SsStartActivityglobal.web_video);
        // Two history entries mean the web view can go back, so the first back press steps back
        // instead of asking to quit.
        web.pushEntryToHistory("https://vimeo.com/");
        web.pushEntryToHistory("https://vimeo.com/76979871");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // After one step back no earlier entry is left, so the second press opens the quit dialog,
        // whose positive button finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApp.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitDialogMoreAppsOpensTheStorePage() {
        activity.showQuitDialog();
        // The quit dialog's negative button opens the publisher's store page rather than only
        // closing the dialog.
        TestApp.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", intent.getDataString());
    }

    @Test
    public void rateYesOpensTheStorePageAndFinishes() {
        activity.showRateDialog();
        // Yes opens this package's store page and also finishes the activity.
        TestApp.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateNoFinishes() {
        activity.showRateDialog();
        TestApp.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // No starts nothing, yet the activity still finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
