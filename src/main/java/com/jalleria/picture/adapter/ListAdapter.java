/*
 * Feeds a grid of Bp media items, one tile each, with a play badge on videos and a selection badge
 * on checked items. getView reuses recycled tiles through a ViewHolder stored in the view tag, and
 * update swaps in a new list and redraws.
 */
package com.jalleria.picture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalleria.picture.R;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ListAdapter extends BaseAdapter {
    private Context context;
    private List<Bp> bps;

    public ListAdapter(Context context, List<Bp> bps) {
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
        // The id is the position itself, so it changes when update reorders or shortens the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_list_gridview, viewGroup, false);
            vh.iv = view.findViewById(R.id.iv_list_gv);
            vh.ivVideo = view.findViewById(R.id.iv_list_play);
            vh.ivSelect = view.findViewById(R.id.iv_list_gv_select);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        Bp bp = bps.get(i);
        // Each branch sets the play badge both ways because a recycled tile still shows the
        // previous item's state.
        if (bp.isVideo()) {
            vh.ivVideo.setVisibility(View.VISIBLE);
            vh.iv.setImageBitmap(Utils.getBitmap(context, bp));
        } else {
            vh.ivVideo.setVisibility(View.GONE);
            // Locked images are read from getNewPath, others from getPath; Picasso scales the file
            // to fill the tile and crops the overflow.
            if (bp.isLock()) {
                Picasso.with(context).load(new File(bp.getNewPath())).fit().centerCrop().into(vh.iv);
            } else {
                Picasso.with(context).load(new File(bp.getPath())).fit().centerCrop().into(vh.iv);
            }
        }
        if (bp.isCheck()) {
            vh.ivSelect.setVisibility(View.VISIBLE);
        } else {
            vh.ivSelect.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Replaces the whole list reference and asks the grid to rebind every visible tile.
     */
    public void update(List<Bp> bps) {
        this.bps = bps;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView iv, ivVideo, ivSelect;
    }
}
