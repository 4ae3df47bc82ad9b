/*
 * Hosts the information screens in one activity and moves between fragments according to the state
 * changes they report. onCreate picks the first screen from an InfoType. That type comes from the
 * saved state or the launching intent's extras, and defaults to INFO_INFORMATION.
 * onSaveInstanceState stores the type under the same key, so a recreated activity keeps it.
 * onFragmentStateChanged identifies the reporting fragment by class name and then requests the
 * next fragment, sends the survey a message or takes a back step. handleBackState returns to the
 * menu only when the activity was opened as the menu, and otherwise finishes.
 */
package com.epson.port.activity

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import app.ui3.AnalyticsSettingsFragment
import app.ui3.InformationMenuFragment
import app.ui3.LicenseFragment
import app.ui3.PrivacyFragment
import app.ui3.UserSurveyFragment
import app.navigation.FragmentState
import model.InfoType

class InformationActivity : BaseActivity() {

    /**
     * Records which screen the activity was opened for; handleBackState compares it with
     * INFO_INFORMATION to choose between returning to the menu and finishing.
     */
    private var mInfoType: InfoType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mInfoType = InfoType.INFO_INFORMATION
        // On recreation only the type is restored and no fragment is requested; unlike the extras
        // path, a null stored value stays null here.
        if (savedInstanceState != null) {
            mInfoType = readInfoType(savedInstanceState)

        } else {
            val intent = intent
            if (intent != null) {
                val bundle = intent.extras
                if (bundle != null) {
                    // A missing KEY_INFO_TYPE extra leaves the INFO_INFORMATION default in place,
                    // so a plain launch opens the menu.
                    mInfoType = readInfoType(bundle) ?: mInfoType
                }
            }
            // Any other InfoType starts the activity with no fragment requested.
            when (mInfoType) {
                InfoType.INFO_INFORMATION -> requestFragment(InformationMenuFragment::class.java)
                InfoType.INFO_LICENSE -> requestFragment(LicenseFragment::class.java)
                InfoType.INFO_ANALYTICS -> requestFragment(AnalyticsSettingsFragment::class.java)
                else -> {}
            }
        }
    }

    /**
     * アクティビティ保存
     *
     * @param outState 保存
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the key readInfoType reads, so onCreate can recover the type after
        // recreation.
        outState.putSerializable("KEY_INFO_TYPE", mInfoType)
    }

    override fun onLoadStarted() {
        openUrl(getPrivacyUrl())
    }

    override fun onFragmentStateChanged(fragment: Fragment, state: FragmentState, option: Bundle?) {
        // Fragments are matched by fully qualified class name ignoring case, so a subclass of one
        // of these fragments matches no branch.
        if (fragment.javaClass.name.equals(InformationMenuFragment::class.java.name, true)) {

            // The menu's choices are told apart by the state's position in FragmentState
            when (state.ordinal) {
                3 -> requestFragment(LicenseFragment::class.java)

                4 -> requestFragment(PrivacyFragment::class.java)

                // アンケート実行
                6 -> {
                    // The privacy branch builds the same bundle with KEY_ACTION_BAR_BACK_BUTTON
                    // set to true when it sends the user back to the survey.
                    val bundle = Bundle()
                    bundle.putBoolean("KEY_ACTION_BAR_BACK_BUTTON", true)
                    sendFragmentMessage(bundle, UserSurveyFragment::class.java)
                }

                else -> {}
            }

        } else if (fragment.javaClass.name.equals(LicenseFragment::class.java.name, true)) {

            handleBackState(state)

        } else if (fragment.javaClass.name.equals(PrivacyFragment::class.java.name, true)) {

            // Only STATE_BACK is handled for the privacy screen; it ignores every other state.
            if (state == FragmentState.STATE_BACK) {
                var isAnswerBack = false
                if (option != null) {
                    // A missing destination reads as the empty string and counts as no survey
                    // return.
                    val destination: String = option.getString("KEY_BACK_DESTINATION", "")
                    isAnswerBack =
                        destination.isNotEmpty() &&
                                destination.equals(
                                    UserSurveyFragment::class.java.simpleName, true)
                }

                when {
                    // Example: when KEY_BACK_DESTINATION is "UserSurveyFragment" in any letter
                    // case, the survey gets a message instead of the usual back step.
                    isAnswerBack -> {
                        val bundle = Bundle()
                        bundle.putBoolean("KEY_ACTION_BAR_BACK_BUTTON", true)
                        sendFragmentMessage(bundle, UserSurveyFragment::class.java)
                    }

                    else -> {
                        handleBackState(state)
                    }
                }
            }

        } else if (fragment.javaClass.name.equals(
                AnalyticsSettingsFragment::class.java.name, true)) {

            // Install events are sent for every state this fragment reports, before any back step
            // is taken.
            sendInstallEvents()

            handleBackState(state)

        } else if (fragment.javaClass.name.equals(UserSurveyFragment::class.java.name, true)) {

            when (state) {
                FragmentState.STATE_FUNCTION_2 -> {
                    // The survey's option bundle is passed on unchanged, so it can carry the
                    // KEY_BACK_DESTINATION that the privacy branch checks on back.
                    sendFragmentMessage(option, PrivacyFragment::class.java)
                }

                else -> {
                    handleBackState(state)
                }
            }
        }
    }

    /**
     * Acts only on STATE_BACK. When the activity was opened as the menu, a sub-screen returns to
     * the menu; when it was opened directly on another type, such as INFO_LICENSE, back finishes
     * the activity.
     */
    private fun handleBackState(state: FragmentState) {
        when (state) {
            FragmentState.STATE_BACK -> {
                if (mInfoType == InfoType.INFO_INFORMATION) {
                    requestFragment(InformationMenuFragment::class.java)
                    return
                }

                finish()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Uses the typed getSerializable on API 33 and later and a cast on older versions; returns
         * null when the key is absent.
         */
        private fun readInfoType(bundle: Bundle): InfoType? {

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("KEY_INFO_TYPE", InfoType::class.java)

            } else {
                bundle.getSerializable("KEY_INFO_TYPE") as InfoType?
            }
        }
    }
}
