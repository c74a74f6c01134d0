/*
 * Exposes User.profession through untyped get and set calls, casting the receiver to User each
 * time.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.profession for the Realm field table.
internal object UserProfessionField : MutablePropertyReference1Impl(User::class.java, "profession", "getProfession()Ljava/lang/String;", 0) {
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).profession
   }

   /**
    * Storing null is allowed, since the value cast is to String?.
    */
   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).profession = value as String?
   }
}
