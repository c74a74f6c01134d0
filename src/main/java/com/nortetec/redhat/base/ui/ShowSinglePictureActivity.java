/*
 * Shows one picture from the "url" intent extra by wrapping it in a one-element list for the
 * shared pager adapter. The pager therefore has a single page, and full-screen mode is applied on
 * each resume.
 */
package com.nortetec.redhat.base.ui;

import android.os.Bundle;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.photoview.PhotoViewPager;
import com.nortetec.redhat.util.Utils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ImagePagerAdapter;

public class ShowSinglePictureActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_picture);

        PhotoViewPager viewPager = findViewById(R.id.viewpager);

        String url = getIntent().getStringExtra("url");
        List<String> images = new ArrayList<>();
        // A missing "url" extra still adds an element, so the adapter receives a list holding
        // null.
        images.add(url);

        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.instance.setFullScreen(this);
    }
}
