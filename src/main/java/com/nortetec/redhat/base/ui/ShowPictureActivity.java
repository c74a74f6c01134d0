/*
 * Full-screen image viewer: it pages through the "images" list from the intent, starting at the
 * "position" extra, which defaults to 0. The status bar mode is applied in onResume, so it is set
 * again whenever the screen returns to the foreground.
 */
package com.nortetec.redhat.base.ui;

import android.os.Bundle;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.photoview.PhotoViewPager;
import com.nortetec.redhat.util.Utils;

import java.util.ArrayList;

import app.adapter.ImagePagerAdapter;

public class ShowPictureActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_picture);

        PhotoViewPager viewPager = findViewById(R.id.viewpager);

        // These literal keys match the constants used by ShowPictureWithPageActivity, so the same
        // intent extras work for both viewers.
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.instance.setStatusBarLightFullscreen(this);
    }
}
