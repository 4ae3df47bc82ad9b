/*
 * Turns Handler messages into fragment transactions on the main looper. Each message carries a
 * Bundle whose KEY_FRAGMENT_NAME entry is the fragment class. commitFragment instantiates that
 * class, gives it the whole bundle as arguments, and either replaces R.id.container or adds to it
 * with a back-stack entry. The what code picks the animation and back-stack handling, and
 * arg1/arg2 supply the animation resources for the animated codes. While paused is true, messages
 * are copied into pendingMessages instead, for the owner to resend later.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.epson.port.R
import java.util.Vector

class FragmentMessageHandler(
    val fragmentManager: FragmentManager
) : Handler(Looper.getMainLooper()) {
    /**
     * BaseActivity sets this in onPause and clears it in onResume before resending
     * pendingMessages.
     */
    var paused: Boolean = false
    val pendingMessages = Vector<Message>()

    override fun handleMessage(msg: Message) {
        processMessage(msg)
    }

    /** Queues the message while paused, otherwise shows the fragment named in its bundle */
    fun processMessage(msg: Message) {
        if (paused) {
            // A copy is kept because the Looper recycles msg after handleMessage returns. copyFrom
            // copies what, arg1, arg2 and the obj reference, so the Bundle itself is shared.
            pendingMessages.add(Message().apply { copyFrom(msg) })
        } else {
            // Codes 1, 65 and 66 replace without animation; 2 replaces using arg1/arg2 as
            // enter/exit animations; 129 adds with a back-stack entry; 130 adds with a back-stack
            // entry and animations. Any other code does nothing.
            when (msg.what) {
                1 -> commitFragment(
                    msg.obj as Bundle,
                    animated = false,
                    addToBackstack = false,
                    enterAnim = 0,
                    exitAnim = 0
                )
                2 -> commitFragment(
                    msg.obj as Bundle,
                    animated = true,
                    addToBackstack = false,
                    enterAnim = msg.arg1,
                    exitAnim = msg.arg2
                )
                65 -> commitFragment(
                    msg.obj as Bundle,
                    animated = false,
                    addToBackstack = false,
                    enterAnim = 0,
                    exitAnim = 0
                )
                66 -> commitFragment(
                    msg.obj as Bundle,
                    animated = false,
                    addToBackstack = false,
                    enterAnim = 0,
                    exitAnim = 0
                )
                129 -> commitFragment(
                    msg.obj as Bundle,
                    animated = false,
                    addToBackstack = true,
                    enterAnim = 0,
                    exitAnim = 0
                )
                130 -> commitFragment(
                    msg.obj as Bundle,
                    animated = true,
                    addToBackstack = true,
                    enterAnim = msg.arg1,
                    exitAnim = msg.arg2
                )
            }
        }
    }

    fun commitFragment(
        bundle: Bundle,
        animated: Boolean,
        addToBackstack: Boolean,
        enterAnim: Int,
        exitAnim: Int
    ) {
        // A bundle without the class entry commits nothing.
        val clazz = bundle.getSerializable("KEY_FRAGMENT_NAME") as Class<*>?
        if (clazz != null) {
            var fragment: Fragment? = null
            try {
                // Needs a public no-argument constructor. Instantiation or access failures are
                // printed and skip the commit, while a class that is not a Fragment throws
                // ClassCastException.
                fragment = clazz.newInstance() as Fragment
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            if (fragment != null) {
                fragment.setArguments(bundle)
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                if (animated) {
                    // Both pop animations are 0, so popping this entry is not animated.
                    transaction.setCustomAnimations(enterAnim, exitAnim, 0, 0)
                }
                if (addToBackstack) {
                    if (!transaction.isAddToBackStackAllowed()) {
                        throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
                    }
                    transaction.addToBackStack(null)
                    // Adding instead of replacing keeps the previous fragment in the container, so
                    // popping the back stack removes the new one and shows the old one again.
                    transaction.add(R.id.container, fragment, null)
                } else {
                    transaction.replace(R.id.container, fragment, null)
                }
                transaction.commit()
            }
        }
    }
}
