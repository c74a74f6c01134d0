/*
 * Shows the images of one record in a swipeable pager with a row of position dots and lets the
 * user delete the current image. The intent supplies the image list, the start page, the record id
 * and a type flag. The type flag chooses between the check-in and check-out delete calls. After a
 * successful delete the list, adapter, page and dots are updated together, and position is kept in
 * sync by the page listener.
 */
package com.nortetec.redhat.base.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nortetec.redhat.R;
import com.nortetec.redhat.network.ApiManager;
import com.nortetec.redhat.network.SingleDataCallback;

import java.util.ArrayList;

import app.adapter.ImagePagerAdapter;
import app.binding.DakaImageBinding2;

public class DakaImageActivity extends BaseActivity {
    public static final String KEY_IMAGES = "images";
    public static final String KEY_POSITION = "position";
    public static final String KEY_TYPE = "type";
    public static final String KEY_DAKA_ID = "id";
    private DakaImageBinding2 binding;

    /**
     * 0 selects deleteCheckInImage; any other value selects deleteCheckOutImage.
     */
    private int type = 0;
    private int dakaId = 0;
    /**
     * Current page index; the page listener updates it, and updatePointView reads it to choose the
     * highlighted dot.
     */
    private int position = 0;
    private ArrayList<String> images;
    private ImagePagerAdapter adapter;

    private void deleteImage() {
        // Deletion is refused at one image or fewer, so the list never becomes empty and get(curr)
        // is never called on an empty list.
        if (images.size() <= 1) {
            showToast("必须保留一张打卡照片");
            return;
        }
        int curr = binding.viewPager.getCurrentItem();
        String image = images.get(curr);
        if (type == 0) {
            ApiManager.getInstance().deleteCheckInImage(dakaId, image, new SingleDataCallback<String>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onSuccess(String data) {
                    hideLoading();
                    // Only deleting the last page moves position back. With 3 images, deleting
                    // index 2 sets position 1; deleting index 0 leaves position 0, which now shows
                    // the former index 1.
                    if (position == images.size() - 1) {
                        position = curr - 1;
                    }
                    // The list is changed before notifyDataSetChanged and setCurrentItem so the
                    // adapter and pager see the new size.
                    images.remove(curr);
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(position);
                    updatePointView();
                }

                @Override
                public void onFailed(String message) {
                    hideLoading();
                    showToast(message);
                }
            });
        } else {
            ApiManager.getInstance().deleteCheckOutImage(dakaId, image, new SingleDataCallback<String>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onSuccess(String data) {
                    hideLoading();
                    if (position == images.size() - 1) {
                        position = curr - 1;
                    }
                    images.remove(curr);
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(position);
                    updatePointView();
                }

                @Override
                public void onFailed(String message) {
                    hideLoading();
                    showToast(message);
                }
            });
        }
    }

    @SuppressLint("InflateParams")
    private void updatePointView() {
        binding.pointView.removeAllViews();

        // Inflates one dot per image. The spacer after each dot is hidden for the last one, so 3
        // images give dot, gap, dot, gap, dot.
        for (int i = 0; i < images.size(); i++) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.item_point, null);
            View point = view.findViewById(R.id.point);
            View empty = view.findViewById(R.id.empty);
            empty.setVisibility(i == images.size() - 1 ? View.GONE : View.VISIBLE);

            // With position 1 of 3, only the middle dot gets the blue background and the others
            // get white.
            if (i == position) {
                point.setBackgroundResource(R.drawable.bg_blue_4);
            } else {
                point.setBackgroundResource(R.drawable.bg_white_4);
            }

            binding.pointView.addView(view);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DakaImageBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        type = getIntent().getIntExtra(KEY_TYPE, 0);
        // KEY_IMAGES must be present, because the list is used directly by the adapter, the delete
        // logic and the dot row.
        images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        dakaId = getIntent().getIntExtra(KEY_DAKA_ID, 0);
        adapter = new ImagePagerAdapter(this, images);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position);
        // The listener is added after the first setCurrentItem, so the initial dots come from the
        // updatePointView call at the end of onCreate.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                position = i;
                updatePointView();
            }
        });
        binding.delete.setOnClickListener(v -> deleteImage());

        updatePointView();
    }
}
