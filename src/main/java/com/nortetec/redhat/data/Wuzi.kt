/*
 * Mutable record that can form a tree: childlist holds nested instances and parentmaterial points
 * back up, while other lists attach WuziZerenren, Task and Attachment entries. Strings default to
 * empty, numbers to zero, and every list and reference to null.
 */
package com.nortetec.redhat.data

class Wuzi {
   /**
    * Null by default, so code walking the tree has to treat null and an empty list alike as a
    * leaf.
    */
   var childlist: List<Wuzi>? = null
   var projectname: String? = ""
   var respnickname: String? = ""
   var respavatar: String? = ""
   var type: Int = 0
   var createdate: String? = ""
   var modifydate: String? = ""
   var title: String? = ""
   var quotenum: String? = ""
   var planarrivedate: String? = ""
   var reason: String? = ""
   var unloadmachine: String? = ""
   var unloadpeoplecount: Int = 0
   var slys_isenterequal: Int = 0
   var slys_notequaldesc: String? = ""
   var slys_images1: String? = ""
   var slys_images2: String? = ""
   var slys_images3: String? = ""
   var slys_images4: String? = ""
   var slys_images5: String? = ""
   var othermateriallist: List<WuziZerenren>? = null
   var tasklist: List<Task>? = null
   var materialfilelist: List<Attachment>? = null
   var dynamicstr: String? = ""
   var materialid: Int = 0
   var materialname: String? = ""
   var projectid: Int = 0
   var parentmaterialid: Int = 0
   /**
    * Nothing here keeps this consistent with childlist; the caller sets both sides.
    */
   var parentmaterial: Wuzi? = null
   var state: Int = 0
   var remark: String? = ""
   var xcap_issetduifang: Int = 0
   var xcap_issetunload: Int = 0
   var isneedunload: Int = 0
   var taskids: String? = ""
   var zlys_isenterok: Int = 0
   var zlys_isentererrordesc: String? = ""
   var isinquoteplan: Int = 0
   var cyys_isok: Int = 0
   var cyys_iserrordesc: String? = ""
   var zlys_isok: Int = 0
   var zlys_iserrordesc: String? = ""
   var cmgl_images1: String? = ""
   var cmgl_images2: String? = ""
   var respuserid: Int = 0
}
