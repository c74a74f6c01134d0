package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.bio for the Realm field table.
internal object UserBioField : MutablePropertyReference1Impl(User::class.java, "bio", "getBio()Ljava/lang/String;", 0) {
   /**
    * The receiver must be a User; any other object throws ClassCastException.
    */
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).bio
   }

   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).bio = value as String?
   }
}
