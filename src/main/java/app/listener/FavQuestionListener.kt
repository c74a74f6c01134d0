/*
 * Callbacks fired when a FavQuestion is added or removed.
 */
package app.listener

import com.nortetec.redhat.data.FavQuestion

interface FavQuestionListener {
    fun onFavAdded(question: FavQuestion)
    fun onFavRemoved(question: FavQuestion)
}
