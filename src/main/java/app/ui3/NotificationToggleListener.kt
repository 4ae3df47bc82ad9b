package app.ui3

import android.view.View
import app.callbacks.ItemListener

/**
 * Click handler for a notification toggle. The listener must be a ToggleCallback, because onClick
 * casts it back to reach the adapter and item position.
 */
class NotificationToggleListener(val holder:DeviceViewHolder, current:Int, listener:ToggleCallback) : View.OnClickListener {
    val listener: ItemListener = listener

    override fun onClick(view: View) {
        var toggle = holder.toggle
        toggle.isChecked
        var index = toggle.tag as Int
        var checked = toggle.isChecked
        val callback = listener as ToggleCallback
        val adapter = callback.adapter
        // store the new state on the item and make its device the only queued update
        if (adapter.switchEnabled) {
            adapter.filteredDevices[callback.position].enabled = checked
            // deviceIndex must be a valid index into selection.deviceNotifications, or the add below
            // throws.
            val deviceIndex = adapter.filteredDevices[callback.position].position
            val selection = adapter.fragmentRef.fragment
            selection.binding.progress.visibility = View.VISIBLE
            selection.pendingUpdates.clear()
            selection.pendingUpdates.add(selection.deviceNotifications[deviceIndex])
            selection.processPendingUpdates()
        }
    }
}
