/*
 * Receives the push-notification info returned after login, records it on the owning
 * NotificationViewModel and then hands the same object to onLoginSuccess; because the field is set
 * first, anything the callback reads from the owner already sees the new info.
 */
package app.printer;

import app.ui.LoginPushCallback;
import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResponseHandler extends Lambda implements Function1 {

	public final NotificationViewModel owner;
	public final Function1 onLoginSuccess;

	public LoginResponseHandler(NotificationViewModel owner, LoginPushCallback onLoginSuccess) {
		super(1);
		this.owner = owner;
		this.onLoginSuccess = onLoginSuccess;
	}

	public final void invoke(BackendData.PushNotificationInfo loginResponse) {
		this.owner.pushNotificationInfo = loginResponse;
		this.onLoginSuccess.invoke(loginResponse);
	}

	@Override
	public Object invoke(Object value) {
		this.invoke((BackendData.PushNotificationInfo) value);
		return Unit.INSTANCE;
	}
}
