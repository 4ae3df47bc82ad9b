package app.ui3;

import android.widget.CompoundButton;

/**
 * settingIndex does not change behaviour. Any agreement switch that changes makes the next button
 * be re-evaluated.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int settingIndex;
    public final PortAgreementFragment owner;

    public SettingsToggleListener(PortAgreementFragment owner, int id){
        this.settingIndex = id;
        this.owner = owner;
    }

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switch (settingIndex){
                    case 0: {
                        int flag = PortAgreementFragment.DEFAULT_FLAG;
                        owner.updateNextButton();
                        break;
                    }
                    case 1: {
                        int flag = PortAgreementFragment.DEFAULT_FLAG;
                        owner.updateNextButton();
                        break;
                    }
                    case 2: {
                        int flag = PortAgreementFragment.DEFAULT_FLAG;
                        owner.updateNextButton();
                        break;
                    }
                    default: {
                        int flag = PortAgreementFragment.DEFAULT_FLAG;
                        owner.updateNextButton();
                        break;
                    }
                }
            }
}
