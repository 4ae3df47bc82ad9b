/*
 * Subclasses must implement setupToolbar, which runs right after the platform onCreate and before
 * any code a subclass puts after its super.onCreate call. navigationReady starts false and nothing
 * here changes it.
 */
package app.port.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the stand-alone settings activity: onCreate hands the toolbar set-up to the subclass.
 */
abstract class BaseActivity : AppCompatActivity() {
    var navigationReady: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(savedInstanceState)
    }

    abstract fun setupToolbar(savedInstanceState: Bundle?)

    /** Shows the toolbar's up arrow, which arrives as android.R.id.home in onOptionsItemSelected. */
    fun setHomeButtonEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }
}
