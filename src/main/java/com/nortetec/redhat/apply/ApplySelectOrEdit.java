/*
 * A labelled row that opens a full-screen pick list over the current Activity and writes the
 * chosen or typed value back into its result text. The type value picks the list source: 0 to 5
 * fill the shared datas list from fixed arrays at construction, while 100 to 105 load a server
 * list on the first tap and keep it cached. Each loader fills datas and then calls createSelector,
 * which builds the overlay once and afterwards only refreshes and shows it. A pick or a manual
 * entry goes through the item handler or one of the back methods, which hide the overlay and
 * notify whichever listeners are set.
 */
package com.nortetec.redhat.apply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.ui.BaseActivity;
import com.nortetec.redhat.data.CloudFile;
import com.nortetec.redhat.data.FileType;
import com.nortetec.redhat.data.Filter;
import com.nortetec.redhat.data.HetongJiesuanType;
import com.nortetec.redhat.data.User;
import com.nortetec.redhat.data.ZhaocaiType;
import com.nortetec.redhat.network.ApiManager;
import com.nortetec.redhat.network.ListDataCallback;

import app.adapter.FilterAdapter;
import app.common.AppUtils;
import app.listener.FilterListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ApplySelectOrEdit extends FrameLayout {

    /**
     * Fixed option lists chosen by type values 0 to 5 in initView; each entry becomes a Filter
     * with id 0.
     */
    private static final String[] TYPE0 = new String[]
            {"事假", "调休", "病假", "年假", "产假", "陪产假", "婚假", "例假", "丧假", "哺乳假"};
    private static final String[] TYPE1 = new String[]
            {"公章", "合同章", "法人章"};
    private static final String[] TYPE2 = new String[]
            {"差旅费", "办公费", "燃油费", "招待费", "通讯费", "交通费", "会议费", "培训费", "邮寄费", "福利费"};
    private static final String[] TYPE3 = new String[]
            {"消耗类物资", "周转类物资", "其它"};
    private static final String[] TYPE4 = new String[]
            {"自采", "集采"};
    private static final String[] TYPE5 = new String[]
            {"采购合同", "租赁合同", "买卖合同", "建设工程合同", "其它"};
    /**
     * Receives the picked Filter itself, but only for server lists with type above 100.
     */
    private FilterListener listener3;
    /**
     * Receives the type list for type 105, from a picked entry or as a one-item list holding the
     * typed text.
     */
    private OnFileTypeChangedListener listener4;
    /**
     * Receives a CloudFile for contract-number picks when type is 100.
     */
    private OnCloudFileSelectedListener listener2;
    /**
     * Receives the chosen or typed text for every path that goes through the three-argument back.
     */
    private OnTextSelectedListener listener;
    private Context context;
    // 0-5: fixed option lists; 100-105: option lists loaded from the server
    private int type = 0;
    /**
     * Sent with each server request; a list is cached after its first non-empty reply, so a later
     * change does not reload it.
     */
    private int projectId = 0;
    private String hint = "";
    private String title = "";
    private String content = "";
    private boolean isEnable = true;
    private boolean required = false;
    private boolean showManualView = true;
    /**
     * When true, the user lists gain a leading entry with id 0 before the loaded users.
     */
    private boolean showNoChoice = false;
    private TextView requiredText;
    private TextView result;
    /**
     * Overlay view, null until the first open; createSelector uses that null check to build it
     * only once.
     */
    private View selector;
    private FilterAdapter adapter;
    /**
     * Backing list handed to the adapter; fixed types fill it once in initView, and each server
     * loader clears and refills it.
     */
    private final List<Filter> datas = new ArrayList<>();
    /**
     * Server results, one cache per kind; a list left empty makes the next tap request it again.
     */
    private final List<CloudFile> fileList = new ArrayList<>();
    private final List<User> userList = new ArrayList<>();
    private final List<ZhaocaiType> zhaocaiTypes = new ArrayList<>();
    private final List<HetongJiesuanType> hetongJiesuanTypes = new ArrayList<>();
    private final List<FileType> fileTypes = new ArrayList<>();

    /**
     * Shows s as the result, clears and hides the manual field, closes the overlay and reports s
     * as text. For type 100 it also reports a CloudFile: a picked item arrives with fileType 1, so
     * the matching entry in fileList is marked type 1 and sent; typed text arrives with 0, so a
     * new CloudFile holding only that number and type 0 is sent. A picked number with no match in
     * fileList sends nothing.
     */
    private void back(String s, EditText editText, int fileType) {
        editText.setText("");
        result.setText(s);
        selector.setVisibility(GONE);
        AppUtils.hideKeyboard(context, editText);
        if (listener != null) {
            listener.onTextSelected(s);
        }
        if (type == 100 && listener2 != null) {
            if (fileType != 0) {
                for (CloudFile cloudFile : fileList) {
                    if (s.equals(cloudFile.getContractnum())) {
                        cloudFile.setType(fileType);
                        listener2.onCloudFileSelected(cloudFile);
                        break;
                    }
                }
            } else {
                CloudFile cloudFile = new CloudFile();
                cloudFile.setType(fileType);
                cloudFile.setContractnum(s);
                listener2.onCloudFileSelected(cloudFile);
            }
        }
    }

    /**
     * Type 105 path: same closing steps as the other back, but it reports the type list instead of
     * the text.
     */
    private void back(String s, List<String> list, EditText editText) {
        editText.setText("");
        result.setText(s);
        selector.setVisibility(GONE);
        AppUtils.hideKeyboard(context, editText);
        if (listener4 != null) listener4.onFileTypesChanged(list);
    }

    /**
     * Inflates the picker once and adds it over the activity content at full size. The context
     * must therefore be an Activity. Later calls only refresh and show it. showManualView is read
     * only on the first call.
     */
    @SuppressLint({"InflateParams", "NotifyDataSetChanged"})
    private void createSelector() {
        if (selector == null) {
            selector = LayoutInflater.from(context).inflate(R.layout.layout_apply_selector, null);
            TextView button = selector.findViewById(R.id.custom_ok);
            EditText editText = selector.findViewById(R.id.edit_custom);
            LinearLayout manualView = selector.findViewById(R.id.manual_view);
            manualView.setVisibility(showManualView ? VISIBLE : GONE);
            adapter = new FilterAdapter(context, datas);
            // The edit field is captured here so both the item and OK handlers can clear it and
            // hide the keyboard.
            adapter.setOnItemClickedListener(item -> {
                // type > 100 leaves out 100, so contract numbers take the else path with fileType
                // 1, as do the fixed lists 0 to 5, for which back skips the CloudFile part.
                if (type > 100) {
                    result.setText(item.getName());
                    selector.setVisibility(GONE);
                    if (listener3 != null) {
                        listener3.onFilterChanged(item);
                    }
                    if (type == 105) {
                        back(item.getName(), item.getTypes(), editText);
                    }
                } else {
                    back(item.getName(), editText, 1);
                }
            });
            RecyclerView recyclerView = selector.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // Empty or blank input only shows a toast and leaves the overlay open.
            button.setOnClickListener(v -> {
                String s = editText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    AppUtils.showToast(context, "请输入内容");
                } else {
                    // For 101 to 104 a typed value goes through the text path, so only the
                    // OnTextSelectedListener hears it, not the FilterListener.
                    if (type == 105) {
                        List<String> list = new ArrayList<>();
                        list.add(s);
                        back(s, list, editText);
                    } else {
                        back(s, editText, 0);
                    }
                }
            });
            // A tap on the overlay backdrop closes it without reporting anything.
            selector.setOnClickListener(v -> {
                v.setVisibility(GONE);
                AppUtils.hideKeyboard(context, editText);
            });
            ((Activity) context).getWindow().addContentView(selector, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // datas may have been refilled by a loader since the last open, so the adapter is told
            // to redraw before the overlay is shown again.
            adapter.notifyDataSetChanged();
            selector.setVisibility(VISIBLE);
        }
    }

    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        // Layout attributes overwrite the field defaults; this runs before initView because
        // initView reads title, hint, content, type and required.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditComponent);
        title = array.getString(R.styleable.EditComponent_editTitle);
        hint = array.getString(R.styleable.EditComponent_placeHolder);
        content = array.getString(R.styleable.EditComponent_editContent);
        type = array.getInteger(R.styleable.EditComponent_editType, 0);
        isEnable = array.getBoolean(R.styleable.EditComponent_editEnable, true);
        required = array.getBoolean(R.styleable.EditComponent_editRequired, false);
        showManualView = array.getBoolean(R.styleable.EditComponent_showManualView, true);
        showNoChoice = array.getBoolean(R.styleable.EditComponent_showNoChoice, false);
        array.recycle();
    }

    /**
     * Requests file types only while the cache is empty, otherwise reopens the picker at once.
     * Each callback casts context to BaseActivity to show or hide the loading state.
     */
    private void getFileTypeListIfNeed() {
        if (fileTypes.isEmpty()) {
            ApiManager.getInstance().getFileTypeList(projectId, new ListDataCallback<FileType>() {
                @Override
                public void onFailed(String message) {
                    ((BaseActivity) context).hideLoading();
                    AppUtils.showToast(context, message);
                }

                @Override
                public void onStart() {
                    ((BaseActivity) context).showLoading();
                }

                @Override
                public void onSuccess(List<FileType> result) {
                    ((BaseActivity) context).hideLoading();
                    // datas is cleared first so a repeated load replaces the entries instead of
                    // adding to them.
                    datas.clear();
                    fileTypes.clear();
                    if (result != null && !result.isEmpty()) {
                        fileTypes.addAll(result);
                    }
                    for (FileType fileType : fileTypes) {
                        // Each Filter carries the extension list, which the item handler later
                        // passes to the file-type listener; a null type or extension list throws
                        // here.
                        datas.add(new Filter(Objects.requireNonNull(fileType.getType()),
                                Objects.requireNonNull(fileType.getExts())));
                    }
                    createSelector();
                }
            });
        } else {
            createSelector();
        }
    }

    /**
     * Same fetch-once pattern for settlement types; an empty name becomes "" and the config id
     * becomes the Filter id.
     */
    private void getHetongJiesuanTypeListIfNeed() {
        if (hetongJiesuanTypes.isEmpty()) {
            ApiManager.getInstance().getHetongJiesuanTypes(projectId, new ListDataCallback<HetongJiesuanType>() {
                @Override
                public void onFailed(String message) {
                    ((BaseActivity) context).hideLoading();
                    AppUtils.showToast(context, message);
                }

                @Override
                public void onStart() {
                    ((BaseActivity) context).showLoading();
                }

                @Override
                public void onSuccess(List<HetongJiesuanType> result) {
                    ((BaseActivity) context).hideLoading();
                    datas.clear();
                    hetongJiesuanTypes.clear();
                    if (result != null && !result.isEmpty()) {
                        hetongJiesuanTypes.addAll(result);
                    }
                    for (HetongJiesuanType hetongJiesuanType : hetongJiesuanTypes) {
                        datas.add(new Filter(TextUtils.isEmpty(hetongJiesuanType.getName()) ? "" : hetongJiesuanType.getName(), hetongJiesuanType.getContractsettlementconfigid()));
                    }
                    createSelector();
                }
            });
        } else {
            createSelector();
        }
    }

    /**
     * Same fetch-once pattern for contract numbers; fileList is kept so back can find the picked
     * CloudFile by number.
     */
    private void getHetongListIfNeed() {
        if (fileList.isEmpty()) {
            ApiManager.getInstance().getHetongNumberList(projectId, new ListDataCallback<CloudFile>() {
                @Override
                public void onFailed(String message) {
                    ((BaseActivity) context).hideLoading();
                    AppUtils.showToast(context, message);
                }

                @Override
                public void onStart() {
                    ((BaseActivity) context).showLoading();
                }

                @Override
                public void onSuccess(List<CloudFile> result) {
                    ((BaseActivity) context).hideLoading();
                    datas.clear();
                    fileList.clear();
                    if (result != null && !result.isEmpty()) {
                        fileList.addAll(result);
                    }
                    for (CloudFile cloudFile : fileList) {
                        String contractnum = cloudFile.getContractnum();
                        // Entries without a contract number are left out of the picker but stay in
                        // fileList.
                        if (contractnum != null) {
                            datas.add(new Filter(contractnum, cloudFile.getClouddiskfileid()));
                        }
                    }
                    createSelector();
                }
            });
        } else {
            createSelector();
        }
    }

    /**
     * Fills the shared userList from a different request than getManagerUserListIfNeed; type is
     * fixed after construction, so one instance only ever uses one of them.
     */
    private void getManagerAndZhiXingZheListIfNeed() {
        if (userList.isEmpty()) {
            ApiManager.getInstance().getManagerAndZhiXingZhe(projectId, new ListDataCallback<User>() {
                @Override
                public void onFailed(String message) {
                    ((BaseActivity) context).hideLoading();
                    AppUtils.showToast(context, message);
                }

                @Override
                public void onStart() {
                    ((BaseActivity) context).showLoading();
                }

                @Override
                public void onSuccess(List<User> result) {
                    ((BaseActivity) context).hideLoading();
                    datas.clear();
                    userList.clear();
                    if (result != null && !result.isEmpty()) {
                        userList.addAll(result);
                    }
                    // The extra entry is added before the users, so it is always first, with id 0.
                    if (showNoChoice) {
                        datas.add(new Filter("不指定", 0));
                    }
                    for (User user : userList) {
                        datas.add(new Filter(TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname(), user.getUserid()));
                    }
                    createSelector();
                }
            });
        } else {
            createSelector();
        }
    }

    /**
     * Same as the user loader above but with the task manager request; empty nicknames become "".
     */
    private void getManagerUserListIfNeed() {
        if (userList.isEmpty()) {
            ApiManager.getInstance().getTaskManager(projectId, new ListDataCallback<User>() {
                @Override
                public void onFailed(String message) {
                    ((BaseActivity) context).hideLoading();
                    AppUtils.showToast(context, message);
                }

                @Override
                public void onStart() {
                    ((BaseActivity) context).showLoading();
                }

                @Override
                public void onSuccess(List<User> result) {
                    ((BaseActivity) context).hideLoading();
                    datas.clear();
                    userList.clear();
                    if (result != null && !result.isEmpty()) {
                        userList.addAll(result);
                    }
                    if (showNoChoice) {
                        datas.add(new Filter("不指定", 0));
                    }
                    for (User user : userList) {
                        datas.add(new Filter(TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname(), user.getUserid()));
                    }
                    createSelector();
                }
            });
        } else {
            createSelector();
        }
    }

    /**
     * Same fetch-once pattern for tender types, keyed by the tender application config id.
     */
    private void getZhaocaiTypeListIfNeed() {
        if (zhaocaiTypes.isEmpty()) {
            ApiManager.getInstance().getZhaocaiTypes(projectId, new ListDataCallback<ZhaocaiType>() {
                @Override
                public void onFailed(String message) {
                    ((BaseActivity) context).hideLoading();
                    AppUtils.showToast(context, message);
                }

                @Override
                public void onStart() {
                    ((BaseActivity) context).showLoading();
                }

                @Override
                public void onSuccess(List<ZhaocaiType> result) {
                    ((BaseActivity) context).hideLoading();
                    datas.clear();
                    zhaocaiTypes.clear();
                    if (result != null && !result.isEmpty()) {
                        zhaocaiTypes.addAll(result);
                    }
                    for (ZhaocaiType zhaocaiType : zhaocaiTypes) {
                        datas.add(new Filter(TextUtils.isEmpty(zhaocaiType.getName()) ? "" : zhaocaiType.getName(), zhaocaiType.getTenderapplicationconfigid()));
                    }
                    createSelector();
                }
            });
        } else {
            createSelector();
        }
    }

    /**
     * Builds the row from the fields set by the constructor or by getAttributes, so those must be
     * assigned before this call.
     */
    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_apply_select_or_edit, this);
        TextView title = view.findViewById(R.id.title);
        requiredText = view.findViewById(R.id.required);
        result = view.findViewById(R.id.result);
        title.setText(this.title);
        result.setHint(hint);
        result.setText(content);
        requiredText.setVisibility(required ? VISIBLE : GONE);
        // Server types hit no case, so datas starts empty and is filled only when the first
        // request succeeds.
        String[] strings = new String[0];
        switch (type) {
            case 0:
                strings = TYPE0;
                break;
            case 1:
                strings = TYPE1;
                break;
            case 2:
                strings = TYPE2;
                break;
            case 3:
                strings = TYPE3;
                break;
            case 4:
                strings = TYPE4;
                break;
            case 5:
                strings = TYPE5;
            default:
                break;
        }
        for (String s : strings) {
            datas.add(new Filter(s, 0));
        }
        // Taps are ignored while disabled; otherwise the server types load first and the others
        // open the picker directly.
        result.setOnClickListener(v -> {
            if (!isEnable) return;
            if (type == 100) {
                getHetongListIfNeed();
            } else if (type == 101) {
                getManagerUserListIfNeed();
            } else if (type == 102) {
                getManagerAndZhiXingZheListIfNeed();
            } else if (type == 103) {
                getZhaocaiTypeListIfNeed();
            } else if (type == 104) {
                getHetongJiesuanTypeListIfNeed();
            } else if (type == 105) {
                getFileTypeListIfNeed();
            } else {
                createSelector();
            }
        });
    }

    public ApplySelectOrEdit(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Attributes are read before initView so the inflated row shows the configured title, hint and
     * type.
     */
    public ApplySelectOrEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initView(context);
    }

    public ApplySelectOrEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    /**
     * Builds a picker of the given type; the listener receives every chosen or typed text.
     */
    public ApplySelectOrEdit(Context context, String title, String content,
                             String hint, int type, OnTextSelectedListener listener) {
        super(context);
        this.type = type;
        this.hint = hint;
        this.title = title;
        this.content = content;
        this.listener = listener;
        initView(context);
    }

    /**
     * Always a contract-number picker: type is forced to 100 and the listener receives a
     * CloudFile.
     */
    public ApplySelectOrEdit(Context context, int projectId, String title,
                             String content, String hint, OnCloudFileSelectedListener listener) {
        super(context);
        type = 100;
        this.hint = hint;
        this.title = title;
        this.content = content;
        this.projectId = projectId;
        listener2 = listener;
        initView(context);
    }

    /**
     * Updates only the displayed text; no listener is called.
     */
    public void setContent(String content) {
        this.content = content;
        result.setText(content);
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setOnFileTypeChangedListener(OnFileTypeChangedListener listener4) {
        this.listener4 = listener4;
    }

    public void setOnManagerUserChangedListener(FilterListener listener3) {
        this.listener3 = listener3;
    }

    public void setOnNumberChangedListener(OnCloudFileSelectedListener listener2) {
        this.listener2 = listener2;
    }

    /**
     * Takes effect only for requests not yet made, because loaded lists stay cached.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRequired(boolean required) {
        this.required = required;
        requiredText.setVisibility(required ? VISIBLE : GONE);
    }

    /**
     * Called with the type list of the picked entry, or a one-item list holding the typed text.
     */
    public interface OnFileTypeChangedListener {
        void onFileTypesChanged(List<String> types);
    }
}
