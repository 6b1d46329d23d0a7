/*
 * Fills a list of menu rows, each showing the icon and label of the MoreBean at that position.
 * getView inflates a row only when no recycled view is offered, caching its two views in a
 * ViewHolder on the tag, then rebinds both for the current item.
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
import com.jalleria.picture.bean.MoreBean;

import java.util.List;

public class MoreAdapter extends BaseAdapter {
    private Context context;
    private List<MoreBean> moreBeans;

    public MoreAdapter(Context context, List<MoreBean> moreBeans) {
        this.context = context;
        this.moreBeans = moreBeans;
    }

    @Override
    public int getCount() {
        return moreBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return moreBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            // Inflating against the parent without attaching lets the row take the list's layout
            // params.
            view = LayoutInflater.from(context).inflate(R.layout.layout_more_listview, viewGroup, false);
            vh = new ViewHolder();
            vh.iv = view.findViewById(R.id.iv_more_lv);
            vh.tv = view.findViewById(R.id.tv_more_lv);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        MoreBean moreBean = moreBeans.get(i);
        // getRes is read as a drawable resource id, not as a bitmap or a path.
        vh.iv.setImageResource(moreBean.getRes());
        vh.tv.setText(moreBean.getName());
        return view;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv;
    }
}
