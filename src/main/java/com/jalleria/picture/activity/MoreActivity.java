/*
 * Lists four entries (about, share, settings, help) with icons and routes each tap by position to
 * an activity or a plain-text share chooser. The back icon finishes the screen. The order in which
 * init adds the entries must match the case numbers in the click handler, since positions are
 * matched by number alone.
 */
package com.jalleria.picture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleria.picture.R;
import com.jalleria.picture.adapter.MoreAdapter;
import com.jalleria.picture.bean.MoreBean;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends AppCompatActivity {

    List<MoreBean> moreBeans;
    MoreAdapter adapter;
    @BindView(R.id.iv_more_back)
    ImageView ivBack;
    @BindView(R.id.lv_more)
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Insertion order sets each entry's list position: 0 about, 1 share, 2 settings, 3 help.
        moreBeans = new ArrayList<>();
        moreBeans.add(new MoreBean(getResources().getString(R.string.app_about), R.mipmap.icon_about_us));
        moreBeans.add(new MoreBean(getResources().getString(R.string.app_share), R.mipmap.icon_share));
        moreBeans.add(new MoreBean(getResources().getString(R.string.app_set), R.mipmap.icon_set));
        moreBeans.add(new MoreBean(getResources().getString(R.string.app_help), R.mipmap.icon_question));
        adapter = new MoreAdapter(this, moreBeans);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(MoreActivity.this, AboutActivity.class));
                        break;
                    case 1:
                        //分享
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "好应用，试试吧");
                        intent.putExtra(Intent.EXTRA_TEXT, "Hi,我正在使用《图片管理器》，是在太酷了，忍不住分享给你！");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent, getTitle()));
                        break;
                    case 2:
                        startActivity(new Intent(MoreActivity.this, SetActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MoreActivity.this, HelpActivity.class));
                        break;
                    // Positions past 3 do nothing.
                    default:
                        break;
                }
            }
        });
        // Closes this screen and returns to the previous one in the back stack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
