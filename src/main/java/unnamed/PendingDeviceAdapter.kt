/*
 * Shows the view model's devices in a RecyclerView with one extra leading title row. View type 0
 * builds the title, and any other type builds a device row from four TextViews found by id.
 * Binding fills the name and time, tags both buttons with the device for
 * RenewalDialogClickListener, and asks for the next page when the last device appears.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.PendingDeviceManagerActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.PendingDevice

/**
 * The pending device list (kind 2 of the R8-merged MultiTypeListAdapter, split out for
 * PendingDeviceManagerActivity): position 0 is the title row, then one row per device with its
 * approve and block buttons. itemBindings is the ActivityRef the row buttons' listener reads.
 */
class PendingDeviceAdapter(
    val activity: PendingDeviceManagerActivity,
    val items: ArrayList<Any?>,
    val itemBindings: ActivityRef,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DeviceViewHolder(val adapter: PendingDeviceAdapter, val binding: PendingDeviceRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * An empty list still yields one row, the title; with 3 devices the count is 4.
     */
    override fun getItemCount(): Int = items.size + 1

    // Only position 0 is the title; every device row reports type 1.
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = activity.layoutInflater
        if (viewType == 0) {
            return TitleViewHolder(inflater.inflate(R.layout.item_pending_device_manager_title_view, parent, false))
        }
        val view = inflater.inflate(R.layout.item_pending_device_manager_device_view, parent, false)
        val ids = intArrayOf(R.id.approve_textview, R.id.block_textview, R.id.name_textview, R.id.time_textview)
        // Lookups run in the order approve, block, name, time, and the first missing id throws
        // with that resource's name. views[0] to views[3] then feed the binding constructor in the
        // same order.
        val views = ids.map { id ->
            ViewFinder.findChildViewById(id, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The row layout's root has to be a LinearLayout, or this cast throws.
        return DeviceViewHolder(this, PendingDeviceRowBinding(view as LinearLayout, views[0], views[1], views[2], views[3]))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows have nothing to bind.
        if (holder !is DeviceViewHolder) return
        // Position 0 is the title row, so device rows are offset by one.
        val device = items[position - 1] as PendingDevice
        val binding = holder.binding
        // The shown index is the adapter position, one more than the list index.
        binding.nameTextView.text = "[" + position + "] " + device.deviceName
        binding.timeTextView.text = device.created.toString()
        // Tags are reset on every bind so a recycled row acts on its current device.
        binding.blockTextView.tag = device
        // Kind 0 serves the block button and kind 1 the approve button, and both listeners hold
        // this adapter.
        binding.blockTextView.setOnClickListener(RenewalDialogClickListener(this, 0.toByte()))
        binding.approveTextView.tag = device
        binding.approveTextView.setOnClickListener(RenewalDialogClickListener(this, 1.toByte()))
        // Binding the last device asks the view model for more.
        if ((items[items.size - 1] as PendingDevice).id.equals(device.id)) {
            (itemBindings.activity as PendingDeviceManagerActivity).activityViewModel.loadMore()
        }
    }
}
