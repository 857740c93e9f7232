/*
 * Binds a list of ItemHome videos to row_item_home rows showing title, category, duration, a
 * small-placeholder thumbnail and a favourite icon. Tapping a row shows an interstitial ad through
 * PopUpAds, then copies this whole list into the shared Constant.arrayList. It then opens
 * ActivityDetails at the tapped index, which is how the details pager gets its pages. The
 * favourite icon reflects DatabaseHelper when the row is bound, and each tap on it re-reads the
 * database, then either deletes the entry or inserts all nine fields into the favourite table.
 */
package com.example.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.movply.ActivityDetails;
import com.app.movply.R;
import com.example.db.DatabaseHelper;
import com.example.item.ItemHome;
import com.example.util.Constant;
import com.example.util.PopUpAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ItemRowHolder> {

    DatabaseHelper databaseHelper;
    private ArrayList<ItemHome> dataList;
    private Context mContext;

    /**
     * Keeps the caller's list by reference, so later changes to that list show up on the next
     * bind, and opens one DatabaseHelper for this adapter.
     */
    public HomeAdapter(Context context, ArrayList<ItemHome> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        databaseHelper = new DatabaseHelper(mContext);
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_item_home, viewGroup, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, final int position) {

        // position is captured as final, so the row's click listener passes the index the row had
        // when it was bound.
        final ItemHome singleItem = dataList.get(position);

        holder.text.setText(singleItem.getVideoTitle());
        holder.txtcatname.setText(singleItem.getVideoCategory());
        holder.txttime.setText(singleItem.getVideoTime());

        if (singleItem.getVideoType().equals("local")) {
            Picasso.with(mContext).load(singleItem.getVideoImage())
                    .placeholder(R.drawable.placeholder_small).into(holder.image);
        } else if (singleItem.getVideoType().equals("server_url")) {
            Picasso.with(mContext).load(singleItem.getVideoImage())
                    .placeholder(R.drawable.placeholder_small).into(holder.image);
        } else if (singleItem.getVideoType().equals("vimeo")) {
            Picasso.with(mContext).load(singleItem.getVideoImage())
                    .placeholder(R.drawable.placeholder_small).into(holder.image);
        }

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpAds.ShowInterstitialAds(mContext);
                // Clearing before addAll makes Constant.arrayList an exact copy of this list, so
                // POSITION_ID points at the same video. Tapping the third of 10 rows opens a
                // 10-page pager on index 2.
                Constant.arrayList.clear();
                Constant.arrayList.addAll(dataList);
                Intent intent = new Intent(mContext, ActivityDetails.class);
                intent.putExtra("POSITION_ID", position);
                mContext.startActivity(intent);
            }
        });

        // Sets the icon from the database on every bind, so recycled holders show the state of
        // their new item.
        final boolean favnew = databaseHelper.getFavouriteById(singleItem.getVideoId());
        if (favnew) {
            holder.img_fav.setImageResource(R.drawable.fav_hover);
        } else {
            holder.img_fav.setImageResource(R.drawable.fav);
        }

        holder.img_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state again at click time instead of using favnew, which may be out of
                // date after a toggle on another screen.
                final boolean fav = databaseHelper.getFavouriteById(singleItem.getVideoId());
                ContentValues favo = new ContentValues();
                if (fav) {
                    databaseHelper.removeFavouriteById(singleItem.getVideoId());
                    holder.img_fav.setImageResource(R.drawable.fav);
                    Toast.makeText(mContext, mContext.getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();

                } else {
                    // Uses the same column names that ActivityDetails writes, keeping favourite
                    // rows the same wherever they are added.
                    favo.put("id", singleItem.getVideoId());
                    favo.put("title", singleItem.getVideoTitle());
                    favo.put("image", singleItem.getVideoImage());
                    favo.put("type", singleItem.getVideoType());
                    favo.put("time", singleItem.getVideoTime());
                    favo.put("catname", singleItem.getVideoCategory());
                    favo.put("playid", singleItem.getVideoPlayId());
                    favo.put("url", singleItem.getVideoLink());
                    favo.put("desc", singleItem.getVideoDesc());
                    databaseHelper.addFavourite("favourite", favo, null);
                    holder.img_fav.setImageResource(R.drawable.fav_hover);
                    Toast.makeText(mContext, mContext.getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        public TextView text, txtcatname, txttime;
        public ImageView image, img_fav;
        public LinearLayout lyt_parent;

        /**
         * Looks up each child view once per holder, so binding does no findViewById calls.
         */
        public ItemRowHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            text = (TextView) itemView.findViewById(R.id.text);
            lyt_parent = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            txtcatname = (TextView) itemView.findViewById(R.id.textcat);
            txttime = (TextView) itemView.findViewById(R.id.textime);
            img_fav = (ImageView) itemView.findViewById(R.id.image_listfav);
        }
    }
}
