/*
 * Picker widget that shows the nicknames of chosen users and, when tapped, expands into a
 * checklist of contact groups and their members for one project. Groups are fetched from the
 * server and kept in groupList. Selection lives in each User's select flag and each Group's
 * allSelect and unfold flags, while selectList holds the confirmed choice. Opening the list
 * re-checks members found in selectList; the ok button rebuilds selectList from the flags and
 * reports it to the listener, and the header closes the list without rebuilding it. The hosting
 * context must be a BaseActivity, since the load callbacks cast it to show and hide loading.
 */
package com.nortetec.redhat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.ui.BaseActivity;
import com.nortetec.redhat.data.Group;
import com.nortetec.redhat.data.PermissionUser;
import com.nortetec.redhat.data.User;
import com.nortetec.redhat.network.ApiManager;
import com.nortetec.redhat.network.ListDataCallback;

import app.common.AppUtils;
import app.listener.UsersListener;

import java.util.ArrayList;
import java.util.List;

public class SelectPermissionUser extends FrameLayout {

    private final Context context;
    /**
     * Groups from the server, which are also the model behind the checklist. Empty means not
     * loaded yet.
     */
    private final List<Group> groupList = new ArrayList<>();
    /**
     * Confirmed selection, filled by initNameView or by the ok button, and used to pre-check
     * members when the list opens.
     */
    private final List<PermissionUser> selectList = new ArrayList<>();
    private int projectId;
    private LinearLayout listView;
    private TextView nameView;
    private LinearLayout resultView;
    private LinearLayout selectView;
    private String title;
    private UsersListener listener;

    public SelectPermissionUser(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SelectPermissionUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SelectPermissionUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Only this constructor sets title and projectId. The others leave title null, so no title
     * shows, and leave projectId 0.
     */
    public SelectPermissionUser(Context context, String title, int projectId) {
        super(context);
        this.title = title;
        this.context = context;
        this.projectId = projectId;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.layout_select_permission_user, this);
        nameView = view.findViewById(R.id.names);
        TextView titleView = view.findViewById(R.id.title);
        listView = view.findViewById(R.id.list_view);
        resultView = view.findViewById(R.id.result_view);
        selectView = view.findViewById(R.id.select_view);
        titleView.setText(title);

        resultView.setOnClickListener(v -> {
            // A fetch happens only while groupList is empty, so an empty or failed response leads
            // to a new request on the next tap.
            if (groupList.isEmpty()) {
                ApiManager.getInstance().getCloudContacts(projectId, new ListDataCallback<Group>() {
                    @Override
                    public void onFailed(String message) {
                        ((BaseActivity)context).hideLoading();
                        AppUtils.showToast(context, message);
                    }

                    @Override
                    public void onStart() {
                        ((BaseActivity)context).showLoading();
                    }

                    @Override
                    public void onSuccess(List<Group> list) {
                        ((BaseActivity)context).hideLoading();
                        // Null or empty results still open the select view, which then shows no
                        // groups.
                        if (list != null && !list.isEmpty()) {
                            groupList.addAll(list);
                        }
                        showSelectView();
                    }
                });
            } else {
                showSelectView();
            }
        });

        // Closes the checklist without touching selectList. Flags toggled meanwhile stay set on
        // the User objects.
        view.findViewById(R.id.select_header).setOnClickListener(v -> {
            resultView.setVisibility(VISIBLE);
            selectView.setVisibility(GONE);
        });

        view.findViewById(R.id.ok).setOnClickListener(v -> {
            resultView.setVisibility(VISIBLE);
            selectView.setVisibility(GONE);
            // selectList is rebuilt from scratch from the select flags. A user listed and selected
            // in two groups is added twice.
            selectList.clear();

            for (int i = 0; i < groupList.size(); i++) {
                Group group = groupList.get(i);
                List<User> memberList = group.getMemberlist();
                if (memberList == null || memberList.isEmpty()) continue;
                for (int j = 0; j < memberList.size(); j++) {
                    User user = memberList.get(j);
                    if (user.isSelect()) {
                        PermissionUser permissionUser = new PermissionUser();
                        permissionUser.setUserid(user.getUserid());
                        permissionUser.setNickname(user.getNickname());
                        selectList.add(permissionUser);
                    }
                }
            }

            updateNameView();

            if (listener != null) {
                listener.onUsersLoaded(selectList);
            }
        });
    }

    /**
     * Re-checks confirmed users before building the rows, so the list reflects selectList.
     */
    private void showSelectView() {
        resultView.setVisibility(GONE);
        selectView.setVisibility(VISIBLE);
        updateRecovery();
        updateSelectView();
    }

    /**
     * Called after the group's allSelect flag was flipped. It copies that value to every member,
     * so checking the group checks them all, then redraws every row.
     */
    private void updateGroupSelect(Group group) {
        List<User> memberList = group.getMemberlist();
        if (memberList != null && !memberList.isEmpty()) {
            for (int j = 0; j < memberList.size(); j++) {
                User user = memberList.get(j);
                user.setSelect(group.isAllSelect());
            }
        }
        updateSelectView();
    }

    /**
     * Recomputes allSelect after one member is toggled: it is true only if no member is
     * unselected, so a null or empty member list counts as all selected.
     */
    private void updateUserSelect(Group group) {
        List<User> memberList = group.getMemberlist();
        boolean isAll = true;
        if (memberList != null && !memberList.isEmpty()) {
            for (int j = 0; j < memberList.size(); j++) {
                User user = memberList.get(j);
                if (!user.isSelect()) {
                    isAll = false;
                    break;
                }
            }
        }
        group.setAllSelect(isAll);
        updateSelectView();
    }

    /**
     * Marks every member whose id appears in selectList as selected, and sets allSelect when all
     * members matched: 3 of 3 matched sets it, 2 of 3 leaves it. Flags are only set here, never
     * cleared, so a member checked earlier but not confirmed stays checked. An empty member list
     * gives a count of 0, equal to its size 0, and also sets allSelect.
     */
    private void updateRecovery() {
        for (int i = 0; i < groupList.size(); i++) {
            Group group = groupList.get(i);
            List<User> memberList = group.getMemberlist();
            int count = 0;
            if (memberList != null && !memberList.isEmpty()) {
                for (int j = 0; j < memberList.size(); j++) {
                    User user = memberList.get(j);
                    for (int k = 0; k < selectList.size(); k++) {
                        PermissionUser permissionUser = selectList.get(k);
                        if (user.getUserid() == permissionUser.getUserid()) {
                            count++;
                            user.setSelect(true);
                            break;
                        }
                    }
                }
            }

            if (memberList != null && memberList.size() == count) {
                group.setAllSelect(true);
            }
        }
    }

    /**
     * Throws away and re-inflates every group and member row on each change, so the rows always
     * mirror the flags. The click listeners capture the Group and User objects and change them
     * directly before calling back into the update methods.
     */
    @SuppressLint("InflateParams")
    private void updateSelectView() {
        listView.removeAllViews();
        for (int i = 0; i < groupList.size(); i++) {
            Group group = groupList.get(i);
            // Inflated with a null root, so the item's own root layout params are not applied, and
            // addView then gives it default ones.
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_permission_group, null);
            ImageView arrow = view.findViewById(R.id.arrow);
            ImageView groupSelect = view.findViewById(R.id.group_select);
            TextView groupName = view.findViewById(R.id.group_name);
            LinearLayout header = view.findViewById(R.id.header);
            LinearLayout userContainer = view.findViewById(R.id.user_container);
            groupName.setText(group.getName());
            // Folded groups still get their member rows built, only hidden.
            if (group.isUnfold()) {
                arrow.setImageResource(R.drawable.ic_contact_arrow_down);
                userContainer.setVisibility(VISIBLE);
            } else {
                arrow.setImageResource(R.drawable.ic_contact_arrow_right);
                userContainer.setVisibility(GONE);
            }

            if (group.isAllSelect()) {
                groupSelect.setImageResource(R.drawable.ic_select_1);
            } else {
                groupSelect.setImageResource(R.drawable.ic_select_0);
            }

            List<User> memberList = group.getMemberlist();
            if (memberList != null && !memberList.isEmpty()) {
                for (int j = 0; j < memberList.size(); j++) {
                    User user = memberList.get(j);
                    View userView = LayoutInflater.from(context)
                            .inflate(R.layout.item_select_permission_user, null);
                    ImageView userSelect = userView.findViewById(R.id.user_select);
                    TextView userName = userView.findViewById(R.id.user_name);
                    userName.setText(user.getNickname());
                    if (user.isSelect()) {
                        userSelect.setImageResource(R.drawable.ic_select_1);
                    } else {
                        userSelect.setImageResource(R.drawable.ic_select_0);
                    }

                    userView.setOnClickListener(v -> {
                        user.setSelect(!user.isSelect());
                        updateUserSelect(group);
                    });

                    userContainer.addView(userView);
                }
            }

            header.setOnClickListener(v -> {
                group.setUnfold(!group.isUnfold());
                updateSelectView();
            });

            groupSelect.setOnClickListener(v -> {
                group.setAllSelect(!group.isAllSelect());
                updateGroupSelect(group);
            });

            listView.addView(view);
        }
    }

    /**
     * Seeds the confirmed selection, so the names show and those users are pre-checked the next
     * time the list opens. A null or empty list clears it.
     */
    public void initNameView(List<PermissionUser> list) {
        selectList.clear();
        if (list != null && !list.isEmpty()) {
            selectList.addAll(list);
        }
        updateNameView();
    }

    /**
     * The listener is called only from the ok button, and it receives the selectList field itself,
     * which the next confirm clears and refills.
     */
    public void setOnPermissionUserChangedListener(UsersListener listener) {
        this.listener = listener;
    }

    /**
     * Joins the nicknames with the '、' separator, skipping it after the last one: [A, B, C] gives
     * 'A、B、C', and an empty list gives an empty string.
     */
    public void updateNameView() {
        int count = selectList.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            PermissionUser permissionUser = selectList.get(i);
            builder.append(permissionUser.getNickname());
            if (i != count - 1) {
                builder.append("、");
            }
        }
        nameView.setText(builder.toString());
    }
}
