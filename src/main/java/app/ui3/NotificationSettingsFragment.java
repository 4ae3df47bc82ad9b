package app.ui3;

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
import app.printer.DoneCallback;
import app.printer.NotificationSettings;
import app.printer.PrinterNotificationUpdater;
import app.printer.NotificationViewModel;
import app.printer.PrinterErrorLambda;
import app.printer.PushNotificationClient;
import app.ui.BaseActivity;
import app.ui2.BackendFactory;
import app.ui2.ItemBinding;
import app.ui2.WebLayoutBinding;
import app.util.ResourceType;
import app.view.ViewFinder;
import widgets.TabItemBinding;

import com.epson.port.R;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

/**
 * Screen of per-category push-notification switches plus one row that opens per-printer settings.
 * Changes are sent through the view model's push client.
 */
public final class NotificationSettingsFragment extends BaseSettingsFragment {

	/**
	 * Navigates back through the host. Does nothing when no host is attached.
	 */
	@Override
	public final void notifyClosed() {
		ActionBarHost actionBarHost = this.listener;
		if (actionBarHost != null) {
			actionBarHost.onFragmentStateChanged(this, FragmentState.STATE_BACK, null);
		}
	}

	/**
	 * This runs on every resume. On API 33 and later, the permission dialog therefore reappears
	 * each time the user returns without having granted POST_NOTIFICATIONS.
	 */
	@Override
	public final void onResume() {
		this.mCalled = true;
		Context context = this.getContext();
		if (context != null) {
			new NotificationManagerCompat(context).mNotificationManager.areNotificationsEnabled();
			// Below API 33, POST_NOTIFICATIONS is not a runtime permission, so no check is made.
			if (Build.VERSION.SDK_INT >= 33) {
				// 0 is PackageManager.PERMISSION_GRANTED.
				boolean granted = context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
				if (!granted) {
					// Handler 0 goes with the open-settings button and handler 1 with the close
					// button.
					DialogClickHandler onClickListener = new DialogClickHandler(this, 0);
					DialogClickHandler onClickListener2 = new DialogClickHandler(this, 1);
					androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
					builder.setCancelable(false);
					AlertController.AlertParams dialogParams = builder.P;
					dialogParams.mTitle = dialogParams.mContext.getText(R.string.notification_permissions_off);
					builder.setMessage(R.string.need_notification_permissions);
					builder.setPositiveButton(R.string.open_notification_settings, onClickListener);
					builder.setNegativeButton(R.string.close_button, onClickListener2);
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
			// Each row sets its label, then hides its icon with INVISIBLE (4) so the row keeps its
			// layout, then sets the switch. The listener is attached only after that, because
			// attaching it first would fire a change, and so an update request, for the initial
			// value.
			BackendFactory binding = this.binding;
			if (binding != null) {
				((TextView) ((ItemBinding) binding.monotonicClockProvider).fourth).setText(R.string.service_call_error);
				BackendFactory binding2 = this.binding;
				if (binding2 != null) {
					((ImageView) ((ItemBinding) binding2.monotonicClockProvider).fifth).setVisibility(4);
					BackendFactory binding3 = this.binding;
					if (binding3 != null) {
						((SwitchCompat) ((ItemBinding) binding3.monotonicClockProvider).third).setChecked(notificationSettings.serviceError);
						// Listener tags: 0 service call error, 1 fatal error, 2 error, 3 warning,
						// 4 print completed.
						BackendFactory binding4 = this.binding;
						if (binding4 != null) {
							((SwitchCompat) ((ItemBinding) binding4.monotonicClockProvider).third).setOnCheckedChangeListener(new NotificationToggleListener2(this, 0));
							BackendFactory binding5 = this.binding;
							if (binding5 != null) {
								((TextView) ((ItemBinding) binding5.clockProvider).fourth).setText(R.string.fatal_error);
								BackendFactory binding6 = this.binding;
								if (binding6 != null) {
									((ImageView) ((ItemBinding) binding6.clockProvider).fifth).setVisibility(4);
									BackendFactory binding7 = this.binding;
									if (binding7 != null) {
										((SwitchCompat) ((ItemBinding) binding7.clockProvider).third).setChecked(notificationSettings.fatalError);
										BackendFactory binding8 = this.binding;
										if (binding8 != null) {
											((SwitchCompat) ((ItemBinding) binding8.clockProvider).third).setOnCheckedChangeListener(new NotificationToggleListener2(this, 1));
											BackendFactory binding9 = this.binding;
											if (binding9 != null) {
												((TextView) ((ItemBinding) binding9.storeProvider).fourth).setText(R.string.error);
												BackendFactory binding10 = this.binding;
												if (binding10 != null) {
													((ImageView) ((ItemBinding) binding10.storeProvider).fifth).setVisibility(4);
													BackendFactory binding11 = this.binding;
													if (binding11 != null) {
														((SwitchCompat) ((ItemBinding) binding11.storeProvider).third).setChecked(notificationSettings.normalError);
														BackendFactory binding12 = this.binding;
														if (binding12 != null) {
															((SwitchCompat) ((ItemBinding) binding12.storeProvider).third).setOnCheckedChangeListener(new NotificationToggleListener2(this, 2));
															BackendFactory binding13 = this.binding;
															if (binding13 != null) {
																((TextView) ((ItemBinding) binding13.uptimeClockProvider).fourth).setText(R.string.warning);
																BackendFactory binding14 = this.binding;
																if (binding14 != null) {
																	((ImageView) ((ItemBinding) binding14.uptimeClockProvider).fifth).setVisibility(4);
																	BackendFactory binding15 = this.binding;
																	if (binding15 != null) {
																		((SwitchCompat) ((ItemBinding) binding15.uptimeClockProvider).third).setChecked(notificationSettings.warning);
																		BackendFactory binding16 = this.binding;
																		if (binding16 != null) {
																			((SwitchCompat) ((ItemBinding) binding16.uptimeClockProvider).third).setOnCheckedChangeListener(new NotificationToggleListener2(this, 3));
																			BackendFactory binding17 = this.binding;
																			if (binding17 != null) {
																				((TextView) ((ItemBinding) binding17.executorProvider).fourth).setText(R.string.print_completed);
																				BackendFactory binding18 = this.binding;
																				if (binding18 != null) {
																					((ImageView) ((ItemBinding) binding18.executorProvider).fifth).setVisibility(4);
																					BackendFactory binding19 = this.binding;
																					if (binding19 != null) {
																						((SwitchCompat) ((ItemBinding) binding19.executorProvider).third).setChecked(notificationSettings.printCompleted);
																						BackendFactory binding20 = this.binding;
																						if (binding20 != null) {
																							((SwitchCompat) ((ItemBinding) binding20.executorProvider).third).setOnCheckedChangeListener(new NotificationToggleListener2(this, 4));
																							// The per-printer row has no switch; the whole row
																							// is clickable instead.
																							BackendFactory binding21 = this.binding;
																							if (binding21 != null) {
																								((TextView) ((ItemBinding) binding21.guardProvider).fourth).setText(R.string.setting_per_printer);
																								BackendFactory binding22 = this.binding;
																								if (binding22 != null) {
																									((SwitchCompat) ((ItemBinding) binding22.guardProvider).third).setVisibility(4);
																									BackendFactory binding23 = this.binding;
																									if (binding23 != null) {
																										((ItemBinding) binding23.guardProvider).getRoot().setOnClickListener(new SettingsClickListener(2, this));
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
																// Reached only when binding is null. throw null
																// raises NullPointerException should the helper
																// return.
																ResourceType.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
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
				ResourceType.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
				throw null;
			}
			ResourceType.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
			throw null;
		}
	}

	public BackendFactory binding;
	public NotificationSettings settingsState;

	/**
	 * All seven child views are required. The binding and the switch states are set up before the
	 * root is returned.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		ResourceType.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.fragment_notification_main, viewGroup, false);
		// i3 always holds the id being looked up, so the exception at the end names the first
		// missing view, e.g. "Missing required view with ID: <package>:id/item_warning".
		int i3 = R.id.item_error;
		View optionalView = ViewFinder.findChildViewById(inflate, R.id.item_error);
		if (optionalView != null) {
			ItemBinding bind = ItemBinding.bind(optionalView);
			i3 = R.id.item_fatal_error;
			View optionalView2 = ViewFinder.findChildViewById(inflate, R.id.item_fatal_error);
			if (optionalView2 != null) {
				ItemBinding bind2 = ItemBinding.bind(optionalView2);
				i3 = R.id.item_print_completed;
				View optionalView3 = ViewFinder.findChildViewById(inflate, R.id.item_print_completed);
				if (optionalView3 != null) {
					ItemBinding bind3 = ItemBinding.bind(optionalView3);
					i3 = R.id.item_print_list;
					View optionalView4 = ViewFinder.findChildViewById(inflate, R.id.item_print_list);
					if (optionalView4 != null) {
						ItemBinding bind4 = ItemBinding.bind(optionalView4);
						i3 = R.id.item_service_call_error;
						View optionalView5 = ViewFinder.findChildViewById(inflate, R.id.item_service_call_error);
						if (optionalView5 != null) {
							ItemBinding bind5 = ItemBinding.bind(optionalView5);
							i3 = R.id.item_warning;
							View optionalView6 = ViewFinder.findChildViewById(inflate, R.id.item_warning);
							if (optionalView6 != null) {
								ItemBinding bind6 = ItemBinding.bind(optionalView6);
								// The root is passed to the binding twice: once as root and once
								// in a second layout slot.
								ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
								i3 = R.id.progress;
								ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progress);
								if (progressBar != null) {
									this.binding = new BackendFactory(constraintLayout, bind, bind2, bind3, bind4, bind5, bind6, constraintLayout, progressBar);
									// When hosted inside TabbedPortFragment, its web container and
									// container are hidden with INVISIBLE, which keeps their
									// space. checkNotNull fails if that fragment has no binding.
									if (mArguments != null) {
										TabbedPortFragment tabbedPortFragment = (TabbedPortFragment) mParentFragment;
										if (tabbedPortFragment != null) {
											WebLayoutBinding webLayoutBinding = tabbedPortFragment.binding;
											ResourceType.checkNotNull(webLayoutBinding);
											webLayoutBinding.webContainer.setVisibility(4);
											WebLayoutBinding webLayoutBinding2 = tabbedPortFragment.binding;
											ResourceType.checkNotNull(webLayoutBinding2);
											webLayoutBinding2.container.setVisibility(4);
										}
									}
									// binding must be assigned before this call, otherwise
									// bindSettings throws.
									bindSettings();
									BackendFactory binding = this.binding;
									if (binding != null) {
										ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.contextProvider;
										ResourceType.checkNotNullExpressionValue(constraintLayout2, "fragmentNotificationMainBinding.root");
										return constraintLayout2;
									}
									ResourceType.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
									throw null;
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
	}


	/**
	 * The casts require the host to be a BaseActivity.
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
			baseActivity2.showToolbarOnly();
			// Shows the home button with back enabled, then hides the action bar and the
			// navigation, leaving only the toolbar.
			BackendFactory binding2 = (BackendFactory) baseActivity2.getActivityPortBinding().contentBinding;
			baseActivity2.setSupportActionBar((Toolbar) ((TabItemBinding) binding2.guardProvider).toolbar);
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
	 * tag and enabled are not applied here; they only go into DeferredTagAction. The values sent
	 * come from settingsState.
	 */
	public final void updateNotificationSettings(String tag, boolean enabled) {
		BackendData.PrinterErrorNotification printerErrorNotification;
		BackendData.PrintEndPushNotification printEndPushNotification;
		NotificationSettings notificationSettings = this.settingsState;
		if (notificationSettings != null) {
			NotificationViewModel viewModel = getViewModel();
			DeferredTagAction tagAction = new DeferredTagAction(this, enabled, tag);
			// A failed update rebinds the switches to the restored flags and shows the message.
			ResultHandler resultHandler = new ResultHandler(this, 0);
			String token = (String) viewModel.accessTokenLiveData.getValue();
			BackendData.User user = (BackendData.User) viewModel.userLiveData.getValue();
			BackendData.PushNotificationInfo pushNotificationInfo2 = viewModel.pushNotificationInfo;
			if (pushNotificationInfo2 != null) {
				BackendData.MobilePushNotifications mobilePushNotifications = pushNotificationInfo2.getMobilePushNotifications();
				if (mobilePushNotifications != null) {
					printerErrorNotification = mobilePushNotifications.getPrinterError();
				} else {
					printerErrorNotification = null;
				}
			} else {
				printerErrorNotification = null;
			}
			BackendData.PushNotificationInfo pushNotificationInfo3 = viewModel.pushNotificationInfo;
			if (pushNotificationInfo3 != null) {
				BackendData.MobilePushNotifications mobilePushNotifications2 = pushNotificationInfo3.getMobilePushNotifications();
				if (mobilePushNotifications2 != null) {
					printEndPushNotification = mobilePushNotifications2.getPrintEnd();
				} else {
					printEndPushNotification = null;
				}
			} else {
				printEndPushNotification = null;
			}
			// Nothing is sent and no callback runs when the token, the user or either notification
			// block is null.
			if (!(token == null || user == null || printerErrorNotification == null || printEndPushNotification == null)) {
				// Snapshot of the server-side flags, taken before the setDefault calls below
				// overwrite them; building it afterwards would capture the new values. Each
				// checkNotNull throws if the server left a category out.
				BackendData.NotificationSetting serviceError = printerErrorNotification.getMobilePushNotificationInfo().getServiceCallError();
				ResourceType.checkNotNull(serviceError);
				boolean isDefault = serviceError.isDefault();
				BackendData.NotificationSetting fatalError = printerErrorNotification.getMobilePushNotificationInfo().getFatalError();
				ResourceType.checkNotNull(fatalError);
				boolean isDefault2 = fatalError.isDefault();
				BackendData.NotificationSetting normalError = printerErrorNotification.getMobilePushNotificationInfo().getError();
				ResourceType.checkNotNull(normalError);
				boolean isDefault3 = normalError.isDefault();
				BackendData.NotificationSetting warning = printerErrorNotification.getMobilePushNotificationInfo().getWarning();
				ResourceType.checkNotNull(warning);
				boolean isDefault4 = warning.isDefault();
				boolean isDefault5 = printEndPushNotification.getMobilePushNotificationInfo().getCompleted().isDefault();
				NotificationSettings notificationSettings2 = new NotificationSettings(isDefault, isDefault2, isDefault3, isDefault4, isDefault5);
				BackendData.NotificationSetting serviceError2 = printerErrorNotification.getMobilePushNotificationInfo().getServiceCallError();
				ResourceType.checkNotNull(serviceError2);
				serviceError2.setDefault(notificationSettings.serviceError);
				BackendData.NotificationSetting fatalError2 = printerErrorNotification.getMobilePushNotificationInfo().getFatalError();
				ResourceType.checkNotNull(fatalError2);
				fatalError2.setDefault(notificationSettings.fatalError);
				BackendData.NotificationSetting normalError2 = printerErrorNotification.getMobilePushNotificationInfo().getError();
				ResourceType.checkNotNull(normalError2);
				normalError2.setDefault(notificationSettings.normalError);
				BackendData.NotificationSetting warning2 = printerErrorNotification.getMobilePushNotificationInfo().getWarning();
				ResourceType.checkNotNull(warning2);
				warning2.setDefault(notificationSettings.warning);
				printEndPushNotification.getMobilePushNotificationInfo().getCompleted().setDefault(notificationSettings.printCompleted);
				// Canceled is always switched off. Aborted follows the print-completed switch, so
				// one switch drives both.
				printEndPushNotification.getMobilePushNotificationInfo().getCanceled().setDefault(false);
				printEndPushNotification.getMobilePushNotificationInfo().getAborted().setDefault(notificationSettings.printCompleted);
				DoneCallback doneCallback = new DoneCallback(viewModel, printEndPushNotification, tagAction, notificationSettings2, resultHandler);
				PrinterNotificationUpdater updateCallback = new PrinterNotificationUpdater(printerErrorNotification, notificationSettings2, printEndPushNotification, resultHandler);
				// Token and user are read again, and the request is skipped if either is now null.
				String currentToken = (String) viewModel.accessTokenLiveData.getValue();
				BackendData.User user2 = (BackendData.User) viewModel.userLiveData.getValue();
				if (currentToken != null && user2 != null) {
					PushNotificationClient pushNotificationClient = viewModel.portalRepository;
					PrinterErrorLambda printerErrorCallback = new PrinterErrorLambda(viewModel, doneCallback, printerErrorNotification);
					// getClass() makes a null portalRepository fail here with NullPointerException.
					pushNotificationClient.getClass();
					// Only the printer-error info and its id are sent in this request. The
					// print-end block goes only to the callbacks.
					pushNotificationClient.updatePushNotification(currentToken, user2,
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
