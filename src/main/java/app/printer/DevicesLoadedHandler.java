/*
 * Handles the device list loaded from the backend: it orders the devices with a BaseComparator,
 * then registers the given token for the owner's current user through the owner's portal
 * repository. Success is reported through a PrinterNotificationsCallback built from onSuccess and
 * the loaded devices, and errors through a ForwardingCallback around onError.
 */
package app.printer;

import app.ui3.ResultBundleHandler;
import app.ui3.SettingsErrorHandler;
import app.sort.BaseComparator;
import com.epson.port.backend.data.BackendData;

import java.util.Comparator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class DevicesLoadedHandler extends Lambda implements Function1 {

	public final NotificationViewModel owner;
	public final String token;
	public final Function1 onSuccess;
	public final Function1 onError;

	public DevicesLoadedHandler(NotificationViewModel owner, String token, ResultBundleHandler onSuccess, SettingsErrorHandler onError) {
		// Arity 1 matches the Function1 interface this class implements.
		super(1);
		this.owner = owner;
		this.token = token;
		this.onSuccess = onSuccess;
		this.onError = onError;
	}

	public final void invoke(BackendData.Devices devices) {
		BackendData.Device[] deviceList = devices.getDevices();
		Comparator comparator = new BaseComparator(3);
		// Sorts the returned array in place, so PrinterNotificationsCallback receives the devices
		// already ordered.
		ArraysKt.sortWith(deviceList, comparator);
		Object user = this.owner.userLiveData.getValue();
		// userLiveData must be set before the devices arrive; a null value throws
		// NullPointerException here.
		Intrinsics.checkNotNull(user);
		this.owner.portalRepository.registerPushNotification(this.token, (BackendData.User) user, new PrinterNotificationsCallback(this.onSuccess, devices), new ForwardingCallback(this.onError));
	}

	@Override
	public Object invoke(Object value) {
		// The generic entry point called through Function1 casts its argument, so anything other
		// than BackendData.Devices raises ClassCastException; it returns Unit because the typed
		// invoke has no result.
		this.invoke((BackendData.Devices) value);
		return Unit.INSTANCE;
	}
}
