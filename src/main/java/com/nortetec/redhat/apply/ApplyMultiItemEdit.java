/*
 * An editable list of text rows backed by names. Adding or deleting changes names, and updateItems
 * then rebuilds every row from it. Each row's text watcher writes typing back into names at that
 * row's index. getNames hands out that same live list.
 */
package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.listener.SimpleTextChangedListener;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyMultiItemEdit extends FrameLayout {
    private String hint = "";
    private String title = "";
    private LinearLayout itemList;
    private final List<String> names = new ArrayList<>();

    /**
     * The framework constructors leave names empty, so no rows show until the add button is
     * pressed.
     */
    public ApplyMultiItemEdit(Context context) {
        super(context);
        initView(context);
    }

    public ApplyMultiItemEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApplyMultiItemEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Items arrive comma-separated, and split drops trailing empties: "a,,b" gives three rows but
     * "a,b," gives two. Null or empty input gives one blank row.
     */
    public ApplyMultiItemEdit(Context context, String title, String items, String hint) {
        super(context);
        this.hint = hint;
        this.title = title;
        if (TextUtils.isEmpty(items)) {
            names.add("");
        } else {
            names.addAll(Arrays.asList(items.split(",")));
        }

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_apply_multi_item_edit, this);
        ((TextView)view.findViewById(R.id.title)).setText(title);
        itemList = view.findViewById(R.id.item_list);
        view.findViewById(R.id.add_item).setOnClickListener(v -> {
            names.add("");
            updateItems(context);
        });
        updateItems(context);
    }

    @SuppressLint("InflateParams")
    private void updateItems(Context context) {
        // Rebuilds all rows, so after a delete each row's captured index again matches its place
        // in names.
        itemList.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_apply_multi_item, null);
            EditText nameEdit = view.findViewById(R.id.name_edit);
            // Text is set before the watcher is attached, so filling the row does not write back
            // into names.
            nameEdit.setText(name);
            nameEdit.setHint(hint);
            final int index = i;
            nameEdit.addTextChangedListener(new SimpleTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    names.set(index, s.toString());
                }
            });
            view.findViewById(R.id.delete).setOnClickListener(v -> {
                // At least one row must remain; the toast uses the title.
                if (names.size() <= 1) {
                    AppUtils.showToast(context, "至少需要一个" + title);
                    return;
                }
                names.remove(index);
                updateItems(context);
            });
            itemList.addView(view);
        }
    }

    /**
     * Returns the internal list itself, so callers see later edits, and their own changes appear
     * on the next rebuild.
     */
    public List<String> getNames() {
        return names;
    }
}
