/*
 * A Gson type token whose captured generic type is Any, that is java.lang.Object.
 */
package com.nortetec.redhat.util

import com.google.gson.reflect.TypeToken

class JsonTypeToken : TypeToken<Any>()
