/*
 * Shows a swipeable detail page for each video in the shared Constant.arrayList. A list adapter
 * fills that list just before starting this screen and passes the tapped index in the POSITION_ID
 * extra. onCreate sets up the toolbar, a banner ad, the RecyclerView and the ViewPager.
 * ImagePagerAdapter then builds one page per list entry, with a thumbnail, title, duration, an
 * HTML description in a WebView, a play button and a favourite toggle stored through
 * DatabaseHelper. When the network is available, each new page also starts getSingleVideo, which
 * downloads JSON for that video, appends the parsed items to mListItem and shows them through
 * LatestAdapter; the toolbar menu steps the pager and shares a text message.
 */
package com.app.movply;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adapter.LatestAdapter;
import com.example.db.DatabaseHelper;
import com.example.item.ItemHome;
import com.example.localplayer.OpenYouTubePlayerActivity;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.example.vimeoplayer.Vimeo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDetails extends AppCompatActivity {

    /**
     * Lists the videos fetched by getSingleVideo; its adapter is set only after a response
     * arrives.
     */
    public RecyclerView recyclerView;
    LatestAdapter adapter;
    /**
     * Shared by every getSingleVideo run. Each run appends to it, and displayData wraps it in a
     * new LatestAdapter.
     */
    ArrayList<ItemHome> mListItem;
    ViewPager viewPager;
    DatabaseHelper databaseHelper;
    /**
     * position starts as the tapped index and is later reused by the back and forward menu items.
     * lastPosition is the index of the final entry in Constant.arrayList, which is -1 when the
     * list is empty.
     */
    int position, lastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is called right after setSupportActionBar, so it returns the toolbar
        // set just above; the home arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.app_name));

        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mListItem = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        databaseHelper = new DatabaseHelper(getApplicationContext());

        Intent i = getIntent();
        // Defaults to 0 when the extra is missing, so the pager then opens on the first video.
        position = i.getIntExtra("POSITION_ID", 0);

        // Computed once at creation; for example, a list of 5 videos gives 4.
        lastPosition = Constant.arrayList.size() - 1;

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the pager has pages to jump to; it opens directly on the tapped
        // video instead of the first one.
        viewPager.setCurrentItem(position);
    }

    /**
     * Runs the download off the main thread and handles the parsing and display in onPostExecute,
     * which runs on the UI thread where views may be changed.
     */
    private class getSingleVideo extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // strings[0] is the full request URL built in instantiateItem; the returned text goes
            // unchanged to onPostExecute.
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);

            // A null or empty response skips both parsing and displayData, so the RecyclerView
            // keeps whatever adapter it had, or none.
            if (json != null) {
                if (json.length() != 0) {
                    try {
                        JSONObject mainJson = new JSONObject(json);
                        // Expects a top-level object holding an array under VIMEO_APP. Every
                        // element must carry all nine keys read below, because getString throws
                        // JSONException on a missing key.
                        JSONArray jsonArray = mainJson.getJSONArray("VIMEO_APP");
                        JSONObject objJson;

                        // If an element fails, the JSONException ends the loop, and the items
                        // added before it stay in mListItem.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            objJson = jsonArray.getJSONObject(i);
                            ItemHome objItem = new ItemHome();
                            objItem.setVideoId(objJson.getString("id"));
                            objItem.setVideoPlayId(objJson.getString("video_id"));
                            objItem.setVideoImage(objJson.getString("video_thumbnail_b"));
                            objItem.setVideoCategory(objJson.getString("category_name"));
                            objItem.setVideoLink(objJson.getString("video_url"));
                            objItem.setVideoTime(objJson.getString("video_duration"));
                            objItem.setVideoTitle(objJson.getString("video_title"));
                            objItem.setVideoType(objJson.getString("video_type"));
                            objItem.setVideoDesc(objJson.getString("video_description"));
                            mListItem.add(objItem);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sits outside the try, so the list is still shown after a parse error,
                    // holding whatever was parsed.
                    displayData();
                }
            }
        }
    }

    /**
     * Replaces any previous adapter with a fresh LatestAdapter over the same mListItem. Tapping
     * one of its rows starts another ActivityDetails over that list.
     */
    private void displayData() {
        adapter = new LatestAdapter(ActivityDetails.this, mListItem);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_detail, menu);
        // The inflated menu_detail supplies the back, forward and share items handled below.
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_back:
                // Reads the page on screen rather than the stored field, because the user may have
                // swiped since. On page 0 this gives -1, which is clamped back to 0.
                position = viewPager.getCurrentItem();
                position--;
                if (position < 0) {
                    position = 0;
                }
                viewPager.setCurrentItem(position);
                return true;

            case R.id.menu_forwad:
                // Starts from the visible page, so on page 2 of 5 this moves to page 3.
                position = viewPager.getCurrentItem();
                position++;
                if (position == lastPosition) {
                    position = lastPosition;
                }
                viewPager.setCurrentItem(position);
                return true;

            case R.id.menu_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the share_msg string, a newline, then the package name.
                // ACTION_SEND with text/plain lets the system offer any app that accepts text.
                String shareBody = getString(R.string.share_msg) + "\n" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds one page per entry in Constant.arrayList and reads that list directly on every call,
     * so page count and content follow its current state.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Matches the count that lastPosition was derived from in onCreate.
            return Constant.arrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a page belongs to a key
            // only when they are the same object.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with attachToRoot false because the view is added to the container by hand
            // at the end of this method.
            View imageLayout = inflater.inflate(R.layout.row_details_item, container, false);
            assert imageLayout != null;
            ImageView image_video = (ImageView) imageLayout.findViewById(R.id.image);
            TextView text_title = (TextView) imageLayout.findViewById(R.id.text);
            TextView text_time = (TextView) imageLayout.findViewById(R.id.textime);
            WebView web_desc = (WebView) imageLayout.findViewById(R.id.txt_desc);
            ImageView img_play = (ImageView) imageLayout.findViewById(R.id.imageView4);
            final FloatingActionButton float_fav = (FloatingActionButton) imageLayout.findViewById(R.id.floatingfav);

            // Only the local, server_url and vimeo types load a thumbnail; any other type sets no
            // image here.
            if (Constant.arrayList.get(position).getVideoType().equals("local")) {
                Picasso.with(ActivityDetails.this).load(Constant.arrayList.get(position).getVideoImage())
                        .placeholder(R.drawable.placeholder_big).into(image_video);
            } else if (Constant.arrayList.get(position).getVideoType().equals("server_url")) {
                Picasso.with(ActivityDetails.this).load(Constant.arrayList.get(position).getVideoImage())
                        .placeholder(R.drawable.placeholder_big).into(image_video);
            } else if (Constant.arrayList.get(position).getVideoType().equals("vimeo")) {
                Picasso.with(ActivityDetails.this).load(Constant.arrayList.get(position).getVideoImage())
                        .placeholder(R.drawable.placeholder_big).into(image_video);
            }

            text_title.setText(Constant.arrayList.get(position).getVideoTitle());
            text_time.setText(Constant.arrayList.get(position).getVideoTime());

            // A transparent background lets the page show through the description, and turning off
            // focus keeps the WebView from taking focus from the pager.
            web_desc.setBackgroundColor(Color.TRANSPARENT);
            web_desc.setFocusableInTouchMode(false);
            web_desc.setFocusable(false);
            WebSettings webSettings = web_desc.getSettings();
            webSettings.setDefaultTextEncodingName("UTF-8");

            String mime = "text/html";
            String encoding = "utf-8";
            String data = Constant.arrayList.get(position).getVideoDesc();
            // Wraps the stored description in a full HTML document. It declares a font loaded from
            // the app's assets, grey text and justified alignment. The description is inserted
            // as-is, so any markup in it is rendered.
            String text = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Lato-Regular.ttf\")}" +
                    "body{font-family: MyFont;color: #8b8a88;text-align:justify}</style></head>" +
                    "<body>"
                    + data +
                    "</body></html>";

            // Passes a null base URL and utf-8 encoding to match the declared charset.
            web_desc.loadDataWithBaseURL(null, text, mime, encoding, null);

            // The listener uses this method's final position parameter, not the activity's
            // position field, so each page plays its own video. Local and server_url both open
            // OpenYouTubePlayerActivity with a file URI built from the video link. Vimeo opens the
            // Vimeo activity with the play id under the id extra, and other types do nothing.
            img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Constant.arrayList.get(position).getVideoType().equals("local")) {
                        Intent lVideoIntent = new Intent(null, Uri.parse("file://" +
                                Constant.arrayList.get(position).getVideoLink()), ActivityDetails.this, OpenYouTubePlayerActivity.class);
                        startActivity(lVideoIntent);
                    } else if (Constant.arrayList.get(position).getVideoType().equals("server_url")) {
                        Intent lVideoIntent = new Intent(null, Uri.parse("file://" +
                                Constant.arrayList.get(position).getVideoLink()), ActivityDetails.this, OpenYouTubePlayerActivity.class);
                        startActivity(lVideoIntent);
                    } else if (Constant.arrayList.get(position).getVideoType().equals("vimeo")) {
                        Intent i = new Intent(ActivityDetails.this, Vimeo.class);
                        i.putExtra("id", Constant.arrayList.get(position).getVideoPlayId());
                        startActivity(i);
                    }
                }
            });

            // Sets the initial icon from the database when the page is built: fav_hover if the
            // video is stored, fav if not.
            final boolean favnew = databaseHelper.getFavouriteById(Constant.arrayList.get(position).getVideoId());
            if (favnew) {
                float_fav.setImageResource(R.drawable.fav_hover);
            } else {
                float_fav.setImageResource(R.drawable.fav);
            }

            float_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Queries the database again at click time, because the state may have changed
                    // since the page was built, for example through a list adapter.
                    final boolean fav = databaseHelper.getFavouriteById(Constant.arrayList.get(position).getVideoId());
                    ContentValues favo = new ContentValues();

                    if (fav) {
                        databaseHelper.removeFavouriteById(Constant.arrayList.get(position).getVideoId());
                        float_fav.setImageResource(R.drawable.fav);
                        Toast.makeText(ActivityDetails.this, getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
                    } else {
                        // Uses the same nine column names as the list adapters' favourite toggle,
                        // so rows added here or there look alike.
                        favo.put("id", Constant.arrayList.get(position).getVideoId());
                        favo.put("title", Constant.arrayList.get(position).getVideoTitle());
                        favo.put("image", Constant.arrayList.get(position).getVideoImage());
                        favo.put("type", Constant.arrayList.get(position).getVideoType());
                        favo.put("time", Constant.arrayList.get(position).getVideoTime());
                        favo.put("catname", Constant.arrayList.get(position).getVideoCategory());
                        favo.put("playid", Constant.arrayList.get(position).getVideoPlayId());
                        favo.put("url", Constant.arrayList.get(position).getVideoLink());
                        favo.put("desc", Constant.arrayList.get(position).getVideoDesc());
                        // Inserts into the favourite table, then switches the icon and shows a
                        // toast so the page matches the stored state.
                        databaseHelper.addFavourite("favourite", favo, null);
                        float_fav.setImageResource(R.drawable.fav_hover);
                        Toast.makeText(ActivityDetails.this, getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Runs each time a page is created, including neighbouring pages that the ViewPager
            // builds ahead of the visible one. The request URL is SINGLE_VIDEO_URL followed
            // directly by the video id.
            if (JsonUtils.isNetworkAvailable(ActivityDetails.this)) {
                new getSingleVideo().execute(Constant.SINGLE_VIDEO_URL + Constant.arrayList.get(position).getVideoId());
            }

            // Index 0 puts the page first among the container's children; the view is returned so
            // isViewFromObject and destroyItem can match it.
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view returned by instantiateItem, so removing it drops that page
            // from the container.
            container.removeView((View) object);
        }
    }
}
