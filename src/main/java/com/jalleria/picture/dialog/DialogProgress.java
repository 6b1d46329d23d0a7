/*
 * Confirms a hide or unlock run, then shows its progress in the same dialog. getInstance stores
 * the type, onCreate reads it back and init picks the title from it. Yes swaps the confirm panel
 * for the progress panel and asks the hosting ListActivity to start. showProgress then updates the
 * bar until the run completes, and at that point tells the host to rebuild its view.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleria.picture.R;
import com.jalleria.picture.activity.ListActivity;

public class DialogProgress extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rel_progress)
    RelativeLayout relProgress;
    @BindView(R.id.btn_dialog_progress_yes)
    Button btnYes;
    @BindView(R.id.btn_dialog_progress_no)
    Button btnNo;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_dialog_progress)
    TextView tvTitle;
    @BindView(R.id.tv_dialog_progress1)
    TextView tv1;
    @BindView(R.id.tv_dialog_progress2)
    TextView tv2;

    int type;

    /**
     * Use this factory rather than the constructor, because onCreate reads the type from arguments
     * that only this method sets.
     */
    public static DialogProgress getInstance(int type) {
        DialogProgress dialogProgress = new DialogProgress();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialogProgress.setArguments(bundle);
        return dialogProgress;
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
        View view = inflater.inflate(R.layout.dialog_progress, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so type is ready when init chooses the title.
        type = getArguments().getInt("type");
    }

    private void init() {
        // Type 0 gives the hide title; any other value gives the unlock title.
        if (type == 0) {
            tvTitle.setText("确认隐藏吗？");
        } else {
            tvTitle.setText("确认解锁吗？");
        }
    }

    @OnClick({R.id.btn_dialog_progress_yes, R.id.btn_dialog_progress_no})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_progress_yes:
                // The dialog stays up as the progress view; the host must be a ListActivity or the
                // cast throws.
                llProgress.setVisibility(View.GONE);
                relProgress.setVisibility(View.VISIBLE);
                ((ListActivity) getActivity()).lockOrUnlock();
                break;
            case R.id.btn_dialog_progress_no:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Views are changed here, so it must run on the main thread, and total must be positive
     * because the percentage uses integer division. Example: 3 of 8 gives 300/8 = 37%.
     */
    public void showProgress(int progress, int total) {
        progressBar.setMax(total);
        progressBar.setProgress(progress);
        tv1.setText(progress + "/" + total);
        tv2.setText(progress * 100 / total + "%");
        // Completion is detected by equality, so the last call must pass progress equal to total.
        if (progress == total) {
            dismiss();
            ((ListActivity) getActivity()).initView();
        }
    }
}
