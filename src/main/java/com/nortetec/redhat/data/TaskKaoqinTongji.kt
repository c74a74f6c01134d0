package com.nortetec.redhat.data

/**
 * This holder is not Parcelable, unlike TaskDogGroup, so it cannot go into a Bundle as is.
 */
class TaskKaoqinTongji {
    var isToday:Boolean =false
    var dakaId: Int = 0
    var startdate: String? = ""//上班签到的时间
    var enddate: String? = ""//下班时间
    var dakaStartDate: String? = ""//记录上班签到时间。
    var dakaEndDate: String? = ""//记录下班签到时间。
    var startImage: String? = ""//上班签到的图片
    var endImage: String? = ""//下班签到的图片
    var name: String? = ""  //签到人的名字
    var avatar: String? = ""//头像
    var workhours: Double =0.0
    var isEnd:Boolean =false//是否签退
    var isStart:Boolean =false//是否开始签到
    var isShowHours:Boolean =false//是否显示。
    var workercount: Double=0.0//工天
    var gongzhangworkerhours =0.0
    var shenheState : Int=0  //工日审核状态
    var issign :Int=0 //是否签到

}
