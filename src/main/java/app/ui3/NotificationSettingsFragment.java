/*
 * Shows and edits the per-category push-notification switches. onCreateView inflates the layout,
 * binds its six item rows and its progress bar into binding, and then calls bindSettings.
 * bindSettings fills five switch rows from the view model's settings and stores them in
 * settingsState. updateNotificationSettings reads settingsState, snapshots the flags held in the
 * view model's push-notification info, writes the new flags into that info, and sends the
 * printer-error part through the portal repository with callbacks that carry the snapshot.
 * onResume asks for the notification permission on API 33 and above, and onReady sets up the host
 * activity's toolbar.
 */
package app.ui3;

import android.content.pm.PackageManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.appcompat.app.AlertController;
import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.printer.UpdatePrintEndAction;
import app.printer.NotificationSettings;
import app.printer.PrinterNotificationErrorHandler;
import app.printer.NotificationViewModel;
import app.printer.PrinterErrorLambda;
import app.printer.PortalRepository;
import app.ui.BaseActivity;
import app.ui2.ContentBinding;
import app.ui2.ItemBinding;
import app.ui2.WebLayoutBinding;
import app.view.ViewFinder;
import widgets.TabItemBinding;

import com.epson.port.R;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsFragment extends BaseSettingsFragment {

	/**
	 * Reports STATE_BACK to the host with no extra data; nothing happens when no listener is
	 * attached.
	 */
	@Override
	public final void notifyClosed() {
		ActionBarHost actionBarHost = this.listener;
		if (actionBarHost != null) {
			actionBarHost.onFragmentStateChanged(this, FragmentState.STATE_BACK, null);
		}
	}

	/**
	 * Sets mCalled directly in place of calling super.onResume(). The permission dialog is built
	 * on every resume while POST_NOTIFICATIONS is not granted, so each return to this screen
	 * without the grant shows it again.
	 */
	@Override
	public final void onResume() {
		this.mCalled = true;
		Context context = this.getContext();
		// Without a context, for example while the fragment is not attached, no check is made and
		// no dialog appears.
		if (context != null) {
			new NotificationManagerCompat(context).mNotificationManager.areNotificationsEnabled();
			// POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
			// the dialog is never shown.
			if (Build.VERSION.SDK_INT >= 33) {
				boolean granted = context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
				if (!granted) {
					// DialogClickHandler is built with code 0 for the positive button and code 1
					// for the negative button.
					DialogClickHandler openSettingsListener = new DialogClickHandler(this, 0);
					DialogClickHandler closeListener = new DialogClickHandler(this, 1);
					androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
					// Not cancelable, so back presses and outside touches do not dismiss it; it
					// closes only through one of its two buttons.
					builder.setCancelable(false);
					// The title is written straight into the builder's AlertParams, resolved
					// through the params' own context, rather than through setTitle.
					AlertController.AlertParams dialogParams = builder.P;
					dialogParams.mTitle = dialogParams.mContext.getText(R.string.notification_permissions_off);
					builder.setMessage(R.string.need_notification_permissions);
					builder.setPositiveButton(R.string.open_notification_settings, openSettingsListener);
					builder.setNegativeButton(R.string.close_button, closeListener);
					builder.create().show();
				}
			}
		}
	}


	/**
	 * Copies the view model's settings into settingsState, which updateNotificationSettings later
	 * reads. With null settings nothing is bound, and the switches keep their layout state.
	 * settingsState stays null while the switches are set, so a rebind whose listeners are already
	 * attached sends nothing.
	 */
	public final void bindSettings() {
		NotificationSettings notificationSettings = getViewModel().buildNotificationSettings();
		this.settingsState = null;
		if (notificationSettings != null) {
			// Each row sets its label, then hides its icon with INVISIBLE so the row keeps its
			// layout, then sets the switch. The listener is attached only after that, because
			// attaching it first would fire a change, and so an update request, for the initial
			// value.
			ContentBinding binding = this.binding;
			// Every step reads this.binding again. If it is null at any step, the method throws
			// UninitializedPropertyAccessException naming fragmentNotificationMainBinding, and
			// settingsState stays null.
			if (binding != null) {
				((TextView) ((ItemBinding) binding.shareButtonOrServiceCallErrorItem).fourth).setText(R.string.service_call_error);
				ContentBinding binding2 = this.binding;
				if (binding2 != null) {
					((ImageView) ((ItemBinding) binding2.shareButtonOrServiceCallErrorItem).fifth).setVisibility(View.INVISIBLE);
					ContentBinding binding3 = this.binding;
					if (binding3 != null) {
						((SwitchCompat) ((ItemBinding) binding3.shareButtonOrServiceCallErrorItem).third).setChecked(notificationSettings.serviceError);
						ContentBinding binding4 = this.binding;
						// Listener codes follow the rows: service call error 0, fatal error 1,
						// error 2, warning 3, print completed 4.
						if (binding4 != null) {
							((SwitchCompat) ((ItemBinding) binding4.shareButtonOrServiceCallErrorItem).third).setOnCheckedChangeListener(new NotificationCategorySwitchListener(this, 0));
							ContentBinding binding5 = this.binding;
							if (binding5 != null) {
								((TextView) ((ItemBinding) binding5.contentOrFatalErrorItem).fourth).setText(R.string.fatal_error);
								ContentBinding binding6 = this.binding;
								if (binding6 != null) {
									((ImageView) ((ItemBinding) binding6.contentOrFatalErrorItem).fifth).setVisibility(View.INVISIBLE);
									ContentBinding binding7 = this.binding;
									if (binding7 != null) {
										((SwitchCompat) ((ItemBinding) binding7.contentOrFatalErrorItem).third).setChecked(notificationSettings.fatalError);
										ContentBinding binding8 = this.binding;
										if (binding8 != null) {
											((SwitchCompat) ((ItemBinding) binding8.contentOrFatalErrorItem).third).setOnCheckedChangeListener(new NotificationCategorySwitchListener(this, 1));
											ContentBinding binding9 = this.binding;
											if (binding9 != null) {
												((TextView) ((ItemBinding) binding9.coordinatorOrErrorItem).fourth).setText(R.string.error);
												ContentBinding binding10 = this.binding;
												if (binding10 != null) {
													((ImageView) ((ItemBinding) binding10.coordinatorOrErrorItem).fifth).setVisibility(View.INVISIBLE);
													ContentBinding binding11 = this.binding;
													if (binding11 != null) {
														((SwitchCompat) ((ItemBinding) binding11.coordinatorOrErrorItem).third).setChecked(notificationSettings.normalError);
														ContentBinding binding12 = this.binding;
														if (binding12 != null) {
															((SwitchCompat) ((ItemBinding) binding12.coordinatorOrErrorItem).third).setOnCheckedChangeListener(new NotificationCategorySwitchListener(this, 2));
															ContentBinding binding13 = this.binding;
															if (binding13 != null) {
																((TextView) ((ItemBinding) binding13.toolbarOrWarningItem).fourth).setText(R.string.warning);
																ContentBinding binding14 = this.binding;
																if (binding14 != null) {
																	((ImageView) ((ItemBinding) binding14.toolbarOrWarningItem).fifth).setVisibility(View.INVISIBLE);
																	ContentBinding binding15 = this.binding;
																	if (binding15 != null) {
																		((SwitchCompat) ((ItemBinding) binding15.toolbarOrWarningItem).third).setChecked(notificationSettings.warning);
																		ContentBinding binding16 = this.binding;
																		if (binding16 != null) {
																			((SwitchCompat) ((ItemBinding) binding16.toolbarOrWarningItem).third).setOnCheckedChangeListener(new NotificationCategorySwitchListener(this, 3));
																			ContentBinding binding17 = this.binding;
																			if (binding17 != null) {
																				((TextView) ((ItemBinding) binding17.logoOrPrintCompletedItem).fourth).setText(R.string.print_completed);
																				ContentBinding binding18 = this.binding;
																				if (binding18 != null) {
																					((ImageView) ((ItemBinding) binding18.logoOrPrintCompletedItem).fifth).setVisibility(View.INVISIBLE);
																					ContentBinding binding19 = this.binding;
																					if (binding19 != null) {
																						((SwitchCompat) ((ItemBinding) binding19.logoOrPrintCompletedItem).third).setChecked(notificationSettings.printCompleted);
																						ContentBinding binding20 = this.binding;
																						if (binding20 != null) {
																							((SwitchCompat) ((ItemBinding) binding20.logoOrPrintCompletedItem).third).setOnCheckedChangeListener(new NotificationCategorySwitchListener(this, 4));
																							ContentBinding binding21 = this.binding;
																							if (binding21 != null) {
																								((TextView) ((ItemBinding) binding21.toolbarBindingOrPrinterListItem).fourth).setText(R.string.setting_per_printer);
																								ContentBinding binding22 = this.binding;
																								// The printer-list row has nothing to switch. Its
																								// switch is hidden with INVISIBLE, and the whole row
																								// takes clicks through SettingsClickListener with
																								// code 2.
																								if (binding22 != null) {
																									((SwitchCompat) ((ItemBinding) binding22.toolbarBindingOrPrinterListItem).third).setVisibility(View.INVISIBLE);
																									ContentBinding binding23 = this.binding;
																									if (binding23 != null) {
																										((ItemBinding) binding23.toolbarBindingOrPrinterListItem).getRoot().setOnClickListener(new SettingsClickListener(2, this));
																										// Only this success path stores the settings, and
																										// every failure path throws before reaching it. The
																										// same object the view model returned is kept, so
																										// its flags are what updateNotificationSettings
																										// later sends.
																										this.settingsState = notificationSettings;
																										return;
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
																// throwUninitializedPropertyAccessException always
																// throws, so the following throw null is never
																// reached; it only ends the branch without a return
																// value.
																Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
																throw null;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
			throw null;
		}
	}

	/**
	 * Set once in onCreateView, after every required view is found. bindSettings and onCreateView
	 * throw UninitializedPropertyAccessException when it is still null.
	 */
	public ContentBinding binding;
	/**
	 * Holds the settings last bound to the switches. It is null before the first bind, while
	 * bindSettings runs, and when the view model returns no settings; updateNotificationSettings
	 * does nothing while it is null.
	 */
	public NotificationSettings settingsState;

	/**
	 * Inflates without attaching, then looks up each required child in a fixed order and fails
	 * with NullPointerException at the first one missing. Only when all are found is binding built
	 * and bindSettings run, so bindSettings never sees a half-built binding.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.fragment_notification_main, viewGroup, false);
		// missingId always holds the id being looked up, so the exception at the end names the
		// first missing view, e.g. "Missing required view with ID: <package>:id/item_warning".
		int missingId = R.id.item_error;
		View errorView = ViewFinder.findChildViewById(inflate, R.id.item_error);
		if (errorView != null) {
			ItemBinding errorItem = ItemBinding.bind(errorView);
			missingId = R.id.item_fatal_error;
			View fatalErrorView = ViewFinder.findChildViewById(inflate, R.id.item_fatal_error);
			if (fatalErrorView != null) {
				ItemBinding fatalErrorItem = ItemBinding.bind(fatalErrorView);
				missingId = R.id.item_print_completed;
				View printCompletedView = ViewFinder.findChildViewById(inflate, R.id.item_print_completed);
				if (printCompletedView != null) {
					ItemBinding printCompletedItem = ItemBinding.bind(printCompletedView);
					missingId = R.id.item_print_list;
					View printListView = ViewFinder.findChildViewById(inflate, R.id.item_print_list);
					if (printListView != null) {
						ItemBinding printListItem = ItemBinding.bind(printListView);
						missingId = R.id.item_service_call_error;
						View serviceCallErrorView = ViewFinder.findChildViewById(inflate, R.id.item_service_call_error);
						if (serviceCallErrorView != null) {
							ItemBinding serviceCallErrorItem = ItemBinding.bind(serviceCallErrorView);
							missingId = R.id.item_warning;
							View warningView = ViewFinder.findChildViewById(inflate, R.id.item_warning);
							if (warningView != null) {
								ItemBinding warningItem = ItemBinding.bind(warningView);
								// The inflated root must be a ConstraintLayout. It is passed to
								// ContentBinding twice, as the root and again as the eighth
								// argument.
								ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
								missingId = R.id.progress;
								ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progress);
								if (progressBar != null) {
									this.binding = new ContentBinding(constraintLayout, errorItem, fatalErrorItem, printCompletedItem, printListItem, serviceCallErrorItem, warningItem, constraintLayout, progressBar);
									// When arguments are present, the parent must be a
									// TabbedPortFragment, or the cast throws ClassCastException.
									// Its web container and container are then hidden with
									// INVISIBLE, and checkNotNull throws NullPointerException if
									// the parent's binding is null.
									if (mArguments != null) {
										TabbedPortFragment tabbedPortFragment = (TabbedPortFragment) mParentFragment;
										if (tabbedPortFragment != null) {
											WebLayoutBinding webLayoutBinding = tabbedPortFragment.binding;
											Intrinsics.checkNotNull(webLayoutBinding);
											webLayoutBinding.webContainer.setVisibility(View.INVISIBLE);
											WebLayoutBinding webLayoutBinding2 = tabbedPortFragment.binding;
											Intrinsics.checkNotNull(webLayoutBinding2);
											webLayoutBinding2.container.setVisibility(View.INVISIBLE);
										}
									}
									// Called only after binding is assigned, because bindSettings
									// reads this.binding at every step.
									bindSettings();
									ContentBinding binding = this.binding;
									if (binding != null) {
										// The same root stored in the binding becomes the
										// fragment's view.
										ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.root;
										Intrinsics.checkNotNullExpressionValue(constraintLayout2, "fragmentNotificationMainBinding.root");
										return constraintLayout2;
									}
									Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
									throw null;
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}


	/**
	 * Casts the host to BaseActivity, so any other ActionBarHost type fails with
	 * ClassCastException. It shows only the toolbar and sets its title. It then installs the
	 * activity's toolbar as the support action bar, with the home button shown and back enabled,
	 * and finally turns off the host's switch and loading states. Each step is skipped when no
	 * listener is attached.
	 */
	@Override
	public final void onReady() {
		ActionBarHost actionBarHost = this.listener;
		if (actionBarHost != null) {
			BaseActivity baseActivity = (BaseActivity) actionBarHost;
			baseActivity.showToolbarOnly();
		}
		ActionBarHost actionBarHost2 = this.listener;
		if (actionBarHost2 != null) {
			((BaseActivity) actionBarHost2).setToolbarText(R.string.notification);
		}
		ActionBarHost actionBarHost3 = this.listener;
		if (actionBarHost3 != null) {
			BaseActivity baseActivity2 = (BaseActivity) actionBarHost3;
			// showToolbarOnly runs a second time here, right before the toolbar is installed.
			baseActivity2.showToolbarOnly();
			// This is the activity's content binding, not this fragment's. Here its
			// toolbarBindingOrPrinterListItem holds a TabItemBinding, whose toolbar becomes the
			// support action bar.
			ContentBinding binding2 = (ContentBinding) baseActivity2.getActivityPortBinding().contentBinding;
			baseActivity2.setSupportActionBar((Toolbar) ((TabItemBinding) binding2.toolbarBindingOrPrinterListItem).toolbar);
			baseActivity2.setHomeButtonVisible(true);
			baseActivity2.backEnabled = true;
		}
		ActionBarHost actionBarHost4 = this.listener;
		if (actionBarHost4 != null) {
			actionBarHost4.onSwitchChanged(false);
		}
		ActionBarHost actionBarHost5 = this.listener;
		if (actionBarHost5 != null) {
			actionBarHost5.onLoadingChanged(false);
		}
	}

	/**
	 * Pushes the flags in settingsState to the backend; tag and enabled go only into
	 * DeferredTagAction, which is handed to the print-end callback. The call returns silently when
	 * settingsState is null, when the access token or user is missing, or when either the
	 * printer-error or the print-end notification is absent from the view model's push info.
	 */
	public final void updateNotificationSettings(String tag, boolean enabled) {
		BackendData.PrinterErrorNotification printerErrorNotification;
		BackendData.PrintEndPushNotification printEndPushNotification;
		NotificationSettings notificationSettings = this.settingsState;
		if (notificationSettings != null) {
			NotificationViewModel viewModel = getViewModel();
			DeferredTagAction tagAction = new DeferredTagAction(this, enabled, tag);
			// A failed update rebinds the switches to the restored flags and shows the message.
			SettingsErrorHandler errorHandler = new SettingsErrorHandler(this, 0);
			String token = (String) viewModel.accessTokenLiveData.getValue();
			BackendData.User user = (BackendData.User) viewModel.userLiveData.getValue();
			// Each of the two chains below resolves to null, rather than throwing, when any link
			// is null.
			BackendData.PushNotificationInfo printerErrorInfo = viewModel.pushNotificationInfo;
			if (printerErrorInfo != null) {
				BackendData.MobilePushNotifications mobilePushNotifications = printerErrorInfo.getMobilePushNotifications();
				if (mobilePushNotifications != null) {
					printerErrorNotification = mobilePushNotifications.getPrinterError();
				} else {
					printerErrorNotification = null;
				}
			} else {
				printerErrorNotification = null;
			}
			BackendData.PushNotificationInfo printEndInfo = viewModel.pushNotificationInfo;
			if (printEndInfo != null) {
				BackendData.MobilePushNotifications printEndNotifications = printEndInfo.getMobilePushNotifications();
				if (printEndNotifications != null) {
					printEndPushNotification = printEndNotifications.getPrintEnd();
				} else {
					printEndPushNotification = null;
				}
			} else {
				printEndPushNotification = null;
			}
			if (!(token == null || user == null || printerErrorNotification == null || printEndPushNotification == null)) {
				// Snapshot of the flags the view model currently holds, taken before the
				// setDefault calls below; taken afterwards, it would equal the new values.
				// checkNotNull throws NullPointerException if any of the four printer-error
				// categories is missing, while the completed entry gets no check.
				BackendData.NotificationSetting serviceError = printerErrorNotification.getMobilePushNotificationInfo().getServiceCallError();
				Intrinsics.checkNotNull(serviceError);
				boolean serviceErrorDefault = serviceError.isDefault();
				BackendData.NotificationSetting fatalError = printerErrorNotification.getMobilePushNotificationInfo().getFatalError();
				Intrinsics.checkNotNull(fatalError);
				boolean fatalErrorDefault = fatalError.isDefault();
				BackendData.NotificationSetting normalError = printerErrorNotification.getMobilePushNotificationInfo().getError();
				Intrinsics.checkNotNull(normalError);
				boolean normalErrorDefault = normalError.isDefault();
				BackendData.NotificationSetting warning = printerErrorNotification.getMobilePushNotificationInfo().getWarning();
				Intrinsics.checkNotNull(warning);
				boolean warningDefault = warning.isDefault();
				boolean printCompletedDefault = printEndPushNotification.getMobilePushNotificationInfo().getCompleted().isDefault();
				NotificationSettings previousSettings = new NotificationSettings(serviceErrorDefault, fatalErrorDefault, normalErrorDefault, warningDefault, printCompletedDefault);
				// Each setDefault writes the matching settingsState flag: serviceError into the
				// service call error entry, fatalError into fatal error, normalError into the
				// plain error entry, warning into warning, and printCompleted into completed.
				BackendData.NotificationSetting newServiceError = printerErrorNotification.getMobilePushNotificationInfo().getServiceCallError();
				Intrinsics.checkNotNull(newServiceError);
				newServiceError.setDefault(notificationSettings.serviceError);
				BackendData.NotificationSetting newFatalError = printerErrorNotification.getMobilePushNotificationInfo().getFatalError();
				Intrinsics.checkNotNull(newFatalError);
				newFatalError.setDefault(notificationSettings.fatalError);
				BackendData.NotificationSetting newNormalError = printerErrorNotification.getMobilePushNotificationInfo().getError();
				Intrinsics.checkNotNull(newNormalError);
				newNormalError.setDefault(notificationSettings.normalError);
				BackendData.NotificationSetting newWarning = printerErrorNotification.getMobilePushNotificationInfo().getWarning();
				Intrinsics.checkNotNull(newWarning);
				newWarning.setDefault(notificationSettings.warning);
				printEndPushNotification.getMobilePushNotificationInfo().getCompleted().setDefault(notificationSettings.printCompleted);
				// Canceled is always switched off. Aborted follows the print-completed switch, so
				// one switch drives both.
				printEndPushNotification.getMobilePushNotificationInfo().getCanceled().setDefault(false);
				printEndPushNotification.getMobilePushNotificationInfo().getAborted().setDefault(notificationSettings.printCompleted);
				// doneCallback gets the print-end notification, tagAction, the snapshot and the
				// error handler. It reaches the repository only wrapped inside
				// printerErrorCallback below.
				UpdatePrintEndAction doneCallback = new UpdatePrintEndAction(viewModel, printEndPushNotification, tagAction, previousSettings, errorHandler);
				PrinterNotificationErrorHandler updateCallback = new PrinterNotificationErrorHandler(printerErrorNotification, previousSettings, printEndPushNotification, errorHandler);
				// Token and user are read again, and the request goes out only if both are still
				// non-null. Otherwise the flags written above stay in the objects, but nothing is
				// sent.
				String currentToken = (String) viewModel.accessTokenLiveData.getValue();
				BackendData.User currentUser = (BackendData.User) viewModel.userLiveData.getValue();
				if (currentToken != null && currentUser != null) {
					PortalRepository pushNotificationClient = viewModel.portalRepository;
					PrinterErrorLambda printerErrorCallback = new PrinterErrorLambda(viewModel, doneCallback, printerErrorNotification);
					// getClass() makes a null portalRepository fail here with NullPointerException.
					pushNotificationClient.getClass();
					// Only the printer-error part is sent here, together with that notification's
					// id. The body wraps its Gson-serialized info under one key, giving text of
					// the form {"MobilePushNotificationInfo": {...}}. The print-end part travels
					// inside the callbacks.
					pushNotificationClient.updatePushNotification(currentToken, currentUser,
							"{\"MobilePushNotificationInfo\": " +
									new Gson().toJson(printerErrorNotification.getMobilePushNotificationInfo()) + "}",
							printerErrorNotification.getMobilePushNotificationId(), printerErrorCallback, updateCallback);
				}
			}
		}
	}

	public static final int ZERO_VALUE;
	static {
		ZERO_VALUE = 0;
	}
}
