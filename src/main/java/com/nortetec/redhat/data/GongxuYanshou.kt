/*
 * Holds one record as a flat set of mutable properties, each with a default, so an instance can be
 * built with no arguments and filled one field at a time. Records can nest: each may point to one
 * parent record and list child records, and both links stay null until set. Nothing here
 * validates, converts or links the fields; any rules about them lie with the code that fills or
 * reads them.
 */
package com.nortetec.redhat.data

/**
 * A plain class, not a data class, so equality and hashing go by identity: two instances holding
 * the same values compare unequal, and no copy method is generated.
 */
class GongxuYanshou {
    var processinspectionid = 0
    /**
     * Set separately from parentprocessinspectionid below; nothing keeps the object and the id in
     * step.
     */
    var parentprocessinspection: GongxuYanshou? = null
    var projectid = 0
    /**
     * Nullable strings default to "" and become null only if null is assigned, so readers must
     * handle both cases.
     */
    var projectname: String? = ""
    var respuserid = 0
    var respnickname: String? = ""
    var respavatar: String? = ""
    var createdate: String? = ""
    var modifydate: String? = ""
    var title: String? = ""
    var part: String? = ""
    var content: String? = ""
    var remark: String? = ""
    var type = 0
    var islag // 是否滞后
            = 0
    var state = 0
    var parentprocessinspectionid // 父ID
            = 0
    /**
     * Stays null until assigned, which differs from an empty list; no depth limit or cycle check
     * applies to the tree.
     */
    var childlist: List<GongxuYanshou>? = null
    var dynamicstr: String? = ""
    var lagdays = 0
    var processinspectionfilelist: List<Attachment>? = null

    /**
     * Each id defaults to 0, so an unset id cannot be told apart from a stored 0.
     */
    var type1respuserid = 0
    var type1respnickname: String? = ""
    var type1respavatar: String? = ""
    var type2respuserid = 0
    var type2respnickname: String? = ""
    var type2respavatar: String? = ""

    var zijian_istonext = 0
    var zijian_biaoguanzhiliangisok = 0
    var zijian_changneizuoyeisok = 0
    var zijian_changneianquanisok = 0
    var zijian_changneichengpinbaohusheshiisok = 0
    var zijian_isok = 0
    /**
     * Image fields are single strings, not lists; this class never splits them.
     */
    var zijian_images: String? = ""

    var jjj_biaoguanzhiliangisok = 0
    /**
     * Kept as raw strings; nothing here parses them.
     */
    var jjj_biaoguanzhiliangdisagreejson: String? = ""
    var jjj_changneizuoyeisok = 0
    var jjj_changneizuoyedisagreejson: String? = ""
    var jjj_changneianquanisok = 0
    var jjj_changneianquandisagreejson: String? = ""
    var jjj_changneichengpinbaohusheshiisok = 0
    var jjj_changneichengpinbaohusheshidisagreejson: String? = ""
    var jjj_images: String? = ""
    var jjj_modifycontent: String? = ""
    var jjj_modifyimages: String? = ""

    /**
     * Flag and state fields are plain Ints with no range enforced.
     */
    var zhuanjian_zhiliangjianchaisok = 0
    var zhuanjian_zhiliangstate = 0
    var zhuanjian_zhiliangjianchamodifyrespuserid = 0
    var zhuanjian_zhiliangjianchamodifycontent: String? = ""
    var zhuanjian_zhiliangjianchamodifyimages: String? = ""
    var zhuanjian_zhiliangjianchamodifyrespnickname: String? = ""
    var zhuanjian_zhiliangjianchamodifyrespavatar: String? = ""
    /**
     * Start and end dates are strings; no format or order between them is checked.
     */
    var zhuanjian_zhiliangjianchamodifystartdate: String? = ""
    var zhuanjian_zhiliangjianchamodifyenddate: String? = ""
    var zhuanjian_images: String? = ""

    var type3zhiliangrespuserid = 0
    var type3respuserid = 0
    var type3respnickname: String? = ""
    var type3respavatar: String? = ""
    var type3zhiliangrespnickname: String? = ""
    var type3zhiliangrespavatar: String? = ""
    var type3shangwurespuserid = 0
    var type3anquanrespuserid = 0
    var type3wuzirespuserid = 0
    var type3shangwurespnickname: String? = ""
    var type3shangwurespavatar: String? = ""
    var type3anquanrespnickname: String? = ""
    var type3anquanrespavatar: String? = ""
    var type3wuzirespnickname: String? = ""
    var type3wuzirespavatar: String? = ""
    var zhuanjian_shangwustate = 0
    var zhuanjian_wuzistate = 0
    var zhuanjian_anquanstate = 0
    var zhuanjian_wenmingshigongisok = 0
    var zhuanjian_wenmingshigongmodifyrespuserid = 0
    var zhuanjian_wenmingshigongmodifycontent: String? = ""
    var zhuanjian_wenmingshigongmodifyimages: String? = ""
    var zhuanjian_wenmingshigongmodifyrespnickname: String? = ""
    var zhuanjian_wenmingshigongmodifyrespavatar: String? = ""
    var zhuanjian_wenmingshigongmodifystartdate: String? = ""
    var zhuanjian_wenmingshigongmodifyenddate: String? = ""
    var zhuanjian_anquansheshiisok = 0
    var zhuanjian_anquansheshimodifyrespuserid = 0
    var zhuanjian_anquansheshimodifycontent: String? = ""
    var zhuanjian_anquansheshimodifyimages: String? = ""
    var zhuanjian_anquansheshimodifyrespnickname: String? = ""
    var zhuanjian_anquansheshimodifyrespavatar: String? = ""
    var zhuanjian_anquansheshimodifystartdate: String? = ""
    var zhuanjian_anquansheshimodifyenddate: String? = ""

    var zhuanjian_chengpinbaohuisok = 0
    var zhuanjian_chengpinbaohumodifyrespuserid = 0
    var zhuanjian_chengpinbaohumodifycontent: String? = ""
    var zhuanjian_chengpinbaohumodifyimages: String? = ""
    var zhuanjian_chengpinbaohumodifyrespnickname: String? = ""
    var zhuanjian_chengpinbaohumodifyrespavatar: String? = ""
    var zhuanjian_chengpinbaohumodifystartdate: String? = ""
    var zhuanjian_chengpinbaohumodifyenddate: String? = ""
    /**
     * Stored as a string, so no date format is checked.
     */
    var inspectdate // 巡视时间
            : String? = ""
    var companyname: String? = ""
}
