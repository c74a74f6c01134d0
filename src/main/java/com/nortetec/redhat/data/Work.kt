/*
 * Plain mutable record with no logic; Int fields default to zero and String? fields to empty.
 */
package com.nortetec.redhat.data

class Work {
   var daynum: String? = ""
   var refid: Int = 0
   var type: Int = 0
   var userid: Int = 0
   var title: String? = ""
   var content: String? = ""
   var remark: String? = ""
   var score: Int = 0
   var todolistscoreid: Int = 0
   var createdate: String? = ""
   var projectid: Int = 0
   var remark2: String? = ""
}
