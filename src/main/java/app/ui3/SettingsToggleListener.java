/*
 * Reacts to a checked-state change on any PortAgreementFragment toggle by having that fragment
 * recompute its next button.
 */
package app.ui3;

import android.widget.CompoundButton;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int settingIndex;
    public final PortAgreementFragment owner;

    public SettingsToggleListener(PortAgreementFragment owner, int settingIndex){
        this.settingIndex = settingIndex;
        this.owner = owner;
    }

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every index, including any outside 0 to 2, ends in updateNextButton. Neither the
                // index nor the new checked state changes what happens.
                switch (settingIndex){
                    case 0: {
                        owner.updateNextButton();
                        break;
                    }
                    case 1: {
                        owner.updateNextButton();
                        break;
                    }
                    case 2: {
                        owner.updateNextButton();
                        break;
                    }
                    default: {
                        owner.updateNextButton();
                        break;
                    }
                }
            }
}
