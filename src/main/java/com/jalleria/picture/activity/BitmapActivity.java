/*
 * Shows one picture and lets the user choose a size and a kind from two spinners before passing
 * the picture to Utils.createBitmap. onCreate reads the "position" and "key" extras, and init then
 * reloads the grouped picture list, takes the entry at that index under that key, loads it with
 * Picasso and wires up the spinners and buttons. The spinner listeners keep px and type matching
 * the current choice. The confirm button splits px into two numbers, hands everything to
 * Utils.createBitmap and closes the page.
 */
package com.jalleria.picture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleria.picture.R;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * 图片处理的页面
 */

public class BitmapActivity extends AppCompatActivity {

    @BindView(R.id.btn_bitmap_no)
    Button btnNo;
    @BindView(R.id.btn_bitmap_yes)
    Button btnYes;
    @BindView(R.id.iv_bitmap)
    ImageView iv;
    @BindView(R.id.sp_px)
    Spinner spPx;
    @BindView(R.id.sp_type)
    Spinner spType;

    /**
     * Latest spinner choices. They stay null until a spinner reports a selection.
     */
    String px,type;
    ArrayAdapter pxAdapter,typeAdapter;

    int position;
    String key;
    Bp bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bitmap);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position",0);
        key = getIntent().getStringExtra("key");
        init();
    }

    private void init() {
        // The picture is looked up again rather than passed in, so position only finds the same
        // picture if this lookup returns the same order as the page that sent it.
        bp = Utils.groupList(Utils.getAllImage(this)).get(key).get(position);
        // fit() scales the file to the ImageView's measured size, so loading waits until the view
        // has been laid out.
        Picasso.with(this).load(new File(bp.getPath())).fit().into(iv);
        pxAdapter = ArrayAdapter.createFromResource(this, R.array.array_px, R.layout.spinner_item);
        pxAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        typeAdapter = ArrayAdapter.createFromResource(this, R.array.array_type, R.layout.spinner_item);
        typeAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spPx.setAdapter(pxAdapter);
        spType.setAdapter(typeAdapter);
        spPx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                px = (String) pxAdapter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // When nothing is selected, the first entry is used as the default.
                px = (String) pxAdapter.getItem(0);
            }
        });
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                type = (String) typeAdapter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                type = (String) typeAdapter.getItem(0);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    finish();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // px must be two integers joined by "x". For example "720x1280" splits into
                    // "720" and "1280" and passes 720 then 1280. Any other shape fails in
                    // Integer.valueOf or at the array index.
                    Utils.createBitmap(BitmapActivity.this, Integer.valueOf(px.split("x")[0]),Integer.valueOf(px.split("x")[1]), bp, type);
                    finish();
            }
        });
    }
}
