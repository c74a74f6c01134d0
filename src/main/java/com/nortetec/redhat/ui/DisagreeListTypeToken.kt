/*
 * Captures List<Disagree> as a full generic type so Gson can parse lists despite erasure.
 */
package com.nortetec.redhat.ui

import com.google.gson.reflect.TypeToken
import com.nortetec.redhat.data.Disagree

class DisagreeListTypeToken : TypeToken<List<Disagree>>()
