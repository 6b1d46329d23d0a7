/*
 * Lets the user turn the password lock on or off and shows the current state as one checked and
 * one unchecked icon. The state lives in the ISLOCK preference, which MainActivity rereads on
 * resume. Turning the lock on works directly once an MD5 value is stored; without one, DialogInput
 * is shown instead. Turning it off always opens DialogInput. The public update() clears and saves
 * the flag, then redraws.
 */
package com.jalleria.picture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleria.picture.R;
import com.jalleria.picture.constants.Constants;
import com.jalleria.picture.dialog.DialogInput;
import com.jalleria.picture.utils.SPUtil;

public class SetActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_set_back)
    ImageView ivBack;
    @BindView(R.id.iv_set_lock)
    ImageView ivLock;
    @BindView(R.id.iv_set_unlock)
    ImageView ivUnlock;
    @BindView(R.id.ll_set_lock)
    LinearLayout llLock;
    @BindView(R.id.ll_set_unlock)
    LinearLayout llUnlock;
    boolean isLock;
    DialogInput dialogInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // With no saved value, the lock counts as off.
        isLock = SPUtil.getBoolean(this, Constants.ISLOCK, false);
        updateView();
    }

    /**
     * Exactly one icon shows as selected, mirroring `isLock`.
     */
    private void updateView() {
        if (isLock) {
            ivLock.setImageResource(R.mipmap.icon_select);
            ivUnlock.setImageResource(R.mipmap.unchecked);
        } else {
            ivUnlock.setImageResource(R.mipmap.icon_select);
            ivLock.setImageResource(R.mipmap.unchecked);
        }
    }

    @OnClick({R.id.iv_set_back, R.id.ll_set_lock, R.id.ll_set_unlock})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_set_back:
                finish();
                break;
            case R.id.ll_set_lock:
                //有无密码 没有就输入密码  有就直接开启密码锁
                String md5 = SPUtil.getString(this, Constants.MD5, null);
                // A null or empty stored value both count as "no password yet".
                if (md5 == null || TextUtils.isEmpty(md5)) {
                    dialogInput = new DialogInput();
                    dialogInput.show(getSupportFragmentManager(), "");
                } else {
                    // Writes only when the state actually changes; the icons are redrawn either
                    // way.
                    if (!isLock) {
                        isLock = true;
                        SPUtil.putBoolean(this, Constants.ISLOCK, isLock);
                    }
                    updateView();
                }
                break;
            case R.id.ll_set_unlock:
                dialogInput = new DialogInput();
                dialogInput.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Clears and saves the lock only if it is on, then redraws; calling it while the lock is off
     * just redraws.
     */
    public void update() {
        if (isLock) {
            isLock = false;
            SPUtil.putBoolean(this, Constants.ISLOCK, isLock);
        }
        updateView();
    }
}
