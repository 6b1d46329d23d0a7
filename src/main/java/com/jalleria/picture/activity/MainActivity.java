/*
 * Shows the device's pictures as a grid of albums and switches it among the three modes held in
 * `type`. Every refresh goes through update(): the mode's init method fills `bps` and sets the
 * header, then `bps` is grouped into `map` and a new adapter is built from the first picture of
 * each group. onResume refreshes only once storage and camera permissions are granted; otherwise
 * it requests them and refreshes in onRequestPermissionsResult. Tapping a cell opens ListActivity,
 * or EditActivity in edit mode, with that album's folder path and the current mode.
 */
package com.jalleria.picture.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleria.picture.R;
import com.jalleria.picture.adapter.MainAdapter;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.constants.Constants;
import com.jalleria.picture.dialog.DialogExit;
import com.jalleria.picture.dialog.DialogFirst;
import com.jalleria.picture.dialog.DialogInput;
import com.jalleria.picture.utils.SPUtil;
import com.jalleria.picture.utils.ToastUtils;
import com.jalleria.picture.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * @Descripton 加载所有相册信息
 */

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.tv_main)
    TextView tvTitle;
    @BindView(R.id.iv_main_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_main_video)
    ImageView ivVideo;
    //更多界面
    @BindView(R.id.iv_main_more)
    ImageView ivMore;
    @BindView(R.id.gv_mian)
    GridView gv;
    @BindView(R.id.ll_main_title)
    LinearLayout llTitle;
    @BindView(R.id.btn_main_edit)
    Button btnEdit;

    /**
     * Rebuilt on every update(), and null until the first one runs.
     */
    MainAdapter adapter;
    /**
     * Pictures for the current mode; initAlbum and initEncode replace it, but initEdit keeps
     * whatever list was last loaded.
     */
    List<Bp> bps;
    /**
     * `bps` grouped by Utils.groupList; the first-of-each-group list built from it is what the
     * grid shows, so grid positions index into that list.
     */
    Map<String, List<Bp>> map;
    /**
     * Reread on every onResume, so a lock change made in SetActivity applies on return.
     */
    boolean isLock;
    DialogInput dialogInput;
    DialogExit dialogExit;
    boolean isFirst;
    /**
     * Starts at the int default 0, so the first update() loads album mode.
     */
    int type;//0为相册模式 1为加密模式 2为编辑模式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks must pass: read storage, then write storage and camera together.
        isLock = SPUtil.getBoolean(this, Constants.ISLOCK);
        //先判断是否为Android6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否获得权限
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                //刷新界面
                update();
            } else {//不是
                //申请媒体访问 相机 媒体写入权限
                requestPermission(1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        } else {
            //刷新界面
            update();
        }
    }

    private void init() {
        // Defaults to true, so the welcome dialog shows on first launch only. The flag is written
        // false right after showing, even if the dialog is dismissed unseen.
        isFirst = SPUtil.getBoolean(this, Constants.ISFIRST, true);
        if (isFirst) {
            DialogFirst dialogFirst = new DialogFirst();
            dialogFirst.show(getSupportFragmentManager(), "");
            SPUtil.putBoolean(this, Constants.ISFIRST, false);
        }
        //无内容占位界面
        View emptyView = findViewById(R.id.layout_empty);
        // The placeholder layout shows whenever the adapter has no items.
        gv.setEmptyView(emptyView);
        gv.setAdapter(adapter);
        //更多界面
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MoreActivity.class));
            }
        });
        //点击item进入相册列表或编辑界面
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent;
                if (type == 2) {//编辑模式
                    intent = new Intent(MainActivity.this, EditActivity.class);
                } else {
                    intent = new Intent(MainActivity.this, ListActivity.class);
                }
                // `position` indexes the same first-per-group list that update() gave the adapter,
                // so `map` must come from the latest update(). The folder is the path cut before
                // its last '/': "/sdcard/DCIM/a.jpg" becomes "/sdcard/DCIM".
                Bp bp = Utils.getTheFirstFromMap(map).get(position);//获取第一张图 用于加载key
                intent.putExtra("key", bp.getPath().substring(0, bp.getPath().lastIndexOf("/")));
                intent.putExtra("type", type);//传递类型
                startActivity(intent);
            }
        });
        //长按切换相册和加密图片
        llTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // From album mode a long press goes to private mode, unless the lock is on, in
                // which case DialogInput is shown instead. From private or edit mode it always
                // returns to album mode.
                if (type == 0) {//当前是相册模式并切换为加密模式
                    if (isLock) {//密码锁
                        dialogInput = new DialogInput();
                        dialogInput.show(getSupportFragmentManager(), "");
                    } else {
                        type = 1;
                        update();
                    }
                } else {//加密
                    type = 0;
                    update();
                }
                return true;
            }
        });
        //照相功能
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivity(intent);
            }
        });
        //录像功能
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivity(intent);
            }
        });
        //编辑相册和返回按钮
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between album (0) and edit (2). initEncode hides this button, so in
                // practice edit mode is entered only from album mode.
                if (type == 0) {
                    type = 2;
                } else {
                    type = 0;
                }
                update();
            }
        });
    }

    /**
     * Switches straight to private mode with no lock check, leaving any password check to whoever
     * calls it.
     */
    public void join() {
        type = 1;
        update();
    }

    /**
     * Any value other than 0 or 1 is treated as edit mode. initEdit loads nothing, so edit mode
     * regroups the list from the previous mode.
     */
    private void update() {
        if (type == 0) {
            initAlbum();
        } else if (type == 1) {
            initEncode();
        } else {
            initEdit();
        }
        // Regrouping runs even in edit mode, so `map` and the adapter always match the current
        // `bps`.
        map = Utils.groupList(bps);
        adapter = new MainAdapter(this, Utils.getTheFirstFromMap(map));
        gv.setAdapter(adapter);
    }

    private void initEdit() {
        btnEdit.setText("返回");
        tvTitle.setText("编辑模式");
    }

    /**
     * Sets `type` itself so the header and button always match the list that was loaded.
     */
    private void initAlbum() {
        //清空数据防止重复
        if (bps != null) {
            bps.clear();
        }
        if (map != null) {
            map.clear();
        }
        type = 0;
        bps = Utils.getAllImage(this);
        tvTitle.setText(getResources().getString(R.string.app_album));
        btnEdit.setVisibility(View.VISIBLE);
        btnEdit.setText("编辑");
    }

    /**
     * 显示隐私照片
     */
    private void initEncode() {
        //清空数据防止重复
        if (bps != null) {
            bps.clear();
        }
        if (map != null) {
            map.clear();
        }
        type = 1;
        bps = Utils.read();
        tvTitle.setText(getResources().getString(R.string.app_name));
        // Hidden so the edit toggle cannot be reached from private mode.
        btnEdit.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens DialogExit instead of finishing; returning true stops the
        // default handling. Every other key falls through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            dialogExit = new DialogExit();
            dialogExit.show(getSupportFragmentManager(), "");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 判断当前是否获得全部权限
     */
    public boolean hasPermission(String... permissions) {
        // Returns false at the first permission not granted. With no arguments it returns true.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 当权限还没有获得的时候进行请求
     */
    public void requestPermission(int code, String... permissions) {
        // The result arrives in onRequestPermissionsResult with the same code; onResume uses 1.
        ActivityCompat.requestPermissions(this, permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is read, which is read storage by the order onResume
                // requests them. An empty array, as when the request is interrupted, goes to the
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    update();
                } else {
                    ToastUtils.makeText(this, "抱歉，必需权限未开启！！！");
                }
                break;
            default:
                break;
        }
    }
}
