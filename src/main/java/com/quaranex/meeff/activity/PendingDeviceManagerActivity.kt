/*
 * Shows pending devices in a vertical list whose adapter is handed the view model's devices
 * collection. Each emission of devicesData only redraws every row, so the rows follow that
 * collection and not the emitted value itself. The first page is requested at the end of onCreate,
 * once the observer is attached.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.kr.R
import unnamed.ActivityRef
import unnamed.PendingDeviceAdapter
import unnamed.PendingDeviceViewModel

/**
 * Settings' pending devices: the devices waiting for the user's approval to sign in, each with
 * approve and block (confirmed in a dialog, then sent with RestClient.updatePendingDevice).
 */
class PendingDeviceManagerActivity : BaseActivity() {

    val activityViewModel: PendingDeviceViewModel by viewModels()

    lateinit var adapter: PendingDeviceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_pending_device_manager, null, false)
        setContentView(root)
        root.findViewById<android.view.View>(R.id.top_left_imageview).setOnClickListener { finish() }
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the devices collection itself and an ActivityRef to this screen; later
        // additions become visible when the observer below calls notifyDataSetChanged.
        adapter = PendingDeviceAdapter(this, activityViewModel.devices, ActivityRef(this, 0))
        recyclerView.adapter = adapter
        activityViewModel.devicesData.observe(this) { adapter.notifyDataSetChanged() }
        // This runs on every onCreate, including after a configuration change, when viewModels()
        // keeps the same model and the devices it already loaded.
        activityViewModel.loadMore()
    }
}
