/*
 * Provides a portrait-locked AppCompat activity base that inflates a shared toolbar layout, routes
 * fragment switches through a FragmentMessageHandler and gives empty defaults for the
 * ActionBarHost callbacks. A fragment request goes from sendFragmentMessage or requestFragment
 * into the handler, which commits it to R.id.container on the main looper. onPause and onResume
 * toggle the handler's paused flag, so requests made in the background are queued and replayed on
 * return. The back key, the up arrow and onBackPressed all end in the current container fragment's
 * notifyClosed. The companion object holds app-wide helpers for one-time install analytics, the
 * privacy URL and child fragment replacement.
 */
package app.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.PersistableBundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentFunction
import androidx.lifecycle.AppFunction
import androidx.activity.result.contract.ActivityResultContract
import com.epson.port.PortApplication
import com.epson.port.R
import com.epson.port.backend.data.BackendData
import app.printer.ServerConfig
import app.compat.AppCompatUtils
import app.ui3.BaseSettingsFragment
import app.ui3.DialogClickListener
import app.ui3.LoginFragment
import app.ui2.ActivityPortBinding
import app.ui2.ContentBinding
import widgets.TabItemBinding
import app.navigation.ActionBarHost
import app.context.AppContext
import java.io.Serializable

/**
 * Several lifecycle overrides are final, so subclasses customise through initLayout, onCreate,
 * onPause, onResume and the ActionBarHost callbacks.
 */
abstract class BaseActivity : AppCompatActivity(), ActionBarHost {
    @JvmField
    val logTag: String = "Log_${javaClass.simpleName}"
    @JvmField
    val resultLauncher = registerForActivityResult(
        ActivityResultContract(0),
        ActivityResultCallback { })

    /**
     * Null until onCreate creates it; sendFragmentMessage drops requests while it is null, and
     * onPause/onResume use it to hold and replay messages.
     */
    var messageHandler: FragmentMessageHandler? = null
    @JvmField
    var backEnabled: Boolean = false
    /**
     * Assigned in initLayout; every toolbar and style helper reads it, so calling them before
     * initLayout throws UninitializedPropertyAccessException.
     */
    lateinit var activityPortBinding: ActivityPortBinding

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Final, so subclasses cannot hook the persistable-state variant; it only forwards to the
     * framework.
     */
    final override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Returns the fragment shown in the container, or null when there are no fragments
     */

    fun getCurrentFragment(): BaseSettingsFragment? {
        val fm = supportFragmentManager
        val fragments = fm.getFragments()
        if (fragments.size > 0) {
            // Assumes that when any fragment exists, the container holds a BaseSettingsFragment. Otherwise
            // the cast throws.
            return fm.findFragmentById(R.id.container) as BaseSettingsFragment
        }
        return null
    }



    /**
     * INVISIBLE keeps the app bar's layout space while hiding it; the toolbar becomes visible
     * again after applyHomeOrLoginStyle set it GONE.
     */
    fun showToolbarOnly() {
        ((activityPortBinding.contentBinding as ContentBinding).appBarOrRoot as View).visibility = View.INVISIBLE
        ((activityPortBinding.contentBinding as ContentBinding).toolbarBindingOrPrinterListItem as TabItemBinding).toolbar.visibility = View.VISIBLE
    }

    /**
     * The caller's bundle is mutated: the class is added under KEY_FRAGMENT_NAME, and the whole
     * bundle later becomes the new fragment's arguments. what=1 with both args 0 makes
     * FragmentMessageHandler replace R.id.container with no animation and no back-stack entry, and
     * the switch happens later on the main looper, not inside this call.
     */
    fun sendFragmentMessage(bundle: Bundle?, clazz: Class<*>) {
        if (bundle != null) {
            // java.lang.Class implements Serializable, so this cast holds for any class, and
            // commitFragment reads the class back under the same key.
            bundle.putSerializable("KEY_FRAGMENT_NAME", clazz as Serializable?)
            // With no handler yet (before onCreate), the request is dropped without notice.
            messageHandler?.let {
                val message = it.obtainMessage(1, 0, 0, bundle)
                it.sendMessage(message)
            }
        } else {
            // A null bundle comes back into this method through requestFragment with an empty
            // Bundle, so the recursion is one level deep.
            requestFragment(clazz)
        }
    }

    /**
     * The new fragment's arguments will hold only the class entry.
     */
    fun requestFragment(clazz: Class<*>) {
        sendFragmentMessage(Bundle(), clazz)
    }

    /** Show confirmation dialog on quit */
    fun confirmQuit(quit: Boolean) {
        // quit=true shows a dialog that back presses and outside taps cannot dismiss; the positive
        // button's DialogClickListener does the follow-up, and Cancel, having no listener, only
        // closes the dialog. quit=false finishes the activity at once.
        if (quit) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(R.string.str_quit)
            builder.setPositiveButton(R.string.str_ok, DialogClickListener(2, this))
            builder.setNegativeButton(R.string.str_cancel, null)
            builder.create().show()
        } else {
            finish()
        }
    }

    /**
     * Create NotificationChannel to show notifications
     */
    public fun createNotificationChannel(id: String, name: String) {
        val descriptionText = ""
        val importance = NotificationManager.IMPORTANCE_HIGH
        // IMPORTANCE_HIGH lets this channel's notifications appear as heads-up. Calling again with
        // the same id adds no second channel, and the system keeps an existing channel's
        // importance.
        val channel = NotificationChannel(id, name, importance)
        if (descriptionText.length > 0) {
            channel.setDescription(descriptionText)
        }
        channel.setShowBadge(true)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /** Toggle the home button visibility */
    fun setHomeButtonVisible(visible: Boolean) {
        val actionBar = supportActionBar
        // Does nothing while no support action bar is set, which is the case before initLayout
        // calls setSupportActionBar.
        actionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    /**
     * The ActionBarHost callbacks below are empty defaults, and canHandleBack reports false;
     * subclasses override the ones they need.
     */
    override fun onLoadingChanged(loading: Boolean) {
    }

    override fun onLoadStarted() {
    }

    override fun onLoadFinished() {
    }

    override fun onSwitchChanged(checked: Boolean) {
    }

    override fun onShown() {
    }

    override fun onRetry() {
    }

    override fun onRefresh() {
    }

    override fun onProgressVisibilityChanged(visible: Boolean) {
    }

    override fun canHandleBack(): Boolean {
        return false
    }

    /** Initializing the basic layout components of the activity */
    open fun initLayout() {
        // Order matters: the toolbar must become the support action bar before
        // setHomeButtonVisible, which does nothing while supportActionBar is null.
        activityPortBinding = ActivityPortBinding.inflate(layoutInflater)
        setContentView(activityPortBinding.root)
        setSupportActionBar(((activityPortBinding.contentBinding as ContentBinding).toolbarBindingOrPrinterListItem as TabItemBinding).toolbar)
        // Clears the action bar title; text from setToolbarText goes to the separate titleText
        // view instead.
        setTitle(null as CharSequence?)
        setHomeButtonVisible(false)
        backEnabled = false
        // findViewById returns null when the layout has no such view, and ?. then skips the
        // visibility change.
        val progress = activityPortBinding.root.findViewById<ProgressBar>(R.id.progress)
        progress?.setVisibility(View.INVISIBLE)
    }

    /**
     * home=true gives the home background colour and a visible app bar; false gives the login
     * colour and an INVISIBLE app bar. In both cases the toolbar is set GONE, and showToolbarOnly
     * makes it visible again.
     */
    fun applyHomeOrLoginStyle(home: Boolean) {
        var coordinatorColor: Int
        var appBarVisibility: Int
        if (home) {
            // The null theme argument resolves the colour without theme attributes.
            coordinatorColor = resources.getColor(R.color.background_port_home, null)
            appBarVisibility = View.VISIBLE
        } else {
            coordinatorColor = resources.getColor(R.color.background_port_login, null)
            appBarVisibility = View.INVISIBLE
        }
        ((activityPortBinding.contentBinding as ContentBinding).toolbarBindingOrPrinterListItem as TabItemBinding).toolbar.setVisibility(View.GONE)
        ((activityPortBinding.contentBinding as ContentBinding).appBarOrRoot as View).setVisibility(appBarVisibility)
        ((activityPortBinding.contentBinding as ContentBinding).coordinatorOrErrorItem as View).setBackgroundColor(coordinatorColor)
        ((activityPortBinding.contentBinding as ContentBinding).coordinatorOrErrorItem as View).invalidate()
    }

    /**
     * resId 0 hides the title view, since 0 is never a valid resource id; any other id makes the
     * view visible and shows that string.
     */
    fun setToolbarText(resId: Int) {
        if (resId != 0) {
            ((activityPortBinding.contentBinding as ContentBinding).toolbarBindingOrPrinterListItem as TabItemBinding).titleText.setVisibility(View.VISIBLE)
            ((activityPortBinding.contentBinding as ContentBinding).toolbarBindingOrPrinterListItem as TabItemBinding).titleText.setText(resId)
        } else {
            ((activityPortBinding.contentBinding as ContentBinding).toolbarBindingOrPrinterListItem as TabItemBinding).titleText.setVisibility(View.GONE)
        }
    }

    fun openUrl(url: String) {
        // Opens the URL in whatever app handles ACTION_VIEW for it; startActivity throws
        // ActivityNotFoundException when no app does.
        val httpIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
        startActivity(httpIntent)
    }

    override fun onDeviceSelected(fragment: LoginFragment) {
    }

    override fun onAgreementAccepted(
        agreement: BackendData.Agreement,
        onError: AppFunction,
        onSuccess: FragmentFunction
    ) {
    }

    /**
     * Final and never calls super, so the system default of finishing the activity does not happen
     * here. Closing is left to the current fragment's notifyClosed, and with no fragment a back
     * press does nothing.
     */
    final override fun onBackPressed() {
        val fragment: BaseSettingsFragment? = getCurrentFragment()
        if (fragment != null) {
            fragment.notifyClosed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /** Locks portrait orientation, then sets up the message handler and the layout */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  //prevent automatic screen rotation
        // Created before initLayout, so an overriding initLayout can already send fragment
        // requests; transactions go through this activity's support FragmentManager.
        messageHandler = FragmentMessageHandler(getSupportFragmentManager())
        initLayout()
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes only the key-down of the back key, and only while backEnabled; every other key,
        // and back while disabled, goes to the framework.
        if (backEnabled && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow takes the same path as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Until onResume, FragmentMessageHandler queues fragment requests instead of committing
        // them, so no transaction is committed in the background, where commit() after the state
        // is saved throws IllegalStateException.
        messageHandler?.let {
            it.paused = true
        }
    }

    final override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        messageHandler?.let { handler ->
            handler.paused = false
            with(handler.pendingMessages) {
                // Drains the queue front to back: with A and B queued, A is sent, then B, and the
                // looper handles them in that order once this method returns.
                while (size > 0) {
                    val message: Message? = elementAt(0)
                    removeElementAt(0)
                    handler.sendMessage(message!!)
                }
            }
        }
    }

    final override fun onStart() {
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * Passed as the mode argument of getSharedPreferences.
         */
        const val DEFAULT_FLAGS: Int = 0

        /** to check if on first start up login of application or not */
        @JvmStatic
        fun sendInstallEvents() {
            // Requires analyticsTracker to be set, since !! throws otherwise. While collection is
            // disabled, both one-time steps below are skipped and still run on a later call made
            // with collection enabled.
            val analyticsTracker = PortApplication.analyticsTracker!!

            if (analyticsTracker.isCollectionEnabled()) {
                "Log_" + AppCompatUtils::class.java.simpleName
                val preferences = AppContext.get()
                    .getSharedPreferences("port_app_configuration", DEFAULT_FLAGS)
                // A missing preference reads as 0 and counts as a first run; this method writes 1
                // once the device event has been sent.
                val versionCode = preferences?.getInt("KEY_FIRST_LOGIN", 0) ?: 0
                if (versionCode < 1) {
                    /** first login */
                    val installContext: Context = AppContext.get()
                    val brand = Build.BRAND
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    val resources: Resources = installContext.getResources()
                    val metrics: DisplayMetrics = resources.getDisplayMetrics()
                    val params = Bundle()
                    params.putString("port_device_name", model)
                    params.putIntArray(
                        "port_device_physical_resolution", intArrayOf(
                            metrics.widthPixels,
                            metrics.heightPixels
                        )
                    )
                    params.putInt("port_device_logical_resolution", metrics.densityDpi)
                    params.putFloat("port_device_density", metrics.density)
                    val deviceAnalyticsSource = analyticsTracker.deviceSource
                    // every parameter is sent as a string
                    val stringParams = Bundle()
                    // Turns every value into a string: the Int 420 becomes "420", the IntArray
                    // [1080, 2340] becomes "1080, 2340", and the Float 2.625f becomes "2.625"
                    // through Double. Types not listed, empty arrays and arrays whose first
                    // element is not a String match no branch and are dropped.
                    for (key in params.keySet()) {
                        val value = params.get(key)
                        when {
                            value is Int -> stringParams.putString(key, value.toLong().toString())
                            value is IntArray -> stringParams.putString(key, value.joinToString(", "))
                            value is Long -> stringParams.putString(key, value.toString())
                            value is LongArray -> stringParams.putString(key, value.joinToString(", "))
                            value is Float -> stringParams.putString(key, value.toDouble().toString())
                            value is FloatArray -> stringParams.putString(key, value.joinToString(", "))
                            value is Double -> stringParams.putString(key, value.toString())
                            value is DoubleArray -> stringParams.putString(key, value.joinToString(", "))
                            value is String -> stringParams.putString(key, value)
                            value is Array<*> && value.isNotEmpty() && value[0] is String ->
                                stringParams.putString(key, value.joinToString(", "))
                            value is Boolean -> stringParams.putString(key, if (value) "true" else "false")
                        }
                    }
                    // Sent before the flag is written, so if sending throws, the flag stays unset
                    // and the next call tries again.
                    analyticsTracker.sendEvent(stringParams, deviceAnalyticsSource)

                    "Log_" + AppCompatUtils::class.java.simpleName
                    val pref = AppContext.get()
                        .getSharedPreferences("port_app_configuration", DEFAULT_FLAGS)
                    if (pref != null) {
                        val editor = pref.edit()
                        if (editor != null) {
                            editor.putInt("KEY_FIRST_LOGIN", 1)
                            // apply() writes to disk asynchronously; the in-memory value is 1 at
                            // once.
                            editor.apply()
                        }
                    }
                }
                "Log_" + AppCompatUtils::class.java.simpleName
                // This guard is independent of KEY_FIRST_LOGIN, and the mark is set before the
                // version dimension is logged.
                if (!AppCompatUtils.isFirstLoginShown("TYPE_LOGIN")) {
                    "Log_" + AppCompatUtils::class.java.simpleName
                    AppCompatUtils.markFirstLoginShown("TYPE_LOGIN")

                    // API 33 added the PackageInfoFlags overload; older versions take plain int
                    // flags.
                    val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                        AppContext.get().packageManager.getPackageInfo(
                            AppContext.get().packageName,
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                        )
                    } else {
                        AppContext.get().packageManager.getPackageInfo(
                            AppContext.get().packageName,
                            PackageManager.GET_META_DATA
                        )
                    }
                    val versionName: String = packageInfo.versionName!!
                    analyticsTracker.logCustomDimension(
                        "port_app_install",
                        versionName
                    )
                }
            }
        }

        @JvmStatic
        fun getPrivacyUrl(): String {
            var privacyLink: String
            val context: Context = AppContext.get()
            // ServerConfig decides between the production and development privacy link, both read
            // from string resources of the application context.
            if (ServerConfig.isProduction()) {
                privacyLink = context.resources.getString(R.string.s_prod_url_privacy)
            } else {
                privacyLink = context.resources.getString(R.string.s_deve_url_privacy)
            }

            ServerConfig.getEnvironment()
            return privacyLink
        }

        @JvmStatic
        fun replaceChildFragment(
            parentFragment: BaseSettingsFragment,
            childFragmentClass: Class<*>,
            arguments: Bundle?
        ) {
            // Needs a public no-argument constructor. Unlike commitFragment in
            // FragmentMessageHandler, reflection failures and a non-Fragment class propagate to
            // the caller.
            val fragment: Fragment = childFragmentClass.newInstance() as Fragment
            fragment.setArguments(arguments)
            val fm = parentFragment.getChildFragmentManager()
            val transaction: FragmentTransaction = fm.beginTransaction()
            // Replaces whatever fills the parent's child_container through the parent's child
            // FragmentManager, with no back-stack entry; commit() applies the change
            // asynchronously.
            transaction.replace(R.id.child_container, fragment, null)
            transaction.commit()
        }
    }
}
