/*
 * Feeds the main grid of Bp items, one tile each, labelling every tile with the folder that holds
 * its file and marking videos with a play icon. getView reuses tiles through a ViewHolder kept in
 * the view tag. Videos get a bitmap built by Utils.getBitmap; images are loaded by Picasso from
 * getNewPath when locked, else from getPath.
 */
package com.jalleria.picture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleria.picture.R;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class MainAdapter extends BaseAdapter {
    private Context context;
    private List<Bp> bps;

    public MainAdapter(Context context, List<Bp> bps) {
        this.context = context;
        this.bps = bps;
    }

    @Override
    public int getCount() {
        return bps.size();
    }

    @Override
    public Object getItem(int i) {
        return bps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_main_gridview, null);
            vh.iv = view.findViewById(R.id.iv_main_gridview);
            vh.tv = view.findViewById(R.id.tv_main_gridview);
            vh.ivPlay = view.findViewById(R.id.iv_main_play);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Example: path /sdcard/DCIM/Camera/a.jpg with name a.jpg is cut at the slash before the
        // name, giving /sdcard/DCIM/Camera, and the setText line keeps Camera. The path must
        // contain the name, and indexOf uses its first occurrence.
        Bp bp = bps.get(i);
        // Show the name of the folder that contains the file
        String text = bp.getPath().substring(0, bp.getPath().indexOf(bp.getName()) - 1);
        vh.tv.setText(text.substring(text.lastIndexOf("/") + 1, text.length()));
        // Visibility is set in both branches because a recycled tile keeps the last item's icon.
        if (bp.isVideo()) {
            vh.ivPlay.setVisibility(View.VISIBLE);
            vh.iv.setImageBitmap(Utils.getBitmap(context, bp));
        } else {
            vh.ivPlay.setVisibility(View.GONE);
            if (bp.isLock()) {
                Picasso.with(context).load(new File(bp.getNewPath())).fit().centerCrop().into(vh.iv);
            } else {
                Picasso.with(context).load(new File(bp.getPath())).fit().centerCrop().into(vh.iv);
            }
        }
        return view;
    }

    class ViewHolder {
        ImageView iv, ivPlay;
        TextView tv;
    }
}
