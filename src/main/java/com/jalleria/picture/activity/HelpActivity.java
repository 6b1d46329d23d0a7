/*
 * Shows the help layout and finishes when its back image is tapped; it holds no other state.
 */
package com.jalleria.picture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleria.picture.R;

/**
 * 使用帮助
 */
public class HelpActivity extends AppCompatActivity {

    @BindView(R.id.iv_help_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // bind has to follow setContentView because ivBack is found in that layout; without it
        // ivBack stays null and setOnClickListener throws NullPointerException.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
