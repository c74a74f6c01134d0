/*
 * Two mutable strings plus a MutableList of Attachment that starts null.
 */
package com.nortetec.redhat.data

class XunJia {
   var shangjiabaojiaxinxi: String? = ""
   var shangjiabaojiadoclist: MutableList<Attachment>? = null
   var shangjiamingcheng: String? = ""
}
