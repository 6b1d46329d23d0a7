/*
 * Shows one group of files in a grid and lets the user select items and hide or unhide them. The
 * "type" extra decides the direction: 0 loads visible files from Utils.getAllImage and offers
 * hiding, and any other value loads hidden files from Utils.read and offers unlocking. A plain tap
 * opens DetailActivity on the item, and a long press enters selection mode. In selection mode taps
 * toggle items and the select-all control flips every item. The hide button opens a progress
 * dialog, and lockOrUnlock marks and unchecks the selected items, then hands them to Utils.lock or
 * Utils.unLock, whose callbacks report progress into that dialog.
 */
package com.jalleria.picture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleria.picture.R;
import com.jalleria.picture.adapter.ListAdapter;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.callback.FileCallback;
import com.jalleria.picture.dialog.DialogProgress;
import com.jalleria.picture.utils.ToastUtils;
import com.jalleria.picture.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表页面
 */

public class ListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_list_back)
    ImageView ivBack;
    @BindView(R.id.ll_list_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_list_hide)
    LinearLayout llHide;
    @BindView(R.id.iv_list_select)
    ImageView ivSelect;
    @BindView(R.id.tv_list_title)
    TextView tvTitle;
    @BindView(R.id.gv_list)
    GridView gv;

    @BindView(R.id.tv_list_hide)
    TextView tvHide;
    @BindView(R.id.iv_list_hide)
    ImageView ivHide;

    /**
     * isCheck is true while at least one item is selected, and it switches grid taps from opening
     * an item to toggling it. isAllCheck records whether every item is selected and goes with the
     * select-all icon.
     */
    boolean isCheck;
    boolean isAllCheck;
    List<Bp> bps;
    ListAdapter adapter;
    int type;
    private String key;
    DialogProgress dialogProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs straight after onCreate. The flag skips that first call, because init
        // has already loaded the list, and reloads the list on every later return, for example
        // after DetailActivity deletes a file.
        if(isOnCreate)
        initView();
    }

    /**
     * Stays false until the first init has finished loading.
     */
    boolean isOnCreate = false;

    private void init() {
        type = getIntent().getIntExtra("type", 0);
        key = getIntent().getStringExtra("key");
        initView();
        isOnCreate = true;
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In selection mode a tap toggles the item and re-derives both flags, so
                // unchecking the last selected item leaves selection mode.
                if (isCheck) {
                    if (bps.get(i).isCheck()) {
                        bps.get(i).setCheck(false);
                    } else {
                        bps.get(i).setCheck(true);
                    }
                    adapter.update(bps);
                    checkBps();
                } else {
                    Intent intent = new Intent(ListActivity.this, DetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position", i);
                    intent.putExtra("key", key);
                    startActivity(intent);
                }
            }
        });

        gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isCheck) {
                    // While selecting, a long press is left unhandled.
                    return false;
                } else {
                    // Outside selection mode, a long press enters it with the pressed item already
                    // checked.
                    isCheck = true;
                    bps.get(i).setCheck(true);
                    adapter.update(bps);
                    return true;
                }
            }
        });
    }

    public void initView() {
        if (type == 0) {
            // bps can come back null for this key; the check below closes the page in that case.
            bps = Utils.groupList(Utils.getAllImage(this)).get(key);
            tvHide.setText(R.string.app_list_hide);
            ivHide.setImageResource(R.mipmap.icon_conceal);
        } else {
            bps = Utils.groupList(Utils.read()).get(key);
            tvHide.setText(R.string.app_list_unlock);
            ivHide.setImageResource(R.mipmap.ic_unlock);
        }
        if (bps == null) {
            finish();
        } else {
            // The title is the last path segment of key plus the item count. For example, key
            // "/sdcard/DCIM/Camera" with 12 items shows "Camera(12)". If key has no "/",
            // lastIndexOf returns -1 and the whole key is used.
            tvTitle.setText(key.substring(key.lastIndexOf("/") + 1, key.length()) + "(" + bps.size() + ")");
            adapter = new ListAdapter(ListActivity.this, bps);
            gv.setAdapter(adapter);
            // The reloaded items are all unchecked, so selection mode ends with them.
            isCheck = false;
            isAllCheck = false;
            ivSelect.setImageResource(R.mipmap.unchecked);
        }
    }

    /**
     * 根据选中情况更新全选状态
     */
    private void checkBps() {
        // isCheck is recomputed from the items first, and the all-selected state is only evaluated
        // while something is selected.
        isCheck();
        if (isCheck) {
            for (Bp data : bps) {
                if (!data.isCheck()) {
                    isAllCheck = false;
                }
            }
            // isAllCheck ends true only when no item is unchecked. The first unchecked item found
            // sets the unchecked icon and returns early.
            if (!isAllCheck) {
                for (Bp data : bps) {
                    if (!data.isCheck()) {
                        isAllCheck = false;
                        ivSelect.setImageResource(R.mipmap.unchecked);
                        return;
                    }
                }
                isAllCheck = true;
                ivSelect.setImageResource(R.mipmap.icon_select);
            }
        } else {
            isAllCheck = false;
        }
    }

    /**
     * 是否进入选择模式
     */
    private void isCheck() {
        // Selection mode means "any item is checked"; an empty list yields false.
        for (Bp data : bps) {
            if (data.isCheck()) {
                isCheck = true;
                return;
            }
        }
        isCheck = false;
    }

    @OnClick({R.id.ll_list_select, R.id.ll_list_hide, R.id.iv_list_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_list_select://全选
                // Select-all works as a toggle. When every item is selected it clears them all and
                // leaves selection mode; otherwise it selects every item and enters selection
                // mode.
                if (isAllCheck) {//如果全选状态，反选按钮改为非选中状态
                    isAllCheck = false;
                    isCheck = false;
                    for (Bp data : bps) {
                        data.setCheck(false);
                    }
                    adapter.update(bps);
                    ivSelect.setImageResource(R.mipmap.unchecked);
                } else {//如果非全选状态，反选按钮改为选中状态
                    isAllCheck = true;
                    isCheck = true;
                    for (Bp data : bps) {
                        data.setCheck(true);
                    }
                    adapter.update(bps);
                    ivSelect.setImageResource(R.mipmap.icon_select);
                }
                break;
            case R.id.ll_list_hide:
                if (isCheck) {
                    // The dialog receives type and is kept in dialogProgress, which both callbacks
                    // in lockOrUnlock update.
                    dialogProgress = DialogProgress.getInstance(type);
                    dialogProgress.show(getSupportFragmentManager(), "");
                } else {
                    ToastUtils.makeText(this, "至少选中一项");
                }
                break;
            case R.id.iv_list_back:
                finish();
                break;
        }
    }

    /**
     * Relies on dialogProgress having been created by the hide button. Each checked item gets lock
     * set to true when hiding (type 0) or to false when unlocking, loses its check, and is
     * collected in list order.
     */
    public void lockOrUnlock(){
        List<Bp> selectBps = new ArrayList<>();
        for (int i = 0; i < bps.size(); i++) {
            Bp bp = bps.get(i);
            if (bp.isCheck()){
                if (type == 0){
                    bp.setLock(true);
                }else{
                    bp.setLock(false);
                }
                bp.setCheck(false);
                selectBps.add(bp);
            }
        }

        if (type == 0){
            Utils.lock(this, selectBps, new FileCallback() {
                @Override
                public void onSuccess(final int progress, final int total) {
                    // runOnUiThread runs the dialog update at once when already on the main
                    // thread, or posts it there from any other thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogProgress.showProgress(progress,total);
                        }
                    });
                }
            });
        }else{
            // Unlocking reports progress through the same path as hiding.
            Utils.unLock(this, selectBps, new FileCallback() {
                @Override
                public void onSuccess(final int progress, final int total) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogProgress.showProgress(progress,total);
                        }
                    });
                }
            });
        }
    }
}
