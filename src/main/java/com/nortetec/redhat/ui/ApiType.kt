/*
 * Declares named constants with no fields or methods. Each constant's ordinal follows its
 * position, so inserting a constant shifts the ordinals of all the constants after it.
 */
package com.nortetec.redhat.ui

enum class ApiType {
  TaskUser,
  TaskManager,

  // 获取通讯录
  CloudContacts,

  ManagerContacts,

  // 设备班组长
  LingxingJixieBanzuzhang,

  // 作业人员班组长
  LingxingYonggongBanzuzhang,

  // 设备班组长，通讯录带创建者
  LingxingJixieBanzuzhangWithCreate,

  // 作业人员班组长，通讯录带创建者
  LingxingYonggongBanzuzhangWithCreate,

  // 保管人
  BaoGuanRen,

  QianZhengTask,

  SelectUserForTaskDog
}
