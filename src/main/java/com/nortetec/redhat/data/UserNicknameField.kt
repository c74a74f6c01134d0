/*
 * Exposes User.nickname as an untyped getter and setter pair for receivers typed Any?.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.nickname for the Realm field table.
internal object UserNicknameField : MutablePropertyReference1Impl(User::class.java, "nickname", "getNickname()Ljava/lang/String;", 0) {
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).nickname
   }

   /**
    * A non-User receiver or non-string value throws on the cast.
    */
   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).nickname = value as String?
   }
}
