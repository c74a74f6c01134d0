/*
 * A tile for one of eleven app functions. Its title, background colour and icon come from arrays
 * indexed by the MenuType ordinal, so the three arrays and the enum order must stay aligned. The
 * type comes from the menuType attribute or the MenuType constructor. In XML, the bgColor,
 * cardTitle and icon attributes override the array entries. initView inflates the layout, picks
 * colour, icon and title (two titles change with the stored user's flags), reads the project id,
 * and installs a click handler that opens the screen for the type. Other code toggles the red dot
 * through hideRedPoint and showRedPoint.
 */
package com.nortetec.redhat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;
import com.nortetec.redhat.data.User;
import com.nortetec.redhat.helper.DatabaseHelper;
import com.nortetec.redhat.helper.PreferencesHelper;
import com.nortetec.redhat.ui.CompanyKanbanActivity;
import com.nortetec.redhat.ui.FileCenterActivity;
import com.nortetec.redhat.ui.JizhangActivity;
import com.nortetec.redhat.util.Utils;

/**
 * 功能菜单
 */
public class NavMenu extends FrameLayout {
    /**
     * The ordinal is the int stored in the type field and the index into TITLES, BG_COLORS and
     * ICON_IDS.
     */
    public enum MenuType {
        KanBan, DongTai, ZiJian, LiuCheng, ShenPi, RiChang, Member, GroupDaka, KaoQin, JiZhang, FileCenter;

        /**
         * Returns a new array in the same order as values().
         */
        public static MenuType[] all() {
            return new MenuType[]{KanBan, DongTai, ZiJian, LiuCheng, ShenPi, RiChang, Member, GroupDaka,
                    KaoQin, JiZhang, FileCenter};
        }

        /**
         * Valid ids run from 0 to 10. For example, 10 gives FileCenter and 11 throws.
         */
        public static MenuType fromIndex(int id) {
            if (id < 0 || id >= MenuType.values().length) {
                throw new IllegalArgumentException("Invalid integer for MenuType: " + id);
            }

            return MenuType.values()[id];
        }
    }

    private static final String[] TITLES = new String[]{"数据看板", "项目动态", "每日自检卡", "重点流程管理",
            "审批申请", "岗位日常任务", "成员管理", "班组打卡", "考勤统计", "记账", "文件中心"};
    private static final String[] BG_COLORS = new String[]{"#C8EFD8", "#F1E9F3", "#EDF5E0", "#DAEDEF",
            "#F8EADF", "#F5CCD8", "#FFF8DE", "#FFE3E2", "#E9EFFF", "#FFE3E2", "#D8E8F3"};
    private static final int[] ICON_IDS = new int[]{R.drawable.ic_home_kanban,
            R.drawable.ic_cloud_space,
            R.drawable.ic_home_day_event,
            R.drawable.ic_home_guanli_task,
            R.drawable.ic_home_shenpi,
            R.drawable.ic_home_guanli_important, R.drawable.ic_banzhu_guanli_1, R.drawable.ic_banzhu_guanli_2, R.drawable.ic_banzhu_guanli_4, R.drawable.ic_xiaozu_guanli_1, R.drawable.ic_home_file_center};

    private int iconResourceId;
    private String title;
    private String color;
    /**
     * Defaults to 0 (KanBan) when neither the attribute nor the MenuType constructor sets it.
     */
    private int type = 0;
    private int projectId = 0;
    private View redPoint;
    /**
     * Loaded in initView and used for the title and click choices, so a user must already be
     * stored when the tile is built.
     */
    private User user;

    /**
     * No attributes are read, so the tile uses the type 0 defaults from the arrays.
     */
    public NavMenu(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NavMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initView(context);
    }

    public NavMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView(context);
    }

    public NavMenu(@NonNull Context context, MenuType type) {
        super(context);
        // The type is set before initView because initView indexes the arrays with it.
        this.type = type.ordinal();
        initView(context);
    }

    public MenuType getType() {
        return MenuType.fromIndex(type);
    }

    /**
     * The attributes are read from the CardMenu styleable, whose name does not match this class,
     * hence the lint suppression.
     */
    @SuppressLint("CustomViewStyleable")
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardMenu);
        color = a.getString(R.styleable.CardMenu_bgColor);
        title = a.getString(R.styleable.CardMenu_cardTitle);
        iconResourceId = a.getResourceId(R.styleable.CardMenu_icon, 0);
        // The attribute must lie between 0 and 10. A larger value overruns the arrays in initView.
        type = a.getInt(R.styleable.CardMenu_menuType, 0);
        a.recycle();
    }

    private void initView(Context context) {
        user = DatabaseHelper.Companion.getInstance().getUser();
        View root = View.inflate(context, R.layout.layout_card_menu, this);
        redPoint = root.findViewById(R.id.red_point);
        CardView box = root.findViewById(R.id.box);
        // An empty or missing bgColor attribute falls back to the colour at the type's index.
        if (TextUtils.isEmpty(color)) {
            box.setCardBackgroundColor(Color.parseColor(BG_COLORS[type]));
        } else {
            box.setCardBackgroundColor(Color.parseColor(color));
        }

        ImageView icon = root.findViewById(R.id.icon);
        // A resource id of 0 means no icon attribute, so the type's default icon is used.
        if (iconResourceId > 0) {
            icon.setImageResource(iconResourceId);
        } else {
            icon.setImageResource(ICON_IDS[type]);
        }

        TextView tv = root.findViewById(R.id.title);
        if (TextUtils.isEmpty(title)) {
            MenuType t = getType();
            // The title follows the user's flags: company projects rename DongTai, and machine
            // operators rename GroupDaka. Any other type uses TITLES.
            if (t == MenuType.DongTai && user.getIscompanyproject() == 1) {
                tv.setText("公司动态");
            } else if (t == MenuType.GroupDaka && user.getIsmachineoperator() == 1) {
                tv.setText("打卡");
            } else {
                tv.setText(TITLES[type]);
            }
        } else {
            tv.setText(title);
        }

        // The project id is read once per tile, so clicks use the project that was current when
        // the tile was created.
        projectId = PreferencesHelper.Companion.getInstance().getProjectId();

        // View.inflate with this as the root returns this view, so the listener covers the whole
        // tile.
        root.setOnClickListener(v -> {
            MenuType t = getType();
            switch (t) {
                case KanBan:
                    // A user whose company-project flag is 0 gets the per-project board. Any other
                    // value opens CompanyKanbanActivity.
                    if (user.getIscompanyproject() == 0) {
                        Utils.Companion.startKanbanActivity(context, projectId, "");
                    } else {
                        context.startActivity(new Intent(context, CompanyKanbanActivity.class));
                    }

                    break;
                case DongTai:
                    Utils.Companion.startCloud(context, projectId);
                    break;
                case ZiJian:
                    Utils.Companion.startDayEventActivity(context);
                    break;
                case LiuCheng:
                    Utils.Companion.openMoreFunction(context);
                    break;
                case ShenPi:
                    Utils.Companion.startShenPiActivity(context);
                    break;
                case RiChang:
                    Utils.Companion.startImportantMatterActivity(context);
                    break;
                case Member:
                    Utils.Companion.openMemberManage(context);
                    break;
                case GroupDaka:
                    // Group clock-in is always opened with argument 0 from this tile.
                    Utils.Companion.startGroupDaka(context, 0);
                    break;
                case KaoQin:
                    Utils.Companion.startKaoqinTongji(context);
                    break;
                case JiZhang:
                    Intent intent = new Intent(context, JizhangActivity.class);
                    context.startActivity(intent);
                    break;
                case FileCenter:
                    context.startActivity(new Intent(context, FileCenterActivity.class));
                    break;
                default:
                    break;
            }
        });
    }

    public void hideRedPoint() {
        // GONE also frees the red dot's layout space.
        redPoint.setVisibility(GONE);
    }

    public void showRedPoint() {
        redPoint.setVisibility(VISIBLE);
    }
}
