/*
 * Asks the user to confirm a deletion in a dialog that back presses and outside taps cannot close,
 * so only its two buttons end it. Yes hands over to the hosting DetailActivity's delete(), and no
 * just dismisses the dialog.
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
import com.jalleria.picture.activity.DetailActivity;

/**
 * 删除确认
 */
public class DialogDelete extends DialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //去除Fragment title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the next line, this leaves the buttons as the only way to close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete, null);
        // Binding here is what routes both button ids to onClick; without it neither button
        // responds.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.btn_dialog_delete_yes, R.id.btn_dialog_delete_no})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The host must be a DetailActivity, or this cast throws ClassCastException. The
            // dialog is not dismissed on this branch, so what follows is up to delete().
            case R.id.btn_dialog_delete_yes:
                ((DetailActivity) getActivity()).delete();
                break;
            case R.id.btn_dialog_delete_no:
                dismiss();
                break;
            default:
                break;
        }
    }
}
