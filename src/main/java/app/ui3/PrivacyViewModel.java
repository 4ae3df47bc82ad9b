/*
 * Holds the back-destination string that PrivacyFragment writes and later reads.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PrivacyViewModel extends ViewModel {

    public MutableLiveData backDestination = new MutableLiveData();

}
