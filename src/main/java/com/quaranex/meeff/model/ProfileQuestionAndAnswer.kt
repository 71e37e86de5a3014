/*
 * Pairs a question id with the user's answer. Equality and hashing use only questionId, so a set
 * holds at most one answer per question.
 */
package com.quaranex.meeff.model

class ProfileQuestionAndAnswer(val questionId: String, // 질문 Id
                               val answer: String?) { // 사용자 답변
    override fun equals(other: Any?): Boolean {
        return if (other is ProfileQuestionAndAnswer) {
            questionId == other.questionId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return questionId.hashCode()
    }
}
