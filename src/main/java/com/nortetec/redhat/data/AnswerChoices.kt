/*
 * Pairs an optional AnswerMessage with a finish reason string, empty by default.
 */
package com.nortetec.redhat.data

class AnswerChoices {
 var message:AnswerMessage?=null
 var finish_reason:String=""
}
