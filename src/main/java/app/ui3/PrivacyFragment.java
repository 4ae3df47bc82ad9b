/*
 * Shows the app's privacy policy text, read from a raw resource, on a settings screen and keeps
 * track of where back navigation should go. onViewCreated copies the KEY_BACK_DESTINATION argument
 * into a PrivacyViewModel. notifyClosed reads it back and reports STATE_BACK, carrying the
 * destination in a bundle, or passing a null bundle when the destination is empty. The view model
 * comes from a plain NewInstanceFactory, so a new one is created each time the view is created.
 */
package app.ui3;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.epson.port.R;
import com.google.android.gms.internal.measurement.PairHolder;

import app.view.ViewFinder;

import app.ui.BaseActivity;

import app.navigation.FragmentState;
public final class PrivacyFragment extends BaseSettingsFragment {

    public PrivacyViewModel privacyViewModel;
    public PairHolder binding;

    // Life cycle.

    public PrivacyFragment() {
        // Required empty constructor.
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The binding lives until onDestroyView clears it.
        binding = PairHolder.inflateInformation(inflater, container);

        // Display action bar buttons.
        ((BaseActivity) listener).setToolbarText(R.string.title_privacy);
        ((BaseActivity) listener).setHomeButtonVisible(true);

        // The raw text is read only when getContext() is non-null. Otherwise the text view keeps its layout
        // content.
        if (getContext() != null) {

            // Display privacy policy.
            String text = ViewFinder.readRawText(requireContext(), R.raw.strings_app_privacy);
            ((TextView) binding.second).setText(text);

        }

        return binding.rootLayout();
    }

    @Override
    public void onViewCreated(View view) {
        privacyViewModel = (PrivacyViewModel) new ViewModelProvider.NewInstanceFactory().create(PrivacyViewModel.class);

        BaseBundle arguments = this.mArguments;

        String val = arguments != null ? arguments.getString("KEY_BACK_DESTINATION") : null;

        boolean isEmpty = true;
        if (val != null) {
            isEmpty = val.length() == 0;
        }

        // A missing argument and an empty string both become the empty string, so the live data
        // never holds null.
        if (isEmpty) {
            val = "";
        }

        MutableLiveData livedata = new MutableLiveData();

        livedata.setValue(val);
        privacyViewModel.backDestination = livedata;

    }

    @Override
    public void notifyClosed() {
        Bundle bundle = null;

        // This depends on onViewCreated having run first, because privacyViewModel is assigned
        // only there.
        String destination = (String) privacyViewModel.backDestination.getValue();

        boolean isEmpty = true;

        if (destination != null) {
            isEmpty = destination.length() == 0;
        }

        if (!isEmpty) {
            bundle = new Bundle();
            bundle.putSerializable("KEY_BACK_DESTINATION", destination);
        }

        listener.onFragmentStateChanged(this, FragmentState.STATE_BACK, bundle);
    }

    @Override
    public void onDestroyView() {
        mCalled = true;
        // Releasing the binding drops the old view hierarchy. onCreateView inflates a new one the
        // next time the view is created.
        binding = null;
    }

}
