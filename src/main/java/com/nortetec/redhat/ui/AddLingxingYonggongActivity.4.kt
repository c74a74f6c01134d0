package com.nortetec.redhat.ui

import android.view.View
import app.adapter.FilterAdapter
import app.binding.AddLingxingYonggongBinding
import app.common.AppUtils
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.BiangengLog
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.util.Utils

class AddLingxingYonggongActivity : BaseActivity() {
    private lateinit var binding: AddLingxingYonggongBinding

    /**
     * Index into gongzhongList of the 工种 whose count is being edited.
     */
    private var currentGongzhongIndex: Int = 0
    private var data: LingxingYonggong? = null

    private lateinit var filterAdapter: FilterAdapter

    private var isEditable: Boolean = false
    private var isModify: Boolean = false

    /**
     * Holds a code from jiesuanArray; the default 0 matches 计时.
     */
    private var jiesuanFangshi: Int = 0

    private val fashengfangArray: ArrayList<Filter> = arrayListOf(
        Filter("分包方", 1),
        Filter("建设单位", 2),
        Filter("项目部", 3)
    )

    private val jiesuanArray: ArrayList<Filter> = arrayListOf(
        Filter("计时", 0),
        Filter("包干", 1)
    )

    private val fenbaofangArray: List<Filter> = ArrayList()

    /** 当前选中的 filter 类型 */
    private var filterType: FilterType = FilterType.GONGQI

    /** 当前筛选列表 */
    private val filters: MutableList<Filter> = mutableListOf()

    enum class GongzhongInfo {
        GONGZHONG,
        GONGZHONG_RENSHU,
        DELETE,
    }

    private val jiesuanFangshiLogs: List<BiangengLog> = ArrayList()

    private val gongzhongList: MutableList<GongZhong> = ArrayList()

    /**
     * Selects which branch onFilterConfirmClick runs for the entered text.
     */
    enum class FilterType {
        GONGQI,
        CHENGBEN_FASHENG_FANG,
        JIESUAN_FANGSHI,
        BAOGAN_GONGRI,
        GONGZHONG,
        GONGZHONG_RENSHU,
        FENBAOFANG_NAME,
    }

    private fun onAddBiangengClick(view: View) {
        // 新增变更
        if (jiesuanFangshiLogs.isNotEmpty()) {
            hideKeyboard()
            addBiangengListItem(5)
        }
    }

    /** 工期点击 */
    private fun onGongqiFilterClick(view: View) {
        // When the form is read-only, taps on the filter rows do nothing.
        if (isEditable) {
            filterType = FilterType.GONGQI
            hideKeyboard()
            // 显示 工期或人数 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // 显示 编辑自定义 的编辑区域
            binding.editCustomView.setVisibility(View.VISIBLE)
            // Clearing stops text typed for the previous filter from being confirmed under this
            // one.
            binding.editCustom.setText("")

            // filters is the list the adapter shows; it is refilled in place and must be complete
            // before notifyDataSetChanged.
            filters.clear()
            filters.addAll(gongqiArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 成本发生方点击 */
    private fun onChengbenFilterClick(view: View) {
        if (isEditable) {
            filterType = FilterType.CHENGBEN_FASHENG_FANG
            hideKeyboard()

            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // Cost party has only fixed choices, so the custom input is hidden.
            binding.editCustomView.setVisibility(View.GONE)

            filters.clear()
            filters.addAll(fashengfangArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 分包方名称点击 */
    private fun onFenbaofangFilterClick(view: View) {
        if (isEditable) {
            filterType = FilterType.FENBAOFANG_NAME
            hideKeyboard()
            // 显示 选择 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // 显示 编辑自定义 的编辑区域
            binding.editCustomView.setVisibility(View.VISIBLE)
            binding.editCustom.setText("")

            filters.clear()
            filters.addAll(fenbaofangArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 结算方式点击 */
    private fun onJiesuanFilterClick(view: View) {
        if (isEditable) {
            filterType = FilterType.JIESUAN_FANGSHI
            hideKeyboard()

            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // Settlement type has only fixed choices, so the custom input is hidden.
            binding.editCustomView.setVisibility(View.GONE)

            filters.clear()
            filters.addAll(jiesuanArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 包干工日点击 */
    private fun onGongriFilterClick(view: View) {
        if (isEditable) {
            filterType = FilterType.BAOGAN_GONGRI
            hideKeyboard()
            // 显示 工期或人数 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // 显示 编辑自定义 的编辑区域
            binding.editCustomView.setVisibility(View.VISIBLE)
            binding.editCustom.setText("")

            filters.clear()
            filters.addAll(gongriArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 对“自定义输入 + 确定”的逻辑进行单独处理。
     * 支持：
     * - 自定义工期（使用 [Utils.parseIntOrDefault] 解析）
     * - 自定义包干工日（使用 [Utils.parseDoubleOrDefault] 解析）
     * - 自定义工种人数
     * - 自定义分包方名称
     */
    private fun onFilterConfirmClick(view: View) {
        // Trimming makes whitespace-only input count as empty.
        val customText = binding.editCustom.getText().toString().trim()
        val customTextLen = customText.length
        // Trimmed empty input only closes the panel and never changes a value.
        if (customTextLen > 0) {
            if (filterType == FilterType.GONGQI) {
                // 自定义工期
                val workdaynum: Int = Utils.parseIntOrDefault(customText)
                // A parsed value of -1 is treated as unreadable input: the toast is shown and the
                // panel stays open so the user can correct it.
                if (workdaynum == -1) {
                    showToast("请输入正确的工期数")
                } else {
                    hideKeyboard()
                    // 隐藏 工期或人数 的编辑区域
                    binding.gongqiOrRenshuView.setVisibility(View.GONE)

                    // Zero is accepted as valid but only closes the panel; the displayed 工期 and
                    // the change notes are left untouched.
                    if (workdaynum > 0) {
                        // For example, input "30" shows "30天".
                        binding.gongqiText.setText(workdaynum.toString() + "天")

                        if (isModify) {
                            // 如果是修改，检查尝试修改是否和原来的值相同
                            if (data == null || data!!.workdaynum != workdaynum) {
                                // 与原值不同，显示变更说明区域
                                binding.biangengShuomingView.setVisibility(View.VISIBLE)
                                // 同时显示 工期的变更说明
                                binding.gongqiShuomingView.setVisibility(View.VISIBLE)
                            } else {
                                // 与原值相同，隐藏工期的变更说明
                                binding.gongqiShuomingView.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            } else if (filterType == FilterType.BAOGAN_GONGRI) {
                // 自定义包干工日
                val balanceWorkerCount: Double =
                    Utils.parseDoubleOrDefault(customText)
                if (balanceWorkerCount == -1.0) {
                    showToast("请输入正确的包干工日")
                } else {
                    hideKeyboard()
                    // 隐藏 工期或人数 的编辑区域
                    binding.gongqiOrRenshuView.setVisibility(View.GONE)

                    if (balanceWorkerCount > 0) {
                        binding.gongriText.setText(AppUtils.formatDouble(balanceWorkerCount) + "工日")

                        if (isModify) {
                            // 如果是修改，检查尝试修改是否和原来的值相同
                            if (data != null && data!!.balancetype == jiesuanFangshi && data!!.balanceworkercount == balanceWorkerCount) {
                                binding.jiesuanFangshiShuomingView.setVisibility(View.GONE)
                            } else {
                                // 与原值不同，显示变更说明区域
                                binding.biangengShuomingView.setVisibility(View.VISIBLE)
                                // 同时显示 结算方式的变更说明
                                binding.jiesuanFangshiShuomingView.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
            } else if (filterType == FilterType.GONGZHONG_RENSHU) {
                // 自定义工种人数
                val count: Int = Utils.parseIntOrDefault(customText)
                if (count == -1) {
                    showToast("请输入正确的工种人数")
                } else {
                    hideKeyboard()
                    // 隐藏 工期或人数 的编辑区域
                    binding.gongqiOrRenshuView.setVisibility(View.GONE)

                    if (count > 0) {
                        // currentGongzhongIndex must point inside gongzhongList here, or get()
                        // throws.
                        gongzhongList.get(currentGongzhongIndex).setCount(count)
                        val type = GongzhongInfo.GONGZHONG_RENSHU
                        updateGongzhongInfo(type)
                        // Feedback on a changed 工种人数 is only shown when modifying an existing
                        // record.
                        if (isModify) {
                            showFankuiIfNeed(type)
                        }
                    }
                }
            } else if (filterType == FilterType.FENBAOFANG_NAME) {
                // 分包方名称
                hideKeyboard()
                // 隐藏 工期或人数 的编辑区域
                binding.gongqiOrRenshuView.setVisibility(View.GONE)

                binding.fenbaoshangNameText.setText(customText)
                if (isModify) {
                    // 如果是修改，检查尝试修改是否和原来的值相同
                    if (data?.occurcompany == "分包方" && data?.companyname == customText) {
                        binding.fashengFangShuomingView.setVisibility(View.GONE)
                    } else {
                        // 与原值不同，显示变更说明区域
                        binding.biangengShuomingView.setVisibility(View.VISIBLE)
                        // 同时显示 发生方的变更说明
                        binding.fashengFangShuomingView.setVisibility(View.VISIBLE)
                    }
                }
            }
        } else {
            hideKeyboard()
            // 隐藏 工期或人数 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.GONE)
        }
    }

    /** 添加工种点击 */
    private fun onAddGongzhongClick(view: View) {
        // The empty entry is appended before the list view is rebuilt and the count refreshed, so
        // both see it.
        gongzhongList.add(GongZhong())
        initGongzhongListView()
        updateAddGongzhongNumber()
    }

}
