/*
 * Maps each chat row kind to a fixed integer code from 0 to 7, so the codes must stay distinct and
 * stable.
 */
package unnamed

/** The row kinds of the Blind Match chat (ChatProfileAdapter's mode 0); only their values are compared. */
enum class ChatViewType(val value: Int) {
    VIEW_TYPE_CHAT_HIDDEN(0),
    VIEW_TYPE_CHAT_ENTER(1),
    VIEW_TYPE_CHAT_END(2),
    VIEW_TYPE_CHAT_MC(3),
    VIEW_TYPE_CHAT_ME(4),
    VIEW_TYPE_CHAT_ME_VOICE(5),
    VIEW_TYPE_CHAT_YOU(6),
    VIEW_TYPE_CHAT_YOU_VOICE(7),
}
