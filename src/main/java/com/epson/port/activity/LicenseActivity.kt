/*
 * Decides at launch whether the user must accept the license before reaching PortActivity.
 * onCreate first records launch details in PortApplication. The intent action shows whether the
 * launch came from a foreground notification or a home launch, and every intent extra is copied
 * into notificationParams. It then compares the stored agreement values with the current document
 * version. When both are current it forwards to PortActivity; otherwise it shows
 * LicenseAgreementFragment, whose STATE_NEXT also forwards to PortActivity.
 */
package com.epson.port.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import com.epson.port.PortApplication
import com.epson.port.R
import app.compat.AppCompatUtils
import app.context.AppContext
import app.ui3.LicenseAgreementFragment
import app.navigation.FragmentState
class LicenseActivity : BaseActivity() {

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            intent.action
        }
    }

    override fun onFragmentStateChanged(fragment: Fragment, state: FragmentState, option: Bundle?) {
        if (fragment.javaClass.name.equals(LicenseAgreementFragment::class.java.name, true)) {
            // Accepting the agreement replaces this activity with PortActivity; finish keeps it
            // out of the back stack.
            if (state == FragmentState.STATE_NEXT) {
                startActivity(Intent(this, PortActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var isFcm = false
        var isHome = false
        val notifyParam: MutableMap<String, Any> = HashMap()
        val intent = intent

        if (intent != null) {
            if (intent.action != null) {
                // Matching is case-sensitive, so only the exact action strings set these flags.
                isFcm = intent.action.equals("PORT_HOME_FOREGROUND", false)
                isHome = intent.action.equals("PORT_HOME", false)
            }

            val extras = intent.extras
            if (extras != null) {
                val keys = extras.keySet()
                for (key in keys) {
                    // Every extra is copied, so any launch that carries extras replaces
                    // PortApplication.notificationParams, not only a launch from a notification.
                    notifyParam[key] = extras[key] as Any
                }

                if (notifyParam.isNotEmpty()) {
                    notifyParam.toString()
                    PortApplication.notificationParams = notifyParam
                }
            }
        }

        // resumedFromNotification and launchedFromNotification are overwritten each launch, but
        // runPendingTask is only ever set to true here.
        PortApplication.resumedFromNotification = isFcm
        if (isFcm) {
            PortApplication.runPendingTask = true
        }
        PortApplication.launchedFromNotification = isHome
        if (isHome) {
            PortApplication.runPendingTask = true
        }

        // 使用許諾同意済みかチェック
        "Log_" + AppCompatUtils::class.java.simpleName
        val sharedPreferences =
            AppContext.get().getSharedPreferences("port_app_configuration", 0)
        // Counts as agreed only when the stored value is exactly 1; a missing key reads as -1.
        val isLicense =
            (sharedPreferences?.getInt("KEY_LICENSE_AGREEMNT_VERSION", -1) ?: -1) == 1

        // 最新ドキュメントバージョンがアプリバージョンより新しい場合「未同意」
        "Log_" + AppCompatUtils::class.java.simpleName
        val context = AppContext.get()
        val latestVersion = context.resources.getInteger(R.integer.doc_ver_eula)
        val eulaPreferences = context.getSharedPreferences("port_app_configuration", 0)
        // True when the stored EULA version is missing (-1) or below R.integer.doc_ver_eula; for
        // example, a stored value of 2 with a latest value of 3 means not yet agreed.
        val isEula = (eulaPreferences?.getInt("KEY_EULA_VERSION", -1) ?: -1) < latestVersion

        // 利用許諾同意済、かつ最新ドキュメントバージョン済
        if (isLicense && !isEula) {

            // Reached only when the license value is 1 and the EULA version is at least the latest
            // one.
            val intent2 = Intent(this, PortActivity::class.java)
            startActivity(intent2)
            finish()

        } else {
            // The agreement screen's STATE_NEXT is handled in onFragmentStateChanged.
            requestFragment(LicenseAgreementFragment::class.java)
        }
    }
}
