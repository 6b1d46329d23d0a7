/*
 * Shows the name, time, size and path of one Bp in a dialog that closes only through its close
 * icon. getInstance stores the Bp in the arguments Bundle, and onCreateView binds the views and
 * then fills them from that argument, so the dialog must be created through getInstance.
 */
package com.jalleria.picture.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleria.picture.R;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.utils.Utils;

/**
 * 文件详情
 */
public class DialogDetail extends DialogFragment {
    @BindView(R.id.iv_dialog_detail_close)
    ImageView ivClose;
    @BindView(R.id.tv_dialog_detail_name)
    TextView tvName;
    @BindView(R.id.tv_dialog_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_dialog_detail_size)
    TextView tvSize;
    @BindView(R.id.tv_dialog_detail_path)
    TextView tvPath;

    public static DialogDetail getInstance(Bp bp) {
        DialogDetail dialogDetail = new DialogDetail();
        Bundle bundle = new Bundle();
        // init reads the Bp back under the same "bp" key, and the arguments are kept when the
        // fragment is recreated.
        bundle.putSerializable("bp", bp);
        dialogDetail.setArguments(bundle);
        return dialogDetail;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //去除Fragment title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_detail, null);
        ButterKnife.bind(this, view);
        // init writes into the bound TextViews, so it has to run after bind.
        init();
        return view;
    }

    private void init() {
        // Throws NullPointerException if no arguments were set. The time string is in seconds, so
        // 1700000000 becomes 1700000000000 ms for stampToDate; a null or non-digit time makes
        // Long.valueOf throw NumberFormatException.
        Bp bp = (Bp) getArguments().getSerializable("bp");
        tvName.setText("名称：" + bp.getName());
        //媒体库的时间以秒为单位
        tvTime.setText("时间：" + Utils.stampToDate(Long.valueOf(bp.getTime()) * 1000));
        tvSize.setText("大小：" + bp.getSize());
        tvPath.setText("路径：" + bp.getPath());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
