package com.nortetec.redhat.data

/**
 * 机械变更 修改类型
 */
enum class JixieState(val state: Int) {
    /**
     * Use state for these values, not ordinal, because the declaration order differs from the
     * numbers.
     */
    ADD(0), // 新增
    NONE(100),
    MODIFY(1), // 更新
    DELETE(-1) // 删除
}
