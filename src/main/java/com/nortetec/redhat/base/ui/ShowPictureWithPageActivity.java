package com.nortetec.redhat.base.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.photoview.PhotoViewPager;
import com.nortetec.redhat.util.Utils;

import java.util.ArrayList;

import app.adapter.ImagePagerAdapter;

/**
 * Image viewer with a "current/total" page label. The label is set once from the start position
 * and then on every page change.
 */
public class ShowPictureWithPageActivity extends BaseActivity {
    public static final String KEY_IMAGES = "images";
    public static final String KEY_POSITION = "position";

    private ArrayList<String> images;
    private TextView pages;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture_with_page);

        pages = findViewById(R.id.page);
        PhotoViewPager viewPager = findViewById(R.id.viewpager);

        images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        viewPager.setAdapter(adapter);

        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // The label is one-based; start position 0 with 5 images shows "1/5".
        pages.setText((position + 1) + "/" + images.size());

        viewPager.setCurrentItem(position);

        // Registered after setCurrentItem, so the initial label comes only from the setText above,
        // not from this listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // images is kept as a field so this listener can read the total count.
                pages.setText((i + 1) + "/" + images.size());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called in onResume so full-screen mode is applied again each time the activity is
        // resumed.
        Utils.instance.setFullScreen(this);
    }
}
