/*
 * A titled multi-line text field, configured from XML attributes or from constructor arguments and
 * then built by initView. Typing is forwarded to contentListener, and a required marker follows
 * required. A gantanhao icon, hidden by default, calls gantanhaoListener.onClear when tapped. The
 * setters update both the stored field and the view, so they rely on initView having run, which
 * every constructor does.
 */
package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.listener.SimpleTextChangedListener;

public class ApplyMultiLineEdit extends FrameLayout {

    private TextView titleView;
    private TextView requiredText;
    private EditText edit;

    private String hint = "";
    private String title = "";
    private String content = "";
    private boolean isEnable = true;
    private boolean required = false;
    private boolean showGantanhao = false;
    private ImageView gantanhaoView;

    /**
     * Only the attribute constructors call this, before initView. Enabled defaults to true and
     * required to false.
     */
    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        // A missing string attribute yields null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);
        title = typedArray.getString(R.styleable.EditComponent_editTitle);
        hint = typedArray.getString(R.styleable.EditComponent_placeHolder);
        content = typedArray.getString(R.styleable.EditComponent_editContent);
        isEnable = typedArray.getBoolean(R.styleable.EditComponent_editEnable, true);
        required = typedArray.getBoolean(R.styleable.EditComponent_editRequired, false);
        typedArray.recycle();
    }

    /**
     * Keeps the field defaults: empty texts, enabled, not required.
     */
    public ApplyMultiLineEdit(Context context) {
        super(context);
        initView(context);
    }

    public ApplyMultiLineEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyMultiLineEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    public ApplyMultiLineEdit(Context context, String title, String content, String hint,
                              OnTextSelectedListener contentListener) {
        super(context);
        this.hint = hint;
        this.title = title;
        this.content = content;
        isEnable = true;
        required = false;
        this.contentListener = contentListener;
        initView(context);
    }

    /**
     * Display-only variant: editing is disabled, with no hint and no listener. The required marker
     * comes from the argument.
     */
    public ApplyMultiLineEdit(Context context, String title, String content, boolean required) {
        super(context);
        this.title = title;
        this.content = content;
        isEnable = false;
        this.required = required;
        initView(context);
    }

    public ApplyMultiLineEdit(Context context, String title, String content, String hint,
                              boolean required, OnTextSelectedListener contentListener) {
        super(context);
        this.hint = hint;
        this.title = title;
        this.content = content;
        isEnable = true;
        this.required = required;
        this.contentListener = contentListener;
        initView(context);
    }

    private OnTextSelectedListener contentListener;

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_apply_multiline_edit, this);
        titleView = view.findViewById(R.id.title);
        requiredText = view.findViewById(R.id.required);
        edit = view.findViewById(R.id.multiple_edit);
        gantanhaoView = view.findViewById(R.id.gantanhao);

        titleView.setText(title);
        edit.setHint(hint);
        // Content is set before the watcher is attached, so the initial text never reaches
        // contentListener, while later setContent calls do.
        edit.setText(content);
        edit.setEnabled(isEnable);
        edit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is read on each change, so one set later through
                // setOnContentChangedListener still takes effect.
                if (contentListener != null) {
                    contentListener.onTextSelected(s.toString());
                }
            }
        });

        // The marker and the icon's parent container both use GONE, so they take no space when
        // hidden. showGantanhao is still false here, so the container starts hidden.
        requiredText.setVisibility(required ? VISIBLE : GONE);

        ((View) gantanhaoView.getParent()).setVisibility(showGantanhao ? VISIBLE : GONE);
        // Taps do nothing until setOnGanTanHaoClickedListener supplies a listener, since the check
        // runs at tap time.
        gantanhaoView.setOnClickListener(v -> {
            if (gantanhaoListener != null) {
                gantanhaoListener.onClear();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * Also reaches contentListener through the watcher when one is set.
     */
    public void setContent(String content) {
        this.content = content;
        edit.setText(content);
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        edit.setEnabled(enable);
    }

    public void setHint(String hint) {
        this.hint = hint;
        edit.setHint(hint);
    }

    public void setOnContentChangedListener(OnTextSelectedListener listener) {
        contentListener = listener;
    }

    /**
     * Lets the marker be toggled after construction, unlike the attribute that is read only once.
     */
    public void setRequired(boolean required) {
        this.required = required;
        requiredText.setVisibility(required ? VISIBLE : GONE);
    }

    /**
     * Toggles the parent container rather than the icon, as initView does.
     */
    public void setShowGantanhao(boolean showGantanhao) {
        this.showGantanhao = showGantanhao;
        ((View) gantanhaoView.getParent()).setVisibility(this.showGantanhao ? VISIBLE : GONE);
    }

    private OnClearListener gantanhaoListener;
    public void setOnGanTanHaoClickedListener(OnClearListener listener) {
        gantanhaoListener = listener;
    }
}
