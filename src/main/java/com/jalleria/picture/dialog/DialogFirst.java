/*
 * Shows the first-use instructions in a dialog that back presses and outside taps cannot close.
 * Its single button dismisses it, and onClick dismisses for any view it is given.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleria.picture.R;

/**
 * 第一次打开时的使用说明
 */
public class DialogFirst extends DialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //去除Fragment title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling off, the button is the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_first, null);
        // bind hooks btn_dialog_first to onClick; the dialog has no bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_dialog_first)
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
