/*
 * Full-screen loading dialog that shows an animated GIF with a caption. onCreate runs on the first
 * show(); it sizes the window, inflates the layout, starts the GIF through Glide and keeps a
 * reference to the caption view. show(String) then fills in that caption.
 */
package com.nortetec.redhat.base.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nortetec.redhat.R;

public class CustomProgressDialog extends AlertDialog {

    // context
    private final Context context;

    // 绑定 View
    private TextView loadingText;

    // 有参构造
    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Kept because onCreate inflates the layout and starts Glide with this context.
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置属性
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT for both width and height makes the window span the whole screen.
        getWindow().setAttributes(layoutParams);
        // 填充布局
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_progressbar_dialog, null);
        loadingText = customView.findViewById(R.id.loading_text);
        ImageView loadingImageView = customView.findViewById(R.id.loading_image);
        Glide.with(context)
                .asGif()
                .load(Integer.valueOf(R.drawable.download_loading))
                .into(loadingImageView);
        // 设置布局
        setContentView(customView);
    }

    /**
     * 显示进度条 Dialog
     */
    public void show(String text) {
        // show() must run first. loadingText is assigned only in onCreate, which Dialog runs on
        // the first show(), so setting the text earlier would hit a null field.
        show();
        loadingText.setText(text);
    }

}
