/*
 * Lets the user pick exactly one picture from a group and then opens BitmapActivity for it. init
 * loads the group named by the "key" extra into a grid. Each tap toggles that item's check flag
 * and clears every other item, so at most one item is checked. The edit button finds the checked
 * item and shows a toast if there is none; otherwise it passes the item's index and the key to
 * BitmapActivity.
 */
package com.jalleria.picture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleria.picture.R;
import com.jalleria.picture.adapter.ListAdapter;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.utils.ToastUtils;
import com.jalleria.picture.utils.Utils;

import java.util.List;

/**
 * 选择待处理图片的页面
 */

public class EditActivity extends AppCompatActivity {

    @BindView(R.id.iv_edit_back)
    ImageView ivBack;
    @BindView(R.id.btn_edit_toedit)
    Button btnToEdit;
    @BindView(R.id.gv_edit)
    GridView gv;

    ListAdapter adapter;
    String key;
    List<Bp> bps;

    /**
     * Index of the checked item in bps, set when the edit button finds one.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        key = getIntent().getStringExtra("key");
        bps = Utils.groupList(Utils.getAllImage(this)).get(key);
        adapter = new ListAdapter(this,bps);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped item is toggled first and every other item is cleared after. Tapping
                // the checked item unchecks it, and tapping another item moves the check there.
                if (bps.get(i).isCheck()){
                    bps.get(i).setCheck(false);
                }else{
                    bps.get(i).setCheck(true);
                }
                for (int j = 0; j < bps.size(); j++) {
                    if (j != i){
                        bps.get(j).setCheck(false);
                    }
                }
                // The same list is handed back to the adapter so the grid redraws its check marks.
                adapter.update(bps);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bp checkBp = null;
                // The first checked item wins; under the single-check rule above there is at most
                // one.
                for (int i = 0; i < bps.size(); i++) {
                    Bp bp = bps.get(i);
                    if (bp.isCheck()){
                        position = i;
                        checkBp = bp;
                        break;
                    }
                }
                if (checkBp == null){
                    ToastUtils.makeText(EditActivity.this,"至少选择一项");
                }else{
                    Intent intent = new Intent(EditActivity.this,BitmapActivity.class);
                    // Only the index and key are passed on. BitmapActivity reloads the group
                    // itself, so both pages must get the same order for the index to match.
                    intent.putExtra("position",position);
                    intent.putExtra("key", key);
                    startActivity(intent);
                }
            }
        });
    }
}
