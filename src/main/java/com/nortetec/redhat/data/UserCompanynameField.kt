/*
 * Reads and writes User.companyname for callers that hold the receiver only as Any?.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.companyname for the Realm field table.
internal object UserCompanynameField : MutablePropertyReference1Impl(User::class.java, "companyname", "getCompanyname()Ljava/lang/String;", 0) {
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).companyname
   }

   /**
    * The cast to String? lets null through and rejects any non-string value.
    */
   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).companyname = value as String?
   }
}
