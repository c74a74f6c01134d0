/*
 * A title bar view that inflates a fixed layout into itself, holding a back button, a title and an
 * optional action shown either as an image or as text. The XML constructors first read the
 * TitleBar attributes into fields, and initView then applies them to the inflated children, so
 * getAttributes has to run before initView. A back click goes to the back listener, or else
 * finishes the hosting Activity. Clicks on either action form go to one shared action listener
 * that is looked up at click time, so listeners may be set at any moment after construction.
 */
package com.nortetec.redhat.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

public class TitleBar extends FrameLayout {
    private OnBackClickedListener backListener;
    private OnActionClickedListener actionListener;
    private String title;
    private int actionResourceId;
    private String titleColor;
    private String actionText;
    private String background;
    private ImageView actionView;
    private TextView actionTextView;
    private TextView titleView;

    /**
     * Construction from code reads no attributes, so the title stays empty, the background stays
     * white and both action views keep the visibility the layout gives them.
     */
    public TitleBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initView(context);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getAttributes(context, attrs);
        initView(context);
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        // An unset attribute leaves its field null (getString) or 0 (the getResourceId default),
        // and the update methods treat both as "no value".
        title = ta.getString(R.styleable.TitleBar_title);
        titleColor = ta.getString(R.styleable.TitleBar_titleColor);
        actionText = ta.getString(R.styleable.TitleBar_actionText);
        background = ta.getString(R.styleable.TitleBar_barBackground);
        actionResourceId = ta.getResourceId(R.styleable.TitleBar_action, 0);

        // Recycling returns the TypedArray to the pool, so every attribute has to be copied into a
        // field before this line.
        ta.recycle();
    }

    private void initView(Context context) {
        // White is the default, and a barBackground attribute overrides it a few steps later.
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Passing this as the root attaches the layout's children directly to the bar, so the
        // returned view is the bar itself and the lookups below search its children.
        View view = View.inflate(context, R.layout.layout_title_bar, this);
        ImageView backView = view.findViewById(R.id.back);
        titleView = view.findViewById(R.id.title_view);
        actionView = view.findViewById(R.id.action_image_view);
        actionTextView = view.findViewById(R.id.action_text_view);
        View statusView = view.findViewById(R.id.status_bar_height);
        Utils.instance.setStatusBarHeight(statusView);
        titleView.setText(title);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // titleColor and barBackground must be color strings such as "#333333"; null or empty
        // keeps the layout or default color.
        if (!TextUtils.isEmpty(titleColor))
            titleView.setTextColor(Color.parseColor(titleColor));
        if (!TextUtils.isEmpty(background))
            setBackgroundColor(Color.parseColor(background));
        updateActionViewIfNeed();
        updateActionTextViewIfNeed();

        // A registered back listener fully replaces the default. Without one, the Activity is
        // finished only when the constructing context is itself an Activity; otherwise the click
        // does nothing.
        backView.setOnClickListener(it -> {
            if (backListener != null)
                backListener.onBackClicked();
            else {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    private void updateActionTextViewIfNeed() {
        // Only an attribute-supplied action text shows the text action, and no setter exists for
        // it, so a bar built from code never shows it.
        if (!TextUtils.isEmpty(actionText)) {
            actionTextView.setText(actionText);
            actionTextView.setVisibility(View.VISIBLE);
            actionTextView.setOnClickListener(it -> {
                if (actionListener != null)
                    actionListener.onActionClicked();
            });
        }
    }

    private void updateActionViewIfNeed() {
        // Resource ids are positive, so 0 (the attribute default) means no image action, and the
        // image view stays as the layout has it.
        if (actionResourceId > 0) {
            actionView.setImageResource(actionResourceId);
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(it -> {
                if (actionListener != null)
                    actionListener.onActionClicked();
            });
        }
    }

    /**
     * Ids of 0 or below are ignored, so this can show or replace the image action but never hide
     * it; each valid call rebinds the same click handler.
     */
    public void setAction(int actionResourceId) {
        if (actionResourceId > 0) {
            this.actionResourceId = actionResourceId;
            updateActionViewIfNeed();
        }
    }

    public void setOnActionClickedListener(OnActionClickedListener listener) {
        actionListener = listener;
    }

    public void setOnBackClickedListener(OnBackClickedListener listener) {
        backListener = listener;
    }

    /**
     * Null or empty titles are ignored, so a title set in XML or by an earlier call cannot be
     * cleared through this method.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    /**
     * Reads the TextView rather than the title field, so it reflects setTitle calls; if no title
     * was ever set it returns an empty string.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * Implement this to replace the default back behaviour of finishing the Activity.
     */
    public interface OnBackClickedListener {
        void onBackClicked();
    }

    /**
     * One listener serves both the image action and the text action.
     */
    public interface OnActionClickedListener {
        void onActionClicked();
    }
}
