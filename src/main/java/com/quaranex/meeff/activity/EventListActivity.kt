/*
 * Builds the event list once, in onCreate, from the remote config, filtered for the signed-in
 * user, and shows it through an inner adapter that reads the activity's events list. With no
 * signed-in user the list stays empty. A tap on a row opens WebDetailActivity with the event's
 * title and its cta as the url.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.EventData
import com.quaranex.meeff.model.User
import unnamed.ErrorReporter5

/**
 * My page's events: the events of the remote setting "event_info" that this platform supports and
 * whose gender filter fits the user (the list kind 10 of the R8-merged CoroutineDispatchLambda
 * builds, written here), each with its title, text and time left; a tap opens the event's page.
 * Back goes back (the R8-merged ClickActionListener's kind 1).
 */
class EventListActivity : BaseActivity() {

    /**
     * Filled once before the adapter is attached and never changed afterwards, so no change
     * notification is needed.
     */
    val events = ArrayList<EventData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_list)
        findViewById<View>(R.id.top_left_imageview).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        GlobalApplication.instance.dataHandler.getMe()?.let { events.addAll(loadEvents(it)) }
        recyclerView.adapter = EventAdapter()
    }

    fun loadEvents(user: User): ArrayList<EventData> {
        val events = ArrayList<EventData>()
        try {
            val eventInfo = remoteConfig.getString("event_info")
            // An empty config string gives an empty event list.
            if (eventInfo.isNotEmpty()) {
                // A missing "events" key gives null and no events. Malformed JSON throws and is
                // caught below.
                val eventArray = Gson().fromJson(eventInfo, JsonObject::class.java).getAsJsonArray("events")
                eventArray?.forEach { element ->
                    val data = EventData(element.asJsonObject)
                    // Keeps supported events whose gender filter is "all" or matches the user.
                    if (data.isSupported && (data.filterGender == "all" ||
                            user.isMale && data.filterGender == "male" ||
                            !user.isMale && data.filterGender == "female")
                    ) {
                        events.add(data)
                    }
                }
            }
        } catch (e: Exception) {
            // Parse errors are reported; events gathered before the error are still shown.
            ErrorReporter5.getInstance().recordException(e)
        }
        return events
    }

    fun openEvent(event: EventData) {
        val intent = Intent(this, WebDetailActivity::class.java)
        intent.putExtra("title", event.title)
        intent.putExtra("url", event.cta)
        startActivity(intent)
    }

    inner class EventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = events.size

        /**
         * A bare holder is enough because the row's views are looked up on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_event_list, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = events[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.title_textview).text = event.title
            view.findViewById<TextView>(R.id.content_textview).text = event.content
            // getExpiredDay takes the activity as its Context to build the time-left text.
            view.findViewById<TextView>(R.id.date_textview).text = event.getExpiredDay(this@EventListActivity)
            // The listener is set again on every bind, so a recycled row opens the event it now
            // shows.
            view.setOnClickListener { openEvent(event) }
        }
    }
}
