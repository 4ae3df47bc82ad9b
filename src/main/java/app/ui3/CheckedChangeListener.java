/*
 * Routes a compound-button check change to one of two behaviours picked by the integer kind fixed
 * at construction. Kind 0 treats the reference as an InformationMenuFragment: checking forwards a
 * state change to that fragment's listener, and unchecking writes 0 as the survey version in
 * shared preferences. Any other kind treats the reference as a Chip and hands the event to its
 * internal listener.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.compat.AppCompatUtils;
import app.context.AppContext;
import app.navigation.FragmentState;
import com.epson.port.PortApplication;
import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // ----- instance data -----

    public final int kind;          // listener type indicator
    /**
     * Its runtime type must match kind, or the first check change fails with a ClassCastException.
     */
    public final Object reference;  // actual listener reference (Fragment or Chip)


    // ----- constructor -----

    public CheckedChangeListener(final int kind, final Object reference) {
        this.kind = kind;
        this.reference = reference;
    }


    // ----- callbacks

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (kind) {
            case 0: {               // user survey switch
                final InformationMenuFragment fragment = (InformationMenuFragment) reference;
                if (isChecked) {
                    if (fragment.listener != null) {
                        fragment.listener.onFragmentStateChanged(fragment, FragmentState.STATE_FUNCTION_4, null);
                    }
                } else {
                    "Log_".concat(AppCompatUtils.class.getSimpleName());
                    final SharedPreferences preferences = AppContext.get()
                            .getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
                    if (preferences != null) {
                        final SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            // InformationMenuFragment.bindItem checks the switch only for a stored
                            // value above 0, so writing 0 makes the switch show as unchecked when
                            // the row is bound again.
                            editor.putInt("KEY_SURVEY_VERSION", 0);
                            editor.apply();
                        }
                    }
                }
                break;
            }

            // Every kind except 0 lands here, so the reference must be a Chip; if the Chip has no
            // internal listener, the event is dropped.
            default: {              // chip listener
                final CompoundButton.OnCheckedChangeListener listener = ((Chip) reference).onCheckedChangeListenerInternal;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
