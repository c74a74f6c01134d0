/*
 * Reads and writes User.buymembercount for callers that hold the receiver only as Any?.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.buymembercount for the Realm field table.
internal object UserBuymembercountField : MutablePropertyReference1Impl(User::class.java, "buymembercount", "getBuymembercount()I", 0) {
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).buymembercount
   }

   /**
    * Any Number is accepted and truncated by toInt, so 3.9 becomes 3.
    */
   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).buymembercount = (value as kotlin.Number).toInt()
   }
}
