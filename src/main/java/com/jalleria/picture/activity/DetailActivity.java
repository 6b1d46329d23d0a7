/*
 * Displays a single picture or video from either the visible or the hidden set. A tap on the
 * picture toggles the title bar and bottom bar. The "type" extra picks the set: 0 reads
 * Utils.getAllImage and uses the original path, and any other value reads Utils.read and uses the
 * new path. The "key" and "position" extras then choose the entry within that set's grouping.
 * Bottom-bar buttons open a delete dialog, a details dialog or an external video player. delete()
 * removes the shown file through Utils and closes the page.
 */
package com.jalleria.picture.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleria.picture.R;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.dialog.DialogDelete;
import com.jalleria.picture.dialog.DialogDetail;
import com.jalleria.picture.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * 文件详情页面
 */

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_detail)
    ImageView iv;
    @BindView(R.id.ll_detail_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_detail_bottom)
    LinearLayout llBottom;

    @BindView(R.id.iv_detail_back)
    ImageView ivBack;
    @BindView(R.id.iv_detail_show)
    ImageView ivShow;
    @BindView(R.id.iv_detail_detele)
    ImageView ivDelete;
    @BindView(R.id.iv_detail_play)
    ImageView ivPlay;

    @BindView(R.id.tv_detail_title)
    TextView tvTitle;

    /**
     * Intent extras: type selects the set, key the group, and position the index inside that
     * group.
     */
    int position;
    int type;
    String key;
    Bp bp;
    /**
     * Whether the title and bottom bars are visible; updateView applies it to both bars.
     */
    boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        position = getIntent().getIntExtra("position",0);
        key = getIntent().getStringExtra("key");
        init();
    }

    private void init() {
        if (type == 0){//未被加密的文件
            bp = Utils.groupList(Utils.getAllImage(this)).get(key).get(position);
            // The lock flag follows the source set, and the image branch below uses it to load
            // from getNewPath for hidden entries and from getPath otherwise.
            bp.setLock(false);
        }else{
            bp = Utils.groupList(Utils.read()).get(key).get(position);
            bp.setLock(true);
        }
        if (bp.isVideo()){
            ivPlay.setVisibility(View.VISIBLE);
            // Videos show a still from Utils.getBitmap with the play icon over it, instead of
            // being loaded through Picasso.
            iv.setImageBitmap(Utils.getBitmap(DetailActivity.this,bp));
        }else{
            ivPlay.setVisibility(View.GONE);
            if (bp.isLock()){
                Picasso.with(DetailActivity.this).load(new File(bp.getNewPath())).into(iv);
            }else{
                Picasso.with(DetailActivity.this).load(new File(bp.getPath())).into(iv);
            }
        }
        tvTitle.setText(bp.getName());
        // The bars start visible every time the page is built.
        isShow = true;
        updateView();
    }

    @OnClick({R.id.iv_detail, R.id.iv_detail_back, R.id.iv_detail_detele, R.id.iv_detail_show,R.id.iv_detail_play})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_detail://点击图片切换标题栏和底栏的显示
                // Flipping the flag and reapplying it makes successive taps alternate between
                // hiding and showing both bars.
                if (isShow){
                    isShow = false;
                }else{
                    isShow = true;
                }
                updateView();
                break;
            case R.id.iv_detail_detele:
                DialogDelete dialogDelete = new DialogDelete();
                dialogDelete.show(getSupportFragmentManager(),"");
                break;
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.iv_detail_show:
                DialogDetail dialogDetail = DialogDetail.getInstance(bp);
                dialogDetail.show(getSupportFragmentManager(),"");
                break;
            case R.id.iv_detail_play:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String path;
                // Same rule as in init: type 0 plays the original file, and any other type plays
                // the file at the new path.
                if (type == 0){
                    path = bp.getPath();
                }else{
                    path = bp.getNewPath();
                }
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "video/*");
                startActivity(intent);
                break;
        }

    }

    private void updateView() {
        if (isShow){
            llTitle.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }else{
            llTitle.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 删除文件
     */
    public void delete(){
        // When this page was opened from ListActivity, finishing returns there, and its onResume
        // reloads the group without the deleted entry.
        Utils.delete(this,bp);
        finish();
    }
}
