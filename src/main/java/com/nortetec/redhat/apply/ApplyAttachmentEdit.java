/*
 * A form field for adding attachments: a title with an optional required mark and an optional
 * exclamation icon, two add buttons, a vertical list of file rows and a three-column grid of image
 * thumbnails. The view does not keep the attachment lists itself; the caller passes a list to
 * updateFiles or updateImages, and each call discards the old rows and rebuilds them. Button and
 * delete taps are forwarded to the OnSelectActionListener, with deletes reported by position in
 * the last list passed in. The XML constructors run getAttributes before initView, because
 * initView reads the fields that getAttributes fills.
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
import com.nortetec.redhat.base.data.ImagePojo;
import com.nortetec.redhat.data.Attachment;
import com.nortetec.redhat.util.Utils;

import app.common.AppUtils;
import app.common.GlideUtils;
import app.common.ScreenUtils;

import java.util.List;

/**
 * 附件领域的view
 */

public class ApplyAttachmentEdit extends FrameLayout {

    // 显示的按钮类型（0：附件和图片；1：附件；2：图片）
    private int buttonType = 0;
    /**
     * Custom labels for the two add buttons; when null or empty, initView leaves the text from the
     * layout unchanged.
     */
    private String fileButtonText = "";
    private String imageButtonText = "";

    private String title;
    private boolean required;// 是否显示必填标记

    /**
     * Gap between thumbnails, used as the right margin and the bottom margin in updateImages.
     */
    private static final int SPACE = (int) ScreenUtils.dpToPx(6.0F);
    /**
     * Thumbnail edge length: the screen width minus 104dp, split three ways. For example, if 104dp
     * is 312px on a 1080px-wide screen, each thumbnail is 256px. Being static, it is computed once
     * when the class loads.
     */
    private static final int IMAGE_SIZE = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(104.0F)) / 3.0F);

    /**
     * When true, a file row also shows the uploader and the upload date, but only if the
     * attachment has both.
     */
    private boolean showMoreInfo;

    // 后面有个感叹号提示，默认没有
    private boolean showGantanhao = false;

    private TextView titleView;
    private ImageView gantanhaoView;

    private LinearLayout fileView;
    private GridLayout imageView;

    /**
     * Read at tap time rather than captured, so a listener set after construction still receives
     * clicks from rows that are already built.
     */
    private OnSelectActionListener listener;
    private OnClearListener gantanhaoListener;

    /**
     * Reads the XML attributes.
     */
    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        // Fills title, required, showMoreInfo, buttonType and both button labels; initView depends
        // on these being set first.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);

        title = mTypedArray.getString(R.styleable.EditComponent_editTitle);
        required = mTypedArray.getBoolean(R.styleable.EditComponent_editRequired, false);
        showMoreInfo = mTypedArray.getBoolean(R.styleable.EditComponent_showMoreInfo, false);
        buttonType = mTypedArray.getInteger(R.styleable.EditComponent_attachmentButtonType, 0);
        fileButtonText = mTypedArray.getString(R.styleable.EditComponent_attachmentFileButtonText);
        imageButtonText = mTypedArray.getString(R.styleable.EditComponent_attachmentImageButtonText);

        // Returns the TypedArray to the framework's pool; it must not be read after this point.
        mTypedArray.recycle();
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_apply_attachment_edit, this);

        fileView = view.findViewById(R.id.file_list);
        imageView = view.findViewById(R.id.image_list);
        gantanhaoView = view.findViewById(R.id.gantanhao);
        titleView = view.findViewById(R.id.title);

        // An empty or missing title falls back to the default "添加附件" text.
        titleView.setText(TextUtils.isEmpty(title) ? "添加附件" : title);
        TextView requiredView = view.findViewById(R.id.required);
        requiredView.setVisibility(required ? View.VISIBLE : View.GONE);

        ((View) gantanhaoView.getParent()).setVisibility(showGantanhao ? View.VISIBLE : View.GONE);
        // The icon's container was just hidden because showGantanhao is still false during
        // construction; only setShowGantanhao(true) shows it.
        gantanhaoView.setOnClickListener(v -> {
            if (gantanhaoListener != null) gantanhaoListener.onClear();
        });

        TextView addFile = view.findViewById(R.id.add_file);
        // The add-file button calls onCancel and the add-image button calls onConfirm on the
        // listener.
        addFile.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        TextView addImage = view.findViewById(R.id.add_image);
        addImage.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });

        // Type 1 hides the image button but keeps its space, so the file button stays where it is.
        // Type 2 removes the file button entirely and blanks another view in the row. Any other
        // value shows both buttons.
        if (buttonType == 1) {
            addImage.setVisibility(View.INVISIBLE);
        } else if (buttonType == 2) {
            addFile.setVisibility(View.GONE);
            View fuckingView = view.findViewById(R.id.fucking_view);
            fuckingView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(fileButtonText)) addFile.setText(fileButtonText);
        if (!TextUtils.isEmpty(imageButtonText)) addImage.setText(imageButtonText);
    }

    /**
     * This constructor skips getAttributes, so buttonType is 0, both labels are empty and the
     * title falls back to the default.
     */
    public ApplyAttachmentEdit(Context context, OnSelectActionListener listener) {
        super(context);
        this.listener = listener;

        initView(context);
    }

    public void setOnAttachmentChangedListener(OnSelectActionListener listener) {
        this.listener = listener;
    }

    public void setOnGanTanHaoClickedListener(OnClearListener listener) {
        this.gantanhaoListener = listener;
    }

    public void setShowGantanhao(boolean show) {
        this.showGantanhao = show;

        ((View) gantanhaoView.getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        this.title = text;
        // Unlike initView, this sets the text as given, so an empty string shows an empty title.
        titleView.setText(text);
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    public void updateFiles(Context mContext, List<Attachment> list) {
        // The list must not be null, since isEmpty is called on it directly. An empty list hides
        // the whole section.
        fileView.removeAllViews();
        if (!list.isEmpty()) {
            fileView.setVisibility(View.VISIBLE);

            for (int i = 0; i < list.size(); i++) {
                Attachment image = list.get(i);

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_attachment, null);
                TextView attachmentName = view.findViewById(R.id.attachment_name);
                ImageView delete = view.findViewById(R.id.delete);

                attachmentName.setText(image.getFilename());

                TextView attachmentMore = view.findViewById(R.id.attachment_more);
                // If this condition fails, the extra line keeps whatever visibility the item
                // layout gives it.
                if (showMoreInfo && !TextUtils.isEmpty(image.getNickname()) && !TextUtils.isEmpty(image.getCreatedate())) {
                    attachmentMore.setVisibility(View.VISIBLE);
                    attachmentMore.setText("上传人：" + image.getNickname() + "  上传时间：" + AppUtils.formatDateTime(image.getCreatedate(), "yyyy.MM.dd"));
                }

                ((View) delete.getParent()).setVisibility(image.isShowDelete() ? View.VISIBLE : View.GONE);

                // The index is the row's position in this list, so the caller must pass the
                // changed list to updateFiles again after a delete, or later indices will point at
                // the wrong item.
                final int index = i;
                delete.setOnClickListener(v -> {
                    if (listener != null) listener.onCountChanged(index);
                });

                fileView.addView(view);
            }
        } else {
            fileView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    public void updateImages(Context mContext, List<ImagePojo> list) {
        // Like updateFiles, this rebuilds every thumbnail on each call; a null list is not
        // accepted.
        imageView.removeAllViews();

        if (!list.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);

            imageView.setColumnCount(3);

            // The row count is the ceiling of size / 3. For example, 7 images give 7 / 3 + 1 = 3
            // rows.
            int length;
            if (list.size() % 3 == 0) {
                length = list.size() / 3;
            } else {
                length = list.size() / 3 + 1;
            }

            imageView.setRowCount(length);
            for (int i = 0; i < list.size(); i++) {
                ImagePojo image = list.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_image, null);
                ImageView imageView1 = view.findViewById(R.id.image);
                ImageView delete = view.findViewById(R.id.delete);
                ((View) delete.getParent()).setVisibility(image.isShowDelete ? View.VISIBLE : View.GONE);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE);
                // Every third item (indices 2, 5, 8 and so on) drops its right margin, so the row
                // ends flush. Items above the last row get a bottom margin. With 7 images, indices
                // 0 to 5 are in rows 1 and 2 and get the gap, while index 6 does not.
                if ((i + 1) % 3 == 0) {
                    layoutParams.rightMargin = 0;
                } else {
                    layoutParams.rightMargin = SPACE;
                }

                if ((i / 3 + 1) < length) {
                    layoutParams.bottomMargin = SPACE;
                } else {
                    layoutParams.bottomMargin = 0;
                }
                view.setLayoutParams(layoutParams);

                // A local file path wins over the remote URL, and the same string is used to load
                // the image and to show it full screen.
                String path = image.localPath;
                if (TextUtils.isEmpty(path)) {
                    path = image.url;
                }
                final String finalPath = path;
                GlideUtils.loadImage(mContext, finalPath, imageView1);
                imageView1.setOnClickListener(v -> Utils.instance.showPicture(mContext, finalPath));

                final int index = i;
                // A tap on delete reports the image's position through onTypeSelected; as with
                // files, the caller must call updateImages again afterwards so the positions stay
                // correct.
                delete.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTypeSelected(index);
                    }
                });

                imageView.addView(view);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public ApplyAttachmentEdit(Context context) {
        super(context);

        initView(context);
    }

    public ApplyAttachmentEdit(Context context, AttributeSet attrs) {
        super(context, attrs);

        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyAttachmentEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getAttributes(context, attrs);
        initView(context);
    }
}
