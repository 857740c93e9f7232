/*
 * Builds a one-column list in code and fills it from the home feed. onCreate starts the getHome
 * task only when a network is connected. doInBackground downloads the feed body, and onPostExecute
 * turns each entry of the feed's latest array into an ItemHome, appends it to mListItem and hands
 * that list to a new HomeAdapter. With no network, or an empty or failed download, no adapter is
 * ever set and the list stays blank.
 */
package com.app.movply;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.adapter.HomeAdapter;
import com.example.item.ItemHome;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: lists the latest videos of the home feed. A tap on a row opens ActivityDetails.
 */
public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    HomeAdapter adapter;
    ArrayList<ItemHome> mListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RecyclerView is built in code and is the whole content view, so no layout resource
        // is involved.
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        // The list must exist before the task starts, because onPostExecute appends to it and then
        // passes the same list to the adapter.
        mListItem = new ArrayList<>();
        if (JsonUtils.isNetworkAvailable(MainActivity.this)) {
            new getHome().execute(Constant.HOME_URL);
        }
    }

    /**
     * Fetches the home feed off the UI thread and lists its latest videos on the UI thread.
     */
    private class getHome extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            // A null body is what JsonUtils.getJSONString returns for a failed request; returning
            // here leaves the RecyclerView without an adapter.
            if (json == null || json.length() == 0) {
                return;
            }
            try {
                // The body must be an object whose Constant.ARRAY_NAME member is an object holding
                // the Constant.HOME_LATEST_ARRAY array; each entry must carry every key read
                // below, since getString throws JSONException for a missing key and that ends the
                // loop.
                JSONArray jsonArray = new JSONObject(json).getJSONObject(Constant.ARRAY_NAME)
                        .getJSONArray(Constant.HOME_LATEST_ARRAY);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemHome objItem = new ItemHome();
                    objItem.setVideoId(objJson.getString(Constant.VIDEO_ID));
                    objItem.setVideoPlayId(objJson.getString(Constant.VIDEO_PLAYID));
                    objItem.setVideoImage(objJson.getString(Constant.VIDEO_IMAGE));
                    objItem.setVideoCategory(objJson.getString(Constant.VIDEO_CATNAME));
                    objItem.setVideoLink(objJson.getString(Constant.VIDEO_URL));
                    objItem.setVideoTime(objJson.getString(Constant.VIDEO_TIME));
                    objItem.setVideoTitle(objJson.getString(Constant.VIDEO_TITLE));
                    objItem.setVideoType(objJson.getString(Constant.VIDEO_TYPE));
                    objItem.setVideoDesc(objJson.getString(Constant.VIDEO_DESC));
                    mListItem.add(objItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This also runs after a JSONException, so a feed that breaks partway still lists the
            // entries parsed before the break.
            adapter = new HomeAdapter(MainActivity.this, mListItem);
            recyclerView.setAdapter(adapter);
        }
    }
}
