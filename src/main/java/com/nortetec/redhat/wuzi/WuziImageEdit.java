/*
 * Shows a titled image grid that either edits a set of images or only displays them. updateImages
 * copies the given images into imageList, appends an add placeholder of type -1 when editing with
 * fewer than 9 images, and rebuilds the grid with one inflated cell per entry, three to a row.
 * Delete taps call the listener's onTypeSelected with the cell position, while dispatchImageClick
 * chooses between asking the listener for more images, showing one picture, or previewing every
 * url. title, subTitle, canEdit and listener are set only by the five-argument constructor, before
 * initView reads them.
 */
package com.nortetec.redhat.wuzi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.data.ImagePojo;
import com.nortetec.redhat.util.Utils;

import app.common.GlideUtils;
import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 图片的上传与展示 (标题 + 默认描述（可选） + 图片布局（可用于编辑与展示）)
 *
 * @param title        主标题
 * @param subTitle     字标题（可选）
 * @param canEdit     是否可编辑
 *
 */

public class WuziImageEdit extends FrameLayout {

    private String title = "";
    private String subTitle = "";
    private boolean canEdit = false;
    /**
     * Rebuilt on each updateImages call as the caller's images in order, then possibly the
     * placeholder, so its size is the cell count.
     */
    private List<ImagePojo> imageList = new ArrayList<>();
    private ImageEditListenerAdapter listener;

    private GridLayout imageView;

    private static final int SPACE = (int) ScreenUtils.dpToPx(6);
    /**
     * Cell edge in pixels, a third of the screen width less 104dp; being static, it is computed
     * once when the class loads.
     */
    private static final int IMAGE_SIZE = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(104)) / 3);

    public WuziImageEdit(Context context) {
        super(context);
        initView(context);
    }

    public WuziImageEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WuziImageEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fields are assigned before initView because initView reads title and subTitle; the other
     * constructors keep an empty title and canEdit false.
     */
    public WuziImageEdit(Context context, String title, String subTitle, boolean canEdit, ImageEditListenerAdapter listener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.canEdit = canEdit;
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_wuzi_image_edit, this);
        imageView = view.findViewById(R.id.image_list);

        TextView titleTV = view.findViewById(R.id.title);
        TextView subTitleTV = view.findViewById(R.id.sub_title);

        titleTV.setText(title);
        // The sub-title view is made visible only for a non-empty subTitle.
        if (!TextUtils.isEmpty(subTitle)){
            subTitleTV.setText(subTitle);
            subTitleTV.setVisibility(VISIBLE);
        }
    }

    /*
     * 图片布局更新
     *
     * @param context   上下文
     * @param images    图列表
     *
     */
    @SuppressLint("InflateParams")
    public void updateImages(Context context, List<ImagePojo> images){

        imageList.clear();
        // images must not be null, since isEmpty and size are called on it.
        if (!images.isEmpty()){
            imageList.addAll(images);
        }

        // The limit counts the caller's images: with 9 or more, or when not editing, no add cell
        // is appended. Example: 4 images while editing give 5 entries.
        if (canEdit && images.size() < 9){
            ImagePojo add = new ImagePojo();
            add.type = -1;
            imageList.add(add);
        }

        imageView.removeAllViews();
        if (!imageList.isEmpty()){

            imageView.setVisibility(VISIBLE);
            imageView.setColumnCount(3);
            // Entry count divided by 3, rounded up: 5 entries give 1 + 1 = 2 rows, 6 give exactly
            // 2.
            int rowCount = imageList.size() % 3 == 0 ? imageList.size() / 3 : imageList.size() / 3 + 1;
            imageView.setRowCount(rowCount);

            for (int i = 0; i < imageList.size(); i++){

                final int position = i;
                final ImagePojo pojo = imageList.get(i);
                // Inflated without a parent, so the cell's size comes from the params built below
                // rather than from its layout file.
                View imageContainer = LayoutInflater.from(context).inflate(R.layout.item_cloud_image, null);

                ImageView image = imageContainer.findViewById(R.id.image);
                // Only type 0 images get a visible delete control, and only while editing; the
                // placeholder and other types hide it.
                ImageView delete = imageContainer.findViewById(R.id.delete);
                ((View) delete.getParent()).setVisibility(canEdit && pojo.type == 0 ? VISIBLE : GONE);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE);
                // Every third cell ends a row and gets no right gap.
                if ((i + 1) % 3 == 0){
                    params.rightMargin = 0;
                }else{
                    params.rightMargin = SPACE;
                }

                // 1-based row of the cell; the last row gets no bottom gap. Example: 5 entries,
                // rowCount 2, i = 4 gives row 2, so bottomMargin 0.
                int rowIndex = i / 3 + 1;
                if (rowIndex < rowCount){
                    params.bottomMargin = SPACE;
                }else{
                    params.bottomMargin = 0;
                }
                imageContainer.setLayoutParams(params);

                // Falls back to the remote url when there is no local file path.
                String localPath = pojo.localPath;
                if (TextUtils.isEmpty(localPath)){
                    localPath = pojo.url;
                }
                if (pojo.type == -1){
                    image.setImageResource(R.drawable.ic_wuzi_add_image);
                }else{
                    GlideUtils.loadImage(context, localPath, image);
                }
                // Receives the caller's images, not imageList, so position indexes the caller's
                // list; for the placeholder it equals images.size().
                image.setOnClickListener(new ImageClickListener(this, pojo, context, localPath, images, position));
                // position also matches the caller's index for every real image, since the
                // placeholder always comes last.
                delete.setOnClickListener(v -> {
                    if (listener != null){
                        listener.onTypeSelected(position);
                    }
                });

                imageView.addView(imageContainer);
            }
        }else{
            imageView.setVisibility(GONE);
        }
    }

    /*
     * 图片点击：新增图片、查看单图或查看图列表
     */
    public static void dispatchImageClick(WuziImageEdit edit, ImagePojo pojo, Context context, String localPath, List images, int position, View v){
        // Placeholder taps only ask the listener to add images, and only while editing.
        if (pojo.type == -1){
            if (edit.canEdit){
                if (edit.listener != null){
                    edit.listener.onConfirm();
                }
            }
        }else{
            // While editing, one picture is shown from its local path or url; when only
            // displaying, all urls open in a preview starting at position.
            if (edit.canEdit){
                Utils.Companion.showPicture(context, localPath);
            }else{
                List<String> list = new ArrayList<>();
                for (Object o : images){
                    // Every element of images must be an ImagePojo, or the cast throws.
                    ImagePojo p = (ImagePojo) o;
                    list.add(p.url);
                }
                Utils.Companion.openImagePreview(context, list, position);
            }
        }
    }

}
