/*
 * Drives ActivityDetails under Robolectric against ApiServer with a fixed three-video list in
 * Constant.arrayList: a local file, a server URL and a Vimeo entry. open builds the activity for
 * an intent carrying POSITION_ID, then idles the main looper so queued task results arrive before
 * the assertions. The tests cover the pager's start position and page contents, the menu's
 * forward, back, share and home items, the favourite button, which player each video type starts,
 * and whether pages fetch their video online and offline.
 */
package com.app.movply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.db.DatabaseHelper;
import com.example.item.ItemHome;
import com.example.localplayer.OpenYouTubePlayerActivity;
import com.example.stub.ApiServer;
import com.example.util.Constant;
import com.example.vimeoplayer.Vimeo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {

    @Before
    public void setUp() throws Exception {
        // Besides starting the server, start points the JVM's HTTP proxy at it, so requests for
        // the app's own URLs in this test are answered locally.
        ApiServer.start();
        // Every AsyncTask's background work then runs at once in the calling thread. onPostExecute
        // still waits on the paused main looper until open idles it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Constant.arrayList is static and outlives each test, so it is cleared before the three
        // videos go in. Their indexes 0, 1 and 2 are what POSITION_ID selects.
        Constant.arrayList.clear();
        Constant.arrayList.add(video("1", "local", "/sdcard/Movies/harbour.mp4", ""));
        Constant.arrayList.add(video("2", "server_url", "http://videoapp.example/app/videos/city.mp4", ""));
        // The Vimeo entry has no url, only a play id, which the play test expects to arrive as the
        // extra id.
        Constant.arrayList.add(video("3", "vimeo", "", "76979871"));
    }

    /**
     * Every text field is derived from id so pages can be told apart: for id 2, the title is Title
     * 2, the time 02:00 and the description <p>About 2</p>.
     */
    static ItemHome video(String id, String type, String url, String playId) {
        ItemHome item = new ItemHome();
        item.setVideoId(id);
        item.setVideoTitle("Title " + id);
        item.setVideoCategory("Category");
        item.setVideoImage("http://videoapp.example/app/images/thumb.png");
        item.setVideoType(type);
        item.setVideoLink(url);
        item.setVideoTime("0" + id + ":00");
        item.setVideoPlayId(playId);
        item.setVideoDesc("<p>About " + id + "</p>");
        return item;
    }

    private ActivityDetails open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetails.class);
        intent.putExtra("POSITION_ID", position);
        // setup runs create, start, postCreate and resume and then makes the activity visible.
        ActivityDetails activity = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
        // Delivers any onPostExecute results that were queued while the activity started.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page that the pager built for the video with this title. */
    private View page(ActivityDetails activity, String title) {
        // Only the pages the ViewPager has built are its children, normally the current page and
        // one on each side. Opened at 1, all three are present; opened at 0, only Title 1 and
        // Title 2 are.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.text)).getText().toString().equals(title)) {
                return page;
            }
        }
        throw new AssertionError("no page for " + title);
    }

    private static View content(Activity activity) {
        // The content frame's first child is the view passed to setContentView, here the VideoView
        // or WebView that each player builds in code.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void opensAtThePositionAndShowsThatVideo() {
        ActivityDetails activity = open(1);
        // POSITION_ID 1 selects the second video, so its page is Title 2 with time 02:00.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        View page = page(activity, "Title 2");
        assertEquals("02:00", ((TextView) page.findViewById(R.id.textime)).getText().toString());
        // The description is HTML loaded into a WebView, so the check reads the data of its last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.txt_desc)).getLastLoadDataWithBaseURL().data.contains("<p>About 2</p>"));
    }

    @Test
    public void menuMovesInsideTheListSharesAndGoesBack() {
        ActivityDetails activity = open(1);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Two forwards from 1 end at 2, the last index, and three backs from 2 end at 0, so
        // neither item moves the pager past either end.
        shadowOf(activity).clickMenuItem(R.id.menu_forwad);
        shadowOf(activity).clickMenuItem(R.id.menu_forwad);
        assertEquals(2, pager.getCurrentItem());
        shadowOf(activity).clickMenuItem(R.id.menu_back);
        shadowOf(activity).clickMenuItem(R.id.menu_back);
        shadowOf(activity).clickMenuItem(R.id.menu_back);
        assertEquals(0, pager.getCurrentItem());

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The expected share text is the share_msg string, a newline and the package name.
        assertEquals(activity.getString(R.string.share_msg) + "\ncom.app.movply", share.getStringExtra(Intent.EXTRA_TEXT));

        // The home item is expected to finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatingButtonAddsThenRemovesTheFavourite() {
        ActivityDetails activity = open(0);
        View fav = page(activity, "Title 1").findViewById(R.id.floatingfav);
        // A second helper on the same context opens the same favourite.db, so it sees the rows the
        // button writes.
        DatabaseHelper db = new DatabaseHelper(activity);

        // The first click stores video 1 and toasts favourite_add. The second click finds it
        // stored, removes it and toasts favourite_remove.
        fav.performClick();
        assertTrue(db.getFavouriteById("1"));
        assertEquals(activity.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());
        fav.performClick();
        assertFalse(db.getFavouriteById("1"));
        assertEquals(activity.getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOpensTheLocalPlayerOrVimeo() {
        // Opened at 1, pages 0 to 2 are all built, so both Title 1 and Title 3 can be clicked from
        // this activity.
        ActivityDetails activity = open(1);
        page(activity, "Title 1").findViewById(R.id.imageView4).performClick();
        Intent local = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///sdcard/Movies/harbour.mp4", local.getDataString());
        OpenYouTubePlayerActivity player = Robolectric.buildActivity(OpenYouTubePlayerActivity.class, local).setup().get();
        assertEquals("/sdcard/Movies/harbour.mp4", shadowOf((VideoView) content(player)).getVideoPath());

        page(activity, "Title 3").findViewById(R.id.imageView4).performClick();
        Intent vimeo = shadowOf(activity).getNextStartedActivity();
        // A vimeo video passes its play id, not its url, as the extra id.
        assertEquals("76979871", vimeo.getStringExtra("id"));
        Vimeo vimeoActivity = Robolectric.buildActivity(Vimeo.class, vimeo).setup().get();
        assertEquals("https://player.vimeo.com/video/76979871", shadowOf((WebView) content(vimeoActivity)).getLastLoadedUrl());
    }

    @Test
    public void aBuiltPageFetchesItsVideoWhileOnline() {
        // Position 2 is the last index, so the pager has only page 1 beside it.
        ActivityDetails activity = open(2);
        // Pages 1 and 2 are built, and each fetches its own video from the stand-in.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void nothingIsFetchedOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetworkAvailable is false, so no page starts a fetch and the
        // RecyclerView never gets an adapter.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityDetails activity = open(2);
        assertNull(activity.recyclerView.getAdapter());
    }
}
