package app.ui3

import android.view.View
import com.epson.port.backend.data.BackendData

/**
 * Click handler for a notification toggle. The listener must be a ToggleCallback, because onClick
 * casts it back to reach the adapter and item position.
 */
class NotificationToggleListener(val fragment:DeviceViewHolder, current:Int, listener:ToggleCallback) : View.OnClickListener {
    val listener: ItemListener<BackendData.Notification> = listener

    override fun onClick(view: View) {
        var fragment = fragment
        var listener = listener
        var toggle = fragment.toggle
        toggle.isChecked
        var index = toggle.tag as Int
        var checked = toggle.isChecked
        val callback = listener as ToggleCallback
        val adapter = callback.adapter
        // store the new state on the item and make its device the only selected one
        if (adapter.selectable) {
            adapter.selectedDeviceNotifications[callback.position].enabled = checked
            // deviceIndex must be a valid index into selection.devices, or the add below throws.
            val deviceIndex = adapter.selectedDeviceNotifications[callback.position].deviceIndex
            val selection = adapter.selectionListener.fragment
            selection.beginSelectionUpdate()
            selection.selectedDevices.clear()
            selection.selectedDevices.add(selection.devices[deviceIndex])
            selection.applySelection()
        }
    }
}
