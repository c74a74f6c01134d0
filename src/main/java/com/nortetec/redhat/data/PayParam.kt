package com.nortetec.redhat.data

/**
 * 支付所需参数
 */
class PayParam {
    var appId: String? = "" // 应用ID
    var partnerId: String? = ""// 商户号
    var prepayId: String? = ""// 预支付交易会话ID
    var packageValue: String? = ""// 扩展字段
    var nonceStr: String? = ""// 随机字符串
    /**
     * Held as text, like every other field here, not as a number.
     */
    var timeStamp // 时间戳
            : String? = ""
    var sign // 签名
            : String? = ""
}
