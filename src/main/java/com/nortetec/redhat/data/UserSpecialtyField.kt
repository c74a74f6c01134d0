/*
 * Maps untyped get and set calls onto User.specialty; both throw if the receiver is not a User.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.specialty for the Realm field table.
internal object UserSpecialtyField : MutablePropertyReference1Impl(User::class.java, "specialty", "getSpecialty()Ljava/lang/String;", 0) {
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).specialty
   }

   /**
    * Null values pass the String? cast unchanged.
    */
   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).specialty = value as String?
   }
}
