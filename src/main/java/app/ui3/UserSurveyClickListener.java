/*
 * Turns a click on the user survey screen into one of three outcomes, picked by the id given at
 * construction: opening another screen, storing the survey document version, or storing 0. The
 * last two both go through saveSurveyVersion, which stores the value and navigates back.
 */
package app.ui3;

import android.os.Bundle;
import android.view.View;

import app.context.AppContext;
import app.navigation.FragmentState;
import app.compat.AppCompatUtils;
import com.epson.port.PortApplication;
import com.epson.port.R;

public final class UserSurveyClickListener implements View.OnClickListener {

    public final int id;
    public final UserSurveyFragment owner;

    public UserSurveyClickListener(UserSurveyFragment owner, int id){
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(id) {
            case 0: {
                // The opened screen receives "UserSurveyFragment" under KEY_BACK_DESTINATION.
                String simpleName = UserSurveyFragment.class.getSimpleName();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BACK_DESTINATION", simpleName);
                // listener is used here without a null check, so this click needs an attached
                // host.
                this.owner.listener.onFragmentStateChanged(this.owner, FragmentState.STATE_FUNCTION_2, bundle);

                break;
            }

            case 1: {
                "Log_".concat(AppCompatUtils.class.getSimpleName());
                // Stores the version read from the doc_ver_usersurvey integer resource.
                this.owner.saveSurveyVersion(
                        AppContext.get().getResources().getInteger(R.integer.doc_ver_usersurvey));

                break;
            }

            default: {
                // Any id other than 0 or 1 stores 0, so this choice is recorded as version 0.
                this.owner.saveSurveyVersion(0);
                break;
            }

        }
    }
}
