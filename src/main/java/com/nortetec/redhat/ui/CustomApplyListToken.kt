/*
 * Captures the generic type List<CustomApply> so that Gson can deserialize a JSON array into it.
 */
package com.nortetec.redhat.ui

import com.google.gson.reflect.TypeToken
import com.nortetec.redhat.data.CustomApply

class CustomApplyListToken : TypeToken<List<CustomApply>>() {

}
