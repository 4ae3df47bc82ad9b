/*
 * Builds a per-printer push notification settings screen from the device groups, devices and
 * existing notifications passed in the arguments, and sends switch changes to the portal.
 * onCreateView turns the devices into DeviceEntry rows and reads each row's on/off state from the
 * notifications registered for this phone's endpoint. It then hands the rows to a
 * NotificationAdapter, which selectGroup filters by group. processPendingUpdates sends the entries
 * waiting in pendingUpdates, one per call, either updating the matching notification or posting a
 * new one, and turns the controls off while it works. applyDeviceToggle and the empty-queue branch
 * of processPendingUpdates hide the progress indicator, turn the controls back on and refresh the
 * all-on/all-off icons.
 */
package app.ui3

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.context.AppContext
import app.printer.ActionForwarder
import app.printer.TextBodyRequest
import app.printer.RequestQueueHolder
import app.printer.PortalResponseListener
import app.compat.AppCompatUtils
import app.task.DeviceLoaderTask
import app.ui.BaseActivity
import app.navigation.FragmentState
import com.epson.port.R
import com.epson.port.backend.data.BackendData.All
import com.epson.port.backend.data.BackendData.User
import com.epson.port.backend.data.BackendData.DeviceGroups
import com.epson.port.backend.data.BackendData.Devices
import com.epson.port.backend.data.BackendData.MobilePushNotificationInfo
import com.epson.port.backend.data.BackendData.PrinterNotification
import com.epson.port.backend.data.BackendData.PrinterNotificationAddInfo
import com.epson.port.backend.data.BackendData.PrinterNotificationUpdateInfo
import com.epson.port.backend.data.BackendData.PrinterNotifications
import com.epson.port.databinding.FragmentNotificationPrinterBinding
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.Executors

/**
 * Shares its entry lists with the adapter and the request callbacks through public fields, so
 * deviceNotifications must keep each entry's position equal to its index in the list.
 */
class PrinterNotificationFragment : BaseSettingsFragment() {

    companion object {
        /**
         * Used both for the "All" slot in groupNames and for picking the first matching
         * notification when a serial number has several.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FragmentNotificationPrinterBinding
    lateinit var deviceGroups: DeviceGroups
    lateinit var adapter: NotificationAdapter
    /**
     * Group names for the picker, one longer than deviceGroups; filled in onCreateView and read by
     * selectGroup.
     */
    lateinit var groupNames: Array<String?>
    /**
     * Endpoint read from encrypted storage; it filters the existing notifications and is sent with
     * every new one.
     */
    var snsEndpoint = ""
    /**
     * One entry per shown device, in the order of the filtered device array; applyDeviceToggle
     * relies on each entry's position matching its index here.
     */
    val deviceNotifications = ArrayList<DeviceEntry>()
    /**
     * Entries waiting to be sent; processPendingUpdates takes them from the front, one per call,
     * and applyDeviceToggle clears the rest.
     */
    val pendingUpdates = ArrayList<DeviceEntry>()
    val fragmentHolder = PrinterNotificationFragmentRef(this)
    /**
     * Existing notifications for this endpoint with language "PrinterNotification";
     * processPendingUpdates checks it to choose between an update and an add.
     */
    lateinit var pushNotifications: ArrayList<PrinterNotification>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Everything below except the return needs arguments; without them only the inflated
        // layout is returned.
        binding = FragmentNotificationPrinterBinding.inflate(inflater, container, false)
        val args = arguments
        if (args != null) {
            // From API 33 the typed getSerializable is used and !! throws if the key is missing;
            // older versions cast the untyped result.
            deviceGroups = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("deviceGroups", DeviceGroups::class.java)!!
            } else {
                @Suppress("SERIALIZABLE_ACCESS", "DEPRECATION")
                args.getSerializable("deviceGroups") as DeviceGroups
            }

            // collect all group names into the array, index 0 stands for all groups
            groupNames = arrayOfNulls(deviceGroups.deviceGroups.size + 1)
            for (index in deviceGroups.deviceGroups.indices)
                groupNames[index + 1] = deviceGroups.deviceGroups[index].name
            groupNames[0] = requireContext().getString(R.string.all)

            // collect all printers except those of type 14
            val devices = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("devices", Devices::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("devices") as Devices
            }
            deviceNotifications.clear()
            // Filtering replaces the array held by devices, so the same filtered array feeds both
            // the DeviceEntry list and PortOrderContext below.
            devices.devices = devices.devices
                .filterNot { d -> d.agentInfo.agentTypeID == 14 }
                .toTypedArray()

            // Positions are taken after filtering, so they index the filtered array, not the one
            // in the arguments.
            for (index in devices.devices.indices)
                devices.devices[index].also{ d -> deviceNotifications.add(DeviceEntry(d, index)) }

            // loading push notification list
            val printerNotifications = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("printerNotifications", PrinterNotifications::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("printerNotifications") as PrinterNotifications
            }

            // Calling toString() on the nullable result gives the text "null" when there is no
            // context or no stored value.
            snsEndpoint = context?.let { cx -> AppCompatUtils.getEncryptedString(cx, "KEY_SNS_ENDPOINT") }.toString()

            // The language value kept here is the same one written when a notification is added in
            // processPendingUpdates.
            pushNotifications = ArrayList(printerNotifications.mobilePushNotifications
                .filter { it.snsEndpoint == snsEndpoint }
                .filter { it.mobilePushNotificationInfo.language == "PrinterNotification"})

            if (pushNotifications.isNotEmpty()){
                // Set each device's state from its existing push notification.
                (0 until deviceNotifications.size).forEach { index ->
                    val entry = deviceNotifications[index]
                    // The first notification matching a serial number decides the switch state,
                    // and "on" means enabled. Devices without a match keep DeviceEntry's initial
                    // state, and a null All throws here.
                    ArrayList(pushNotifications.filter { it.serialNumber ==  entry.device.deviceSpecificInfo.serialNumber})
                        .also{ if (it.isNotEmpty()) entry.enabled = it[DEFAULT_INDEX].mobilePushNotificationInfo.all!!.default == "on" }
                }
            } // endif (pushNotifications.isNotEmpty())

            binding.printerGroupName.setOnClickListener(NotificationGroupClickListener(this, 0))
            binding.notificationAllOff.setOnClickListener(NotificationGroupClickListener(this, 2))
            binding.notificationAllOn.setOnClickListener(NotificationGroupClickListener(this, 1))

            // image cache folder for the printers
            val path = context?.cacheDir?.path + File.separator + "printers"
            adapter = NotificationAdapter(deviceNotifications, path, fragmentHolder)
            binding.notificationPrinterList.adapter = adapter
            binding.notificationPrinterList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }

            // context loading thread for set device image into the list
            context?.let { cx ->
                val orderContext = PortOrderContext(
                    cx,
                    devices,
                    getViewModel(),
                    PrinterNotificationFragmentRef(this)
                )
                // The Handler is bound to the main looper, so anything posted through it runs on
                // the UI thread.
                val handler = Handler(Looper.getMainLooper())
                val backgroundExecutor = Executors.newSingleThreadExecutor()     // Create an executor to load printer image.
                backgroundExecutor.submit(DeviceLoaderTask(orderContext, 5, handler))
                // shutdown lets the submitted task finish but accepts no new tasks, so the worker
                // thread ends once the task is done.
                backgroundExecutor.shutdown()
            }
            // Starts on index 0, the all-groups entry, which also sets the all-on/all-off icons
            // for the first time.
            selectGroup(DEFAULT_INDEX)
        }
        return binding.root
    }

    /**
     * The listener is cast to BaseActivity, and a null listener skips both toolbar calls.
     */
    override fun onReady() {
        (listener as BaseActivity?)?.showToolbarOnly()
        (listener as BaseActivity?)?.setToolbarText(R.string.setting_per_printer)
    }

    override fun notifyClosed() {
        // While the progress indicator is visible, a close request is ignored and the fragment
        // stays open.
        if(binding.progress.visibility != View.VISIBLE)
            listener?.onFragmentStateChanged(this, FragmentState.STATE_BACK, null)
    }

    fun selectGroup(selected: Int) {
        // A null name leaves the label unchanged; with groups ["A", "B"], index 1 shows "[A]".
        groupNames[selected]?.also{ binding.printerGroupName.text = "[$it]" }

        // selected index 0, get all set id to "", or get selected id
        val groupIndex = selected - 1
        // The list index maps to a group index one lower, so selecting 2 filters by
        // deviceGroups[1].deviceGroupId.
        val id = when {
            groupIndex < 0 -> ""
            else -> deviceGroups.deviceGroups[groupIndex].deviceGroupId
        }
        // The adapter narrows filteredDevices to the chosen group, and updateSelectAllIcons then
        // counts over that filtered list only.
        adapter.filterByPrinterId(id)
        updateSelectAllIcons()
    }

    fun updateSelectAllIcons() {
        // Example: three filtered devices with two enabled match neither total, so the else branch
        // selects both icons.
        val enabledCount = adapter.filteredDevices.count { it.enabled }
        val disabledCount = adapter.filteredDevices.count { !it.enabled }
        val total = adapter.filteredDevices.size
        when {
            // An empty group clears both icons rather than marking them all on or all off.
            total == 0 -> { binding.notificationAllOff.isSelected = false; binding.notificationAllOn.isSelected = false }
            total == enabledCount -> { binding.notificationAllOff.isSelected = false; binding.notificationAllOn.isSelected = true }
            total == disabledCount -> { binding.notificationAllOff.isSelected = true; binding.notificationAllOn.isSelected = false }
            else ->   { binding.notificationAllOff.isSelected = true; binding.notificationAllOn.isSelected = true }
        }
    }

    /**
     * Turns the group picker, both bulk buttons and the per-row switches on or off together;
     * processPendingUpdates turns them off before building a request.
     */
    fun setControlsEnabled(
        enabled: Boolean
    ) {
        binding.printerGroupName.isEnabled = enabled
        binding.notificationAllOff.isEnabled = enabled
        binding.notificationAllOn.isEnabled = enabled
        adapter.switchEnabled = enabled
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets the entry at position, and every entry still queued, to the opposite of isEnabled, then
     * empties the queue and restores the controls. Example: isEnabled true with two queued entries
     * leaves all three disabled. Only position gets notifyItemChanged, but setControlsEnabled at
     * the end rebinds every row.
     */
    fun applyDeviceToggle(
        position: Int,
        isEnabled: Boolean
    ) {
        deviceNotifications[position].enabled = !isEnabled
        for (item in pendingUpdates) {
            deviceNotifications[item.position].enabled = !isEnabled
        }

        pendingUpdates.clear()
        adapter.notifyItemChanged(position)
        updateSelectAllIcons()

        binding.progress.visibility = View.INVISIBLE
        AppContext.showMessage(context)
        setControlsEnabled(true)
    }

    /**
     * Sends at most one request per call; the remaining entries stay queued for later calls.
     */
    fun processPendingUpdates() {
        // With nothing queued the screen goes back to idle: icons refreshed, progress hidden and
        // controls on.
        if (pendingUpdates.size == 0) {
            updateSelectAllIcons()
            binding.progress.visibility = View.INVISIBLE
            setControlsEnabled(true)
            return
        }

        setControlsEnabled(false)
        val entry = pendingUpdates.removeFirst()
        // The entry's enabled flag is the state that gets sent, so it must already hold the new
        // value when the entry is queued.
        val isEnabled = entry.enabled
        // The All setting is sent as "on" or "off", the same values that are read back when the
        // screen is built.
        val all = All(if (isEnabled) "on" else "off")

        // A notification already registered for this serial number leads to an update; with none,
        // a new notification is added.
        val currentEntries = pushNotifications.filter { it.serialNumber == entry.device.deviceSpecificInfo.serialNumber }

        if (currentEntries.isNotEmpty()) {
            // With several matches only the first is updated, the same one that set the switch
            // when the screen was built.
            val existingItem = currentEntries[DEFAULT_INDEX]
            // Only the All setting and the version (the user id) change; category and language are
            // copied from the existing notification.
            val info = MobilePushNotificationInfo(
                (getViewModel().userLiveData.value as User?)?.id,
                existingItem.mobilePushNotificationInfo.category, // keep previous category setting
                existingItem.mobilePushNotificationInfo.language, // keep previous language setting
                all
            )

            val updateItem = PrinterNotificationUpdateInfo(info)
            val model = getViewModel()
            val mobilePushNotificationId = existingItem.mobilePushNotificationId
            val onUpdated = NotifyPerPrinterAction(this, isEnabled)
            val onFailed = SettingsAction(this, entry, isEnabled, 0)
            // Both an access token and a user are needed; if either is null, no request is sent
            // for this entry.
            val token = model.accessTokenLiveData.value as String?
            val user = model.userLiveData.value as User?
            if (token != null && user != null) {
                // The body is the Gson JSON of the whole update object, and
                // mobilePushNotificationId picks which notification the repository changes.
                val requestBody = Gson().toJson(updateItem)
                model.portalRepository.updatePushNotification(
                    token,
                    user,
                    requestBody,
                    mobilePushNotificationId,
                    ActionForwarder(onUpdated),
                    onFailed
                )
            }
        } else {
            // A new notification ties the serial number to this phone's endpoint, with category
            // "1" and the language the load filter looks for.
            val addItem = PrinterNotificationAddInfo(
                entry.device.deviceSpecificInfo.serialNumber,
                snsEndpoint,
                MobilePushNotificationInfo(
                    (getViewModel().userLiveData.value as User?)?.id,
                    "1",
                    "PrinterNotification",
                    all
                )
            )

            val model = getViewModel()
            val onAdded = PushNotificationAction(addItem, all, this, isEnabled)
            val onFailed = SettingsAction(this, entry, isEnabled, 1)
            val token = model.accessTokenLiveData.value as String?
            val user = model.userLiveData.value as User?
            if (token != null && user != null) {
                val requestBody = Gson().toJson(addItem)
                val client = model.portalRepository
                // baseUrl is cast to String, which throws if it holds any other type.
                val url = client.setting.baseUrl as String + "/mobile/push-notifications"
                // Unlike the update path, the add is built here as a TextBodyRequest and put on
                // the shared request queue, with success and failure each going through its own
                // PortalResponseListener.
                val request = TextBodyRequest(
                    url,
                    PortalResponseListener(client, onAdded, 12),
                    PortalResponseListener(client, onFailed, 13),
                    token,
                    user,
                    client,
                    requestBody
                )
                RequestQueueHolder.companion.getInstance(client.context).enqueue(request)
            }
        } // endif (currentEntries.isNotEmpty())
    }
}
