package com.nortetec.redhat.data

/**
 * Every field starts at zero or empty; the three lists start null rather than empty.
 */
class AddCloudParams {
    var projectid: Int = 0//项目id
    var clouddiskid: Int = 0//云盘id
    var content: String = ""//内容
    var audiofile: String = ""//音频附件的图片地址
    var audiolength: String = ""//音频附件的时长
    var previewimages: String = ""//图片的附件选择的图片
    var reminduser: List<AtUser>? = null //提醒我   数据
    var reminduserids: String = ""// 多个id以逗号隔开,选择提醒谁看用该字段
    var canviewuser: List<AtUser>? = null//谁可看 数据
    var canviewuserids: String = ""// 多个id以逗号隔开,选择谁可以看用该字段
    var clouddiskfiles: MutableList<CloudFile>? = null  //附件
}
