/*
 * Binds one video into a LatestAdapter row and clicks its heart twice, checking the favourite
 * table, the heart drawable and the toast after each click. The adapter is called directly, with a
 * bare LinearLayout as parent and position 0, so no RecyclerView is involved.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.LinearLayout;

import com.app.movply.R;
import com.example.db.DatabaseHelper;
import com.example.item.ItemHome;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LatestAdapterTest {

    @Test
    public void heartAddsThenRemovesTheFavourite() {
        Context context = RuntimeEnvironment.getApplication();
        ItemHome item = new ItemHome();
        item.setVideoId("7");
        item.setVideoTitle("Harbour at dawn");
        item.setVideoType("local");
        item.setVideoImage("http://videoapp.example/app/images/thumb.png");
        ArrayList<ItemHome> list = new ArrayList<>();
        list.add(item);
        LatestAdapter adapter = new LatestAdapter(context, list);
        LatestAdapter.ItemRowHolder row = adapter.onCreateViewHolder(new LinearLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        // Opens the same favourite.db the adapter writes to, so the assertions read what each
        // click stored.
        DatabaseHelper db = new DatabaseHelper(context);

        // First click: id 7 is not stored, so it is added, the heart switches to fav_hover and
        // favourite_add is toasted.
        row.img_fav.performClick();
        assertTrue(db.getFavouriteById("7"));
        // getCreatedFromResId reports which drawable resource the heart's current drawable came
        // from.
        assertEquals(R.drawable.fav_hover, shadowOf(row.img_fav.getDrawable()).getCreatedFromResId());
        assertEquals(context.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());

        // Second click: the row now exists, so it is removed and the heart goes back to fav.
        row.img_fav.performClick();
        assertFalse(db.getFavouriteById("7"));
        assertEquals(R.drawable.fav, shadowOf(row.img_fav.getDrawable()).getCreatedFromResId());
        assertEquals(context.getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
    }
}
