/*
 * Reads and writes User.userid for receivers typed Any?, converting incoming numbers to Int.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to User.userid, the Realm primary key.
internal object UserUseridPrimaryKey : MutablePropertyReference1Impl(User::class.java, "userid", "getUserid()I", 0) {
   override fun get(`receiver`: Any?): Any? {
      return (`receiver` as User).userid
   }

   /**
    * A Long 5L or a Double 5.0 both store 5.
    */
   override fun set(`receiver`: Any?, value: Any?) {
      (`receiver` as User).userid = (value as kotlin.Number).toInt()
   }
}
