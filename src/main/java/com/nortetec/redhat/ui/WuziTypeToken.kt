/*
 * A TypeToken subclass that lets Gson resolve the Wuzi type at runtime.
 */
package com.nortetec.redhat.ui

import com.google.gson.reflect.TypeToken
import com.nortetec.redhat.data.Wuzi

class WuziTypeToken:TypeToken<Wuzi>()
