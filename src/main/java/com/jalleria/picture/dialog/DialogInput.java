/*
 * Asks for a password in a modal dialog that only its two buttons can close. Confirm checks, in
 * order, the stored super password, a six-character minimum and then the stored MD5 hash. With no
 * hash yet, the entry becomes the new password, and a matching entry tells the hosting SetActivity
 * or MainActivity to proceed. The super password instead clears the hash and the lock flag.
 */
package com.jalleria.picture.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleria.picture.R;
import com.jalleria.picture.activity.MainActivity;
import com.jalleria.picture.activity.SetActivity;
import com.jalleria.picture.constants.Constants;
import com.jalleria.picture.utils.SPUtil;
import com.jalleria.picture.utils.ToastUtils;
import com.jalleria.picture.utils.Utils;

public class DialogInput extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.et_dialog_input)
    EditText et;
    @BindView(R.id.btn_input_dialog_no)
    Button btnNo;
    @BindView(R.id.btn_input_dialog_yes)
    Button btnYes;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //去除Fragment title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches are both blocked, so only the buttons end the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, null);
        // ButterKnife fills et and the buttons and routes both button clicks to onClick; this has
        // to happen before init runs.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {

    }

    @OnClick({R.id.btn_input_dialog_yes, R.id.btn_input_dialog_no})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_input_dialog_no:
                dismiss();
                break;
            case R.id.btn_input_dialog_yes:

                String text = et.getText().toString();
                // This check comes before the length rule, so a super password shorter than six
                // characters is still accepted.
                if (text.equals(SPUtil.getString(getActivity(), Constants.zhongjimima, null))) {
                    ToastUtils.makeText(getActivity(), "超级密码输入，密码已被清除");
                    // Clearing MD5 means the next confirm with six or more characters sets a new
                    // password.
                    SPUtil.putString(getActivity(), Constants.MD5, null);
                    SPUtil.putBoolean(getActivity(), Constants.ISLOCK, false);
                    // Settings shows the lock as off at once.
                    if (getActivity() instanceof SetActivity) {
                        ((SetActivity) getActivity()).update();
                    }
                    dismiss();
                } else {
                    // Example: abc has three characters and is refused with a toast, and the
                    // dialog stays open for another try.
                    if (text.length() < 6) {
                        ToastUtils.makeText(getActivity(), "密码输入有误，至少为6位！！！");
                    } else {
                        String md5 = SPUtil.getString(getActivity(), Constants.MD5, null);
                        // Only the MD5 of the entry is saved here; a first password just
                        // dismisses, without notifying the host.
                        if (md5 == null || TextUtils.isEmpty(md5)) {
                            SPUtil.putString(getActivity(), Constants.MD5, Utils.MD5(text));
                            ToastUtils.makeText(getActivity(), "设置密码成功,亲亲你要记好呢");
                            dismiss();
                        } else {
                            // The entry is hashed the same way and compared with the stored hash
                            // string.
                            if (md5.equals(Utils.MD5(text))) {
                                // The host may be either activity; the cast that does not match is ignored
                                try {
                                    ((SetActivity) getActivity()).update();
                                } catch (Exception e) {

                                }
                                try {
                                    ((MainActivity) getActivity()).join();
                                } catch (Exception e) {

                                }
                                dismiss();
                            } else {
                                // A wrong password leaves the dialog open.
                                ToastUtils.makeText(getActivity(), "密码输入有误");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
