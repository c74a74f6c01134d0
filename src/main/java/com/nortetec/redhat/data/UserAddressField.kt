package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.address for the Realm field table.
internal object UserAddressField : MutablePropertyReference1Impl(User::class.java, "address", "getAddress()Ljava/lang/String;", 0) {
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).address
   }

   /**
    * Null passes through, but a non-String value throws ClassCastException.
    */
   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).address = value as String?
   }
}
