/*
 * Starts MainActivity with ApiServer serving the feed, then checks the rows built from it and that
 * a tap opens ActivityDetails. It also checks that JsonUtils.getJSONString returns a body for a
 * served URL and null where nothing answers.
 */
package com.app.movply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.stub.ApiServer;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: MainActivity against the API stand-in. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // The fetches run in the calling thread, and their results wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void listsTheFeedAndOpensATappedVideo() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the queued onPostExecute, which parses the feed and sets the adapter; until
        // then the list has no adapter.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.recyclerView;
        // Robolectric lays nothing out by itself. Measuring and laying out at 1080 by 1920 makes
        // RecyclerView create and bind its rows; without it, findViewHolderForAdapterPosition
        // finds no holder.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        // The served feed is expected to hold three entries, and row 1 is the second of them.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("City timelapse", ((TextView) row.itemView.findViewById(R.id.text)).getText().toString());
        assertEquals("Cities", ((TextView) row.itemView.findViewById(R.id.textcat)).getText().toString());
        assertEquals("04:40", ((TextView) row.itemView.findViewById(R.id.textime)).getText().toString());
        // Picasso fetches the stand-in's 64x36 thumbnail in place of the smaller placeholder.
        ImageView thumbnail = (ImageView) row.itemView.findViewById(R.id.image);
        // Picasso loads on its own threads and delivers on the main looper. The loop therefore
        // sleeps and idles up to 100 times, 50 ms each, about five seconds in all, until the
        // drawable is 64 pixels wide.
        for (int i = 0; i < 100 && thumbnail.getDrawable().getIntrinsicWidth() != 64; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(64, thumbnail.getDrawable().getIntrinsicWidth());

        // The click is expected to fill Constant.arrayList with the three items and start
        // ActivityDetails with the row's position, 1, as POSITION_ID.
        row.itemView.findViewById(R.id.rootLayout).performClick();
        assertEquals(3, Constant.arrayList.size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetails.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("POSITION_ID", -1));
    }

    @Test
    public void getJSONStringGivesTheBodyOrNull() {
        // Appending an id to Constant.SINGLE_VIDEO_URL asks for one video; the body for id 3 is
        // expected to contain its title.
        assertTrue(JsonUtils.getJSONString(Constant.SINGLE_VIDEO_URL + "3").contains("Mountain trail"));
        // Nothing listens on port 1 of this machine.
        assertNull(JsonUtils.getJSONString("http://127.0.0.1:1/api.php?home"));
    }
}
