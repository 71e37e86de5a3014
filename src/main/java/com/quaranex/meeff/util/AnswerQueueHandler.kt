/*
 * Keeps answers in a first-in, first-out queue guarded by lock and lets only one request be in
 * flight. addAnswer enqueues and calls sendNext; each server reply calls done, which removes that
 * answer and calls sendNext again, so the queue drains one answer at a time.
 */
package com.quaranex.meeff.util

import com.quaranex.meeff.model.User
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.RestClient

/**
 * Sends the like / pass answers one at a time, in the order they were given. Answers not yet
 * acknowledged by the server are "unreachable" users that explore must not show again. A refused
 * answer is passed to the answer-exception listeners with its error code, a like that matched at
 * once (the answer carries the new chat room) as "matched". A special like (explore's direct
 * answer) carries its message as the answer's source.
 */
class AnswerQueueHandler {

    interface OnAnswerExceptionListener {
        fun onAnswerException(errorType: String, user: User, response: JSONObject)
    }

    /**
     * This is not a data class, so removal matches by identity and two answers for the same user
     * stay separate entries.
     */
    private class Answer(val user: User, val isOkay: Boolean, val isSpecialLike: Boolean, val isDirect: Boolean, val source: String?)

    private val answerExceptionListeners = object : ListenerSet<OnAnswerExceptionListener>() {
        override fun notifyUserJsonTo(listener: OnAnswerExceptionListener, key: String, user: User, json: JSONObject) {
            listener.onAnswerException(key, user, json)
        }
    }

    private val lock = Any()
    private val queue = ArrayDeque<Answer>()
    private var isSending = false

    fun addAnswer(user: User, isOkay: Boolean, isSpecialLike: Boolean = false, isDirect: Boolean = false, source: String? = null) {
        synchronized(lock) {
            queue.addLast(Answer(user, isOkay, isSpecialLike, isDirect, source))
        }
        sendNext()
    }

    fun getUnreachableUserIds(): ArrayList<String?> {
        synchronized(lock) {
            // The answer being sent stays in the queue until its reply arrives, so its user is
            // included too.
            return ArrayList(queue.map { it.user.id })
        }
    }

    fun isQueueEmpty(): Boolean {
        synchronized(lock) {
            return queue.isEmpty()
        }
    }

    fun clearQueue() {
        synchronized(lock) {
            // An answer already sent still gets its reply; done then finds nothing to remove but
            // clears isSending, so sending goes on.
            queue.clear()
        }
    }

    private fun sendNext() {
        val answer = synchronized(lock) {
            // Returns without sending when a request is already out or the queue is empty; the
            // reply to the request in flight will call sendNext again.
            if (isSending) return
            val first = queue.firstOrNull() ?: return
            isSending = true
            first
        }
        RestClient.answerUndoable(answer.user.id, answer.isOkay, answer.isSpecialLike, answer.source, object : JsonCallback() {
            override fun onSuccess(json: JSONObject?) {
                // done runs before the listeners so that they already see the user as reachable.
                done(answer)
                // A like that the other side had already given opens a chat room at once.
                if (json != null && json.has("chatRoom")) {
                    answerExceptionListeners.notifyUserJsonToAll("matched", answer.user, json)
                }
            }

            override fun onError(statusCode: Int, json: JSONObject?) {
                val response = json ?: JSONObject()
                val error = response.optJSONObject("error")
                // The nested error code is used when an "error" object exists, and the top-level
                // "errorCode" otherwise; for example, {"errorCode":"X"} gives "X".
                val code = error?.optString("code") ?: response.optString("errorCode")
                done(answer)
                answerExceptionListeners.notifyUserJsonToAll(code, answer.user, response)
            }
        })
    }

    private fun done(answer: Answer) {
        synchronized(lock) {
            queue.remove(answer)
            isSending = false
        }
        sendNext()
    }

    fun registerAnswerExceptionListener(listener: OnAnswerExceptionListener) {
        answerExceptionListeners.add(listener)
    }

    fun unregisterAnswerExceptionListener(listener: OnAnswerExceptionListener) {
        answerExceptionListeners.remove(listener)
    }
}
