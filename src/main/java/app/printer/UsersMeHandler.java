package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Stores UsersMe, derives the agreement flags from it, and then marks the owner ready.
 */
public final class UsersMeHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel owner;

    public UsersMeHandler(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object c(Object object) {
        BackendData.UsersMe usersMe = (BackendData.UsersMe)object;
        c6.l_2.k(usersMe, "usersMe");
        NotificationViewModel viewModel = this.owner;
        viewModel.usersMe = usersMe;
        // The argument order is privacy statement, terms of use, overseas transfer, disclaimer; it
        // must match the Agreement constructor.
        BackendData.Agreement agreement = new BackendData.Agreement(usersMe.getPrivacyStatementCheckedFlag(), usersMe.getTermsOfUseCheckedFlag(), usersMe.getDataTransferOverseasCheckedFlag(), usersMe.getDisclaimerCheckedFlag());
        viewModel.agreement = agreement;
        // Ready is set last, so observers see usersMe and agreement already assigned.
        viewModel.loginInProgressLiveData.setValue(true);
        return b6.f_2.a;
    }
}
