/*
 * Forwards a successful JSON reply, which may be null, unchanged to the wrapped ActionCallback5;
 * only successes are passed on, and failures get JsonCallback's own handling.
 */
package unnamed

import org.json.JSONObject

/**
 * The main screen's report requests (the today-bidding report, the boost report; MainActivityLambda
 * names it ResponseHandler's kinds 7 and 9, whose branches there serve other screens): the reply
 * goes on to the view model's ActionCallback5; a failure leaves the pending flag for the next poll.
 */
class MainReportReply(@JvmField val target: ActionCallback5) : JsonCallback() {

    override fun onSuccess(rawResult: JSONObject?) {
        target.onSuccess(rawResult)
    }
}
