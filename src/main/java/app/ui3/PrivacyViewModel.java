package app.ui3;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.z_2;

/**
 * PrivacyFragment.I replaces this initial value with its own LiveData.
 */
public final class PrivacyViewModel extends s0_2 {

    public z_2 backDestination = new z_2();

}
