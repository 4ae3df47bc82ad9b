package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores UsersMe, derives the agreement flags from it, and then marks the owner logged in.
 */
public final class UsersMeHandler extends Lambda implements Function1 {
    public final NotificationViewModel owner;

    public UsersMeHandler(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.UsersMe usersMe = (BackendData.UsersMe)object;
        Intrinsics.checkNotNullParameter(usersMe, "usersMe");
        NotificationViewModel viewModel = this.owner;
        viewModel.usersMe = usersMe;
        // The argument order is privacy statement, terms of use, overseas transfer, disclaimer; it
        // must match the Agreement constructor.
        BackendData.Agreement agreement = new BackendData.Agreement(usersMe.getPrivacyStatementCheckedFlag(), usersMe.getTermsOfUseCheckedFlag(), usersMe.getDataTransferOverseasCheckedFlag(), usersMe.getDisclaimerCheckedFlag());
        viewModel.agreement = agreement;
        // The logged-in flag is set last, so observers see usersMe and agreement already assigned.
        viewModel.loggedInLiveData.setValue(true);
        return Unit.INSTANCE;
    }
}
