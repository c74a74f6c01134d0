/*
 * Captures the List<CustomApply> generic type so Gson can deserialize JSON arrays into it.
 */
package com.nortetec.redhat.ui

import com.google.gson.reflect.TypeToken
import com.nortetec.redhat.data.CustomApply

class CustomApplyListTypeToken : TypeToken<List<CustomApply>>() {
}
