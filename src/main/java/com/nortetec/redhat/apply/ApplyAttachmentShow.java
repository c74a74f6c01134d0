/*
 * A read-only display of attachments that sorts them into two sections: attachments of type 0 go
 * to a three-column image grid, and all other types go to a list of file rows. The list
 * constructor and updateAttachment both fill the two private lists, and updateView turns them into
 * views, so the views always follow the lists. File rows open through the item listener when one
 * is set, or through an online preview otherwise. Image taps open a preview of every image,
 * starting at the one tapped.
 */
package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.data.Attachment;
import com.nortetec.redhat.util.Utils;

import app.listener.OnItemClickListener;

import app.common.AppUtils;
import app.common.GlideUtils;
import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件领域的view
 */

public class ApplyAttachmentShow extends FrameLayout {

    private String title;
    private boolean showMoreInfo;

    /**
     * Both lists are filled only by the splitting loops and emptied only by updateAttachment;
     * updateView reads them and never changes them.
     */
    private final List<Attachment> files = new ArrayList<>();
    private final List<Attachment> images = new ArrayList<>();

    /**
     * The same thumbnail-size formula as the edit view: a third of the screen width less 104dp,
     * fixed when the class loads.
     */
    private static final int IMAGE_SIZE = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(104.0F)) / 3.0F);

    // 后面有个感叹号提示，默认没有
    private boolean showGantanhao = false;

    private TextView titleView;
    private ImageView gantanhaoView;

    private LinearLayout file_list;
    private GridLayout image_list;

    /**
     * Optional. When it is null, a tap on "look" falls back to Utils.instance.previewOnline with
     * the file URL.
     */
    private OnItemClickListener<Attachment> listener;
    private OnClearListener gantanhaoListener;

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);

        title = mTypedArray.getString(R.styleable.EditComponent_editTitle);
        showMoreInfo = mTypedArray.getBoolean(R.styleable.EditComponent_showMoreInfo, false);

        mTypedArray.recycle();
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_apply_attachment_show, this);

        image_list = view.findViewById(R.id.image_list);
        file_list = view.findViewById(R.id.file_list);
        gantanhaoView = view.findViewById(R.id.gantanhao);
        titleView = view.findViewById(R.id.title);

        // A missing title falls back to "附件".
        titleView.setText(TextUtils.isEmpty(title) ? "附件" : title);

        ((View) gantanhaoView.getParent()).setVisibility(showGantanhao ? View.VISIBLE : View.GONE);
        gantanhaoView.setOnClickListener(v -> {
            if (gantanhaoListener != null) gantanhaoListener.onClear();
        });

        // The list constructor has already split its attachments by this point, so the first
        // render shows them. The other constructors leave both lists empty, so both sections start
        // hidden.
        updateView();
    }

    public ApplyAttachmentShow(Context context, List<Attachment> attachments) {
        super(context);

        // A null or empty argument leaves both lists empty, which produces no error and no visible
        // sections.
        if (attachments != null && !attachments.isEmpty()) {
            for (int i = 0; i < attachments.size(); i++) {
                Attachment image = attachments.get(i);
                if (image.getType() == 0) {
                    images.add(image);
                } else {
                    files.add(image);
                }
            }
        }

        initView(context);
    }

    public void setOnGanTanHaoClickedListener(OnClearListener listener) {
        this.gantanhaoListener = listener;
    }

    public void setOnItemClickedListener(OnItemClickListener<Attachment> listener) {
        this.listener = listener;
    }

    public void setShowGantanhao(boolean show) {
        this.showGantanhao = show;

        ((View) gantanhaoView.getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        this.title = text;
        titleView.setText(text);
    }

    /**
     * Clears both lists first, so passing null or an empty list hides both sections.
     */
    public void updateAttachment(List<Attachment> list) {
        files.clear();
        images.clear();

        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Attachment image = list.get(i);
                if (image.getType() == 0) {
                    images.add(image);
                } else {
                    files.add(image);
                }
            }
        }

        updateView();
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void updateView() {
        // The context comes from an existing child view, so this method needs no context parameter
        // and can be called from initView or updateAttachment.
        Context mContext = file_list.getContext();
        if (!files.isEmpty()) {
            file_list.removeAllViews();
            file_list.setVisibility(View.VISIBLE);

            for (Attachment image : files) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_file, null);
                TextView name = view.findViewById(R.id.name);
                TextView size = view.findViewById(R.id.size);
                TextView look = view.findViewById(R.id.look);

                name.setText(image.getFilename());
                // The file size is formatted by AppUtils.formatSizeMB and wrapped in full-width
                // brackets.
                size.setText("（" + AppUtils.formatSizeMB(image.getFilesize()) + "）");

                TextView more = view.findViewById(R.id.more);
                if (showMoreInfo && !TextUtils.isEmpty(image.getNickname()) && !TextUtils.isEmpty(image.getCreatedate())) {
                    more.setVisibility(View.VISIBLE);
                    more.setText("上传人：" + image.getNickname() + "  上传时间：" + AppUtils.formatDateTime(image.getCreatedate(), "yyyy.MM.dd"));
                }

                // The listener is checked at tap time, so setOnItemClickedListener works even
                // after the rows are built.
                look.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(image);
                    } else {
                        Utils.instance.previewOnline(mContext, image.getFileurl());
                    }
                });
                file_list.addView(view);
            }
        } else {
            file_list.removeAllViews();
            file_list.setVisibility(View.GONE);
        }

        if (!images.isEmpty()) {
            image_list.removeAllViews();
            image_list.setVisibility(View.VISIBLE);
            image_list.setColumnCount(3);

            int length;
            if (images.size() % 3 == 0) {
                length = images.size() / 3;
            } else {
                length = images.size() / 3 + 1;
            }
            image_list.setRowCount(length);

            // All image URLs are collected once, so each thumbnail's tap can open the full set at
            // its own position.
            List<String> imageOptions = new ArrayList<>();
            for (Attachment image : images) {
                imageOptions.add(image.getFileurl());
            }

            for (int i = 0; i < images.size(); i++) {
                Attachment image = images.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_image, null);
                ImageView imageView1 = view.findViewById(R.id.image);
                // Only the width, height and right margin are changed, and only if the inflated
                // image already has parameters. Unlike the edit view, the bottom margin keeps the
                // value from the layout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView1.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = IMAGE_SIZE;
                    layoutParams.height = IMAGE_SIZE;

                    // Items at indices 2, 5, 8 and so on lose their right margin; the rest keep
                    // the margin from the layout.
                    if ((i + 1) % 3 == 0) {
                        layoutParams.rightMargin = 0;
                    }
                }

                GlideUtils.loadImage(mContext, image.getFileurl(), imageView1);

                final int index = i;
                imageView1.setOnClickListener(v -> {
                    Utils.instance.openImagePreview(mContext, imageOptions, index);
                });
                image_list.addView(view);
            }
        } else {
            image_list.removeAllViews();
            image_list.setVisibility(View.GONE);
        }
    }

    public ApplyAttachmentShow(Context context) {
        super(context);

        initView(context);
    }

    public ApplyAttachmentShow(Context context, AttributeSet attrs) {
        super(context, attrs);

        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyAttachmentShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getAttributes(context, attrs);
        initView(context);
    }
}
