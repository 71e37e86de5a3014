/*
 * Maps four server-side "unpush" flags onto switches with the opposite meaning and writes all of
 * them back in a single request on every tap. Both the success and the error path redraw the
 * switches from the signed-in user. After a failed request the switches therefore return to the
 * last saved state.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.CompoundButton
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.RestClient

/**
 * Settings' alarms: one switch per push setting the user keeps on the server (unpushAll,
 * unpushBoth, unpushOne, unpushChat; a switch that is on means that push is on). Each change sends
 * all four with RestClient.setAlarm; the reply's user becomes the signed-in user.
 */
class AlarmActivity : BaseActivity() {

    lateinit var switches: List<CompoundButton>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm)
        findViewById<android.view.View>(R.id.top_left_imageview).setOnClickListener { finish() }
        switches = listOf(R.id.alarm_all_switch, R.id.alarm_both_switch, R.id.alarm_one_switch, R.id.alarm_chat_switch)
            .map { findViewById<CompoundButton>(it) }
        showSwitches()
        // A tap (click) saves; showSwitches setting the boxes is no tap.
        switches.forEach { it.setOnClickListener { saveAlarms() } }
    }

    /** The switches show the signed-in user's settings. */
    fun showSwitches() {
        // With no signed-in user the switches keep their layout defaults.
        val me = GlobalApplication.instance.dataHandler.getMe() ?: return
        switches[0].isChecked = !me.unpushAll
        switches[1].isChecked = !me.unpushBoth
        switches[2].isChecked = !me.unpushOne
        switches[3].isChecked = !me.unpushChat
    }

    fun saveAlarms() {
        // Each flag is the negation of its switch, so a checked "all" switch sends unpushAll =
        // false.
        RestClient.setAlarm(!switches[0].isChecked, !switches[1].isChecked, !switches[2].isChecked, !switches[3].isChecked,
            object : JsonCallback() {
                override fun onSuccess(rawResult: JSONObject) {
                    // A reply without "user" leaves the signed-in user unchanged, and the redraw
                    // then shows the old values.
                    rawResult.optJSONObject("user")?.let { GlobalApplication.instance.dataHandler.setMe(User(it)) }
                    // The redraw is posted to the main thread because it touches the views.
                    runOnUiThread { showSwitches() }
                }

                override fun onError(responseCode: Int, rawResult: JSONObject?) {
                    runOnUiThread { showSwitches() }
                }
            })
    }
}
