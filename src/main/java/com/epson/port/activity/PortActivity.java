/*
 * Runs the app's main screen: a drawer, a custom-painted toolbar and a fragment area, plus the
 * login and startup flow. onCreate either drops the stored refresh token (after a major version
 * change) or uses it to refresh the session, and otherwise starts authentication. onRetry opens
 * the browser login and stores its PKCE verifier and state on the AuthRepository; onNewIntent
 * checks the redirect against those values and exchanges the code for tokens. Fragments report
 * progress through onFragmentStateChanged, which picks the next fragment. The
 * NotificationViewModel, created lazily, holds the shared session state; onPause and onResume stop
 * and restart its refresh timer and confirmation poller.
 */
package com.epson.port.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SettingOrBinding;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.MasterKeys;

import com.epson.port.PortApplication;
import com.epson.port.R;
import com.epson.port.backend.data.BackendData;
import com.epson.port.view.PortToolbar;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.measurement.PairHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.context.AppContext;
import app.ui2.ActivityPortBinding;
import app.ui2.NavHeaderBinding;
import androidx.appcompat.app.AlertDialog;
import app.ui2.ContentBinding;
import widgets.TabItemBinding;
import app.ui2.WebLayoutBinding;


import app.printer.AgreementRequest;
import app.printer.RequestQueueHolder;
import app.printer.AuthError;
import app.printer.AuthErrorListener;
import app.printer.TokenUserHandler;
import app.printer.ConfirmationPoller;
import app.printer.EmptyHeaderRequest;
import app.printer.AuthCallback;
import app.printer.PortalResponseListener;
import app.printer.FailureHandler;
import app.printer.NotificationViewModel;
import app.printer.SmartDeviceRepository;
import app.printer.PromptMode;
import app.printer.PortalRepository;
import app.printer.ServerConfig;
import app.printer.SuccessCallback;
import app.printer.TokenRequest;
import app.printer.AuthRepository;

import com.google.firebase.messaging.TaskRunnable;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;


import app.ui3.AnalyticsAgreementFragment;
import app.ui3.BaseSettingsFragment;
import app.ui3.HomeNavItem;
import app.ui3.LoginFragment;
import app.ui3.NotificationSettingsFragment;
import app.ui3.OrderListFragment;
import app.ui3.PortAgreementFragment;
import app.ui3.PortWaitingFragment;
import app.ui3.PortWebLoginFragment;
import app.ui3.PrinterDetailFragment;
import app.ui3.PrinterListRoute;
import app.ui3.PrinterNotificationFragment;
import app.ui3.ReportRoute;
import app.ui3.CreationExtrasProducer;
import app.ui3.TabbedPortFragment;


import kotlin.jvm.internal.Ref;


import listeners.LayoutListener;




import app.compat.AppCompatUtils;


import app.navigation.FragmentState;
import app.area.Region;
import config.PortalSetting;
import support.PendingTask;
import androidx.appcompat.app.ActionBarDrawerToggle;


import app.ui.PortActionHandler;
import app.ui.BaseActivity;
import app.ui.DrawerMenuClickListener;
import app.ui.DrawerToggleHelper;
import app.ui.BackendResultCallback;
import app.ui.ForwardingObserver;
import app.ui.GeoLocationHandler;
import app.ui.PortActivityFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

@SuppressWarnings("java:S116")
public final class PortActivity extends BaseActivity {
	public static final int DEFAULT_FLAGS = 0;
	public static final int SDK_VERSION_CODE_UNUSED_PLACEHOLDER = 0;

	/** The logout confirmation while it shows. */
	public AlertDialog dialog;
	// The style the drawer button applies: home, whose app bar holds that button (DrawerMenuClickListener case 2 toggles it).
	public boolean homeStyle = true;
	public int selectedMenuId;

	/** Whether the last intent was the login redirect. */
	public boolean isLoginRedirect;
	/**
	 * Set to true by every non-notification intent in onNewIntent and to false when login starts
	 * (STATE_LOGIN_EXECUTE); shouldHandleBack returns it as is.
	 */
	public boolean handleBack;
	/**
	 * Runs at most once, in onResume, and only while PortApplication.runPendingTask is set; it is
	 * cleared to null after it executes.
	 */
	public PendingTask pendingTask;
	public int stateCode;
	/**
	 * The NotificationViewModel is created on first getValue and then reused;
	 * getNotificationViewModel is the only accessor in this class and casts the result.
	 */
	public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new androidx.lifecycle.AppFunction(1, this), new PortActivityFactory(this, 1), new CreationExtrasProducer(this, 2));
	public boolean	startPending		= true;
	/**
	 * Starts as null but onCreate sets it to FALSE before observing it, so within this class it
	 * only ever carries FALSE.
	 */
	public final MutableLiveData loadingLive = new MutableLiveData(null);

	/**
	 * Order matters: the login fragment is requested first, then the stored token is set to the
	 * empty string (which onCreate reads as "no token" and answers with startAuth), then the
	 * loading state is cleared.
	 */
	public static final void	resetToLogin(PortActivity activity) {
		activity.requestFragment(LoginFragment.class);
		activity.saveRefreshToken("");
		activity.loadingLive.setValue(Boolean.FALSE);
	}

	/**
	 * Builds the view tree, wires the drawer toggle and toolbar, sets up the footer menu and ends
	 * by requesting the waiting fragment, so nothing is shown until a later step replaces it.
	 */
	@Override
	public final void initLayout() {
		setActivityPortBinding(ActivityPortBinding.inflate(getLayoutInflater()));
		setContentView(getActivityPortBinding().root);
		setTitle(null);

		// drawer menu
		final DrawerToggleHelper toggle = new DrawerToggleHelper(this, (DrawerLayout) getActivityPortBinding().drawer, (PortToolbar) ((ContentBinding) getActivityPortBinding().contentBinding).toolbarOrWarningItem);
		final DrawerLayout drawerLayout = (DrawerLayout) getActivityPortBinding().drawer;
		// The drawer's listener list is created on first use, so the toggle can be added even when
		// no listener was registered before.
		if (drawerLayout.mListeners == null) {
			drawerLayout.mListeners = new ArrayList<>();
		} //end if
		drawerLayout.mListeners.add(toggle);
		final DrawerLayout toggleLayout = toggle.drawer;
		View drawerView = toggleLayout.findDrawerWithGravity(Gravity.START);
		// Syncs the arrow icon to the drawer's current state: open gives progress 1 and a mirrored
		// arrow, closed gives progress 0 and no mirror; invalidateSelf runs only when the mirror
		// flag really changes.
		final boolean open = drawerView != null ? DrawerLayout.isDrawerOpen(drawerView) : false;
		final DrawerArrowDrawable arrowDrawable = toggle.toggle;
		if (open) {
			if (!arrowDrawable.mVerticalMirror) {
				arrowDrawable.mVerticalMirror = true;
				arrowDrawable.invalidateSelf();
			}
			arrowDrawable.setProgress(1.0F);
		} else {
			if (arrowDrawable.mVerticalMirror) {
				arrowDrawable.mVerticalMirror = false;
				arrowDrawable.invalidateSelf();
			}
			arrowDrawable.setProgress(0.0F);
		}
		// The drawer is looked up again to pick the accessibility text: an open drawer gets
		// closeRes (the action a tap will perform) and a closed one gets openRes.
		drawerView = toggleLayout.findDrawerWithGravity(Gravity.START);
		int resId;
		if (drawerView != null ? DrawerLayout.isDrawerOpen(drawerView) : false) { resId = toggle.closeRes; }
		else { resId = toggle.openRes; }

		final ActionBarDrawerToggle.Delegate delegate = toggle.drawerDelegate;
		// The warning is logged at most once per toggle, because warnedNoActionBar is set right
		// after it.
		if (!toggle.warnedNoActionBar && !delegate.isNavigationVisible()) {
			Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
			toggle.warnedNoActionBar = true;
		} //end if
		delegate.setActionBarUpIndicator(arrowDrawable, resId);

		// set listeners
		((PortToolbar) ((ContentBinding) getActivityPortBinding().contentBinding).toolbarOrWarningItem).setNavigationOnClickListener(new DrawerMenuClickListener(this, 1));
		// load bitmap
		final PortToolbar toolbar = (PortToolbar) ((ContentBinding) getActivityPortBinding().contentBinding).toolbarOrWarningItem;
		// The toolbar paints itself from this center bitmap and the two fill paints (left and
		// right colours); its own background is made transparent so only that painting shows.
		toolbar.centerBitmap = BitmapFactory.decodeResource(toolbar.getResources(), R.drawable.head_center_bg);
		// set paint
		final Paint leftPaint = toolbar.leftPaint;
		leftPaint.setColor(toolbar.getResources().getColor(R.color.background_toolbar_l, null));
		leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		final Paint rightPaint = toolbar.rightPaint;
		rightPaint.setColor(toolbar.getResources().getColor(R.color.background_toolbar_r, null));
		rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		toolbar.setBackgroundColor(Color.TRANSPARENT);
		// set listener for drawing
		observeLayout();

		// footer menu
		if (!ServerConfig.isProduction()) {
			((TextView) ((NavHeaderBinding) getActivityPortBinding().navHeaderBinding).versionText).setOnClickListener(new DrawerMenuClickListener(this, 2));
		}
		// Each of the nine footer items gets the same clickable DrawerMenuClickListener; the
		// version text above is only made clickable on builds where ServerConfig.isProduction is
		// false.
		this.setupMenuItem(getActivityPortBinding().notificationSettingsItem);
		this.setupMenuItem(getActivityPortBinding().operatingManualItem);
		this.setupMenuItem(getActivityPortBinding().licenseItem);
		this.setupMenuItem(getActivityPortBinding().ossItem);
		this.setupMenuItem(getActivityPortBinding().tosItem);
		this.setupMenuItem(getActivityPortBinding().privacyItem);
		this.setupMenuItem(getActivityPortBinding().analyticsItem);
		this.setupMenuItem(getActivityPortBinding().logoutItem);
		this.setupMenuItem(getActivityPortBinding().disclaimerItem);
		// The progress bar starts hidden.
		final View progress = ((TabItemBinding) ((ContentBinding) getActivityPortBinding().contentBinding).toolbarBindingOrPrinterListItem).progressBar;
		progress.setVisibility(View.GONE);
		((ImageView) ((ContentBinding) getActivityPortBinding().contentBinding).logoOrPrintCompletedItem).setOnClickListener(new DrawerMenuClickListener(this, 0));

		// share button tint
		final View shareButton = (ImageButton) ((ContentBinding) getActivityPortBinding().contentBinding).shareButtonOrServiceCallErrorItem;
		final Resources resources = this.getResources();
		// A ColorStateList uses the first state set that matches, so the enabled entry comes first
		// and the not-enabled entry (negative attribute) catches everything else; onLoadingChanged
		// flips between the two by enabling the button.
		final ColorStateList colorStateList = new ColorStateList(new int[][] {
			new int[] { android.R.attr.state_enabled},
			new int[] {-android.R.attr.state_enabled}
		}, new int[] {
			ResourcesCompat.getColor(resources, R.color.toolbar_button_share_enable, null),
			ResourcesCompat.getColor(this.getResources(), R.color.toolbar_button_share_disable, null)
		});
		// Applied as the background tint of the share button, so enabling or disabling it changes
		// its colour without further code.
		shareButton.setBackgroundTintList(colorStateList);

		// Requests
		requestFragment(PortWaitingFragment.class);
	}

	/**
	 * Adds a new global layout listener to the toolbar's ViewTreeObserver; it runs once from
	 * initLayout and again on every configuration change.
	 */
	public final void observeLayout() {
		final ViewTreeObserver vto = ((PortToolbar) ((ContentBinding) getActivityPortBinding().contentBinding).toolbarOrWarningItem).getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new LayoutListener(4, this));
	}

	/** No agreement is missing: the push setup runs and the main screen follows. */
	public final void proceedToMain() {
		// Shows the waiting fragment before checkPrerequisites so there is a screen while the push
		// setup runs asynchronously.
		requestFragment(PortWaitingFragment.class);
		checkPrerequisites();
	}

	public final NotificationViewModel getNotificationViewModel() {
		return (NotificationViewModel) viewModelLazy.getValue();
	}

	/** Check the required conditions */
	public final void checkPrerequisites() {
		// Analytics
		BaseActivity.sendInstallEvents();
		// Logs one login-region dimension: WORLD_WIDE gives "ww", the zh-RCN region gives "cn",
		// EAI gives "eai"; any other region logs nothing. WORLD_WIDE is tested first, so it wins
		// if both checks would hold.
		if (ServerConfig.getTargetArea().equals(Region.WORLD_WIDE)) {
			Objects.requireNonNull(PortApplication.analyticsTracker).logCustomDimension("port_login_region", "ww");
		} else if (ServerConfig.isZhRcnRegion()) {
			Objects.requireNonNull(PortApplication.analyticsTracker).logCustomDimension("port_login_region", "cn");
		} else if (ServerConfig.getTargetArea().equals(Region.EAI)) {
			Objects.requireNonNull(PortApplication.analyticsTracker).logCustomDimension("port_login_region", "eai");
		} //end if

		// Play Services
		if (ServerConfig.isZhRcnRegion()) {
			// In the zh-RCN region push setup is skipped entirely: loading ends and the home
			// fragment is requested, with no permission request, notification channels or token.
			loadingLive.setValue(Boolean.FALSE);
			requestFragment(HomeNavItem.class);
			return;
		}
		final int resultCode	= GoogleApiAvailability.instance.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		// Play Services results 1, 3 and 9 count as unusable and take the same early exit as the
		// zh-RCN region; every other result, including success, continues to push setup.
		final boolean canUse	= resultCode == 1 || resultCode == 3 || resultCode == 9 ? false : true;
		if (!canUse) {
			loadingLive.setValue(Boolean.FALSE);
			requestFragment(HomeNavItem.class);
			return;
		}

		// 13 (API 33, TIRAMISU) Runtime permission
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// On Android 13 and later the notification permission is requested only while it is
			// not granted; the steps below run without waiting for the user's answer.
			if (this.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
				resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
			} //end if
		} //end if

		// Create Notification Channel - Printer error notification
		final String priorityChannelId = this.getString(R.string.printer_error_notification_channel_id);
		final String priorityChannelName = this.getString(R.string.error_warning);
		// Channels are created for printer errors and for completed prints, each with its own id
		// and a localized name.
		createNotificationChannel(priorityChannelId, priorityChannelName);

		// Create Notification Channel - Print End notification
		final String channelId = this.getString(R.string.print_end_notification_channel_id);
		final String channelName = this.getString(R.string.print_completed);
		createNotificationChannel(channelId, channelName);

		// Stored push registration values
		final Ref.ObjectRef fcmDeviceToken = new Ref.ObjectRef();
		"Log_".concat(AppCompatUtils.class.getSimpleName());
		// The stored token and endpoint are kept in Ref holders so the completion callback below
		// receives them together with the fresh token.
		fcmDeviceToken.element = AppCompatUtils.getEncryptedString(this, "KEY_FCM_DEVICE_TOKEN");
		final Ref.ObjectRef endpointArn	= new Ref.ObjectRef();
		"Log_".concat(AppCompatUtils.class.getSimpleName());
		endpointArn.element = AppCompatUtils.getEncryptedString(this, "KEY_SNS_ENDPOINT");

		// Request the FCM token
		FirebaseMessaging instance;
		// The FirebaseMessaging instance is fetched under a lock on its class; the token request
		// then runs on that instance's executor and completes the TaskCompletionSource, whose
		// listener is BackendResultCallback case 0.
		synchronized (FirebaseMessaging.class) {
			instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
		}
		final TaskCompletionSource completionSource = new TaskCompletionSource();
		final TaskRunnable tokenRunnable = new TaskRunnable(instance, 13, completionSource);
		instance.initExecutor.execute(tokenRunnable);
		completionSource.task.addOnCompleteListener(new BackendResultCallback(this, fcmDeviceToken, endpointArn, 0));
	}

	@SuppressWarnings("SameParameterValue")
	public final void updateBuildVersionText(boolean isDebug) {
		final String content;
		// Debug text is the build type followed by the build count; otherwise it is the server
		// name, e.g. "<build_version>1.4.0 (<server name>)" once assembled below.
		if (isDebug) { content = this.getString(R.string.build_type) + this.getString(R.string.build_count); }
		else { content = ServerConfig.getServerName(); }
		try {
			final PackageInfo packageInfo;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// Android 13 and later take the PackageInfoFlags form of getPackageInfo; older
			// versions use the int flag form.
			packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
			} else {
			packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			} //end if
			final StringBuilder builder = new StringBuilder();
			builder.append(this.getString(R.string.build_version));
			builder.append(packageInfo.versionName);
			builder.append(" ");
			builder.append(this.getString(R.string.build_parenthesis_begin));
			builder.append(content);
			builder.append(this.getString(R.string.build_parenthesis_end));
			final String versionDetail = builder.toString();
			// set to version TextView
			((TextView) ((NavHeaderBinding) getActivityPortBinding().navHeaderBinding).versionText).setText(versionDetail);
		} catch(final PackageManager.NameNotFoundException e) {
			// If the package cannot be found, the stack trace is printed and the version text
			// keeps its previous content.
			e.printStackTrace();
		}
	}

	//region Menu - Drawer
	public final void setupMenuItem(TextView item) {
		// Every menu item shares DrawerMenuClickListener case 3, which receives the clicked view.
		item.setClickable(true);
		item.setOnClickListener(new DrawerMenuClickListener(this, 3));
	}
	//endregion

	/** Stores the refresh token in the encrypted preferences. */
	public final void saveRefreshToken(final String refreshToken) {
		// The master key is created on first use and reused afterwards; the same file and key
		// names are read in onCreate, so they must stay in step.
		final String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
		final SharedPreferences sharedPreferences = EncryptedSharedPreferences.create("Epson.Port", masterKeyAlias, this, PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM);
		final SharedPreferences.Editor editor = sharedPreferences.edit();

		//edit
		editor.putString("RefreshToken", refreshToken);
		// apply writes in the background; an empty string stands for "no token" and is what
		// onCreate compares against.
		editor.apply();
	}

	/** region OAuth and API communication */
	public final void initViewModel() {
		// credential information
		final Region region	= ServerConfig.getTargetArea();
		ServerConfig.getEnvironment();
		region.toString();
		// The auth, portal and smart-device repositories built here are read by onRetry,
		// onNewIntent, loadSalesCompanyCountries and onAgreementAccepted, so this has to run
		// before any of them.
		final SettingOrBinding egidConfig = new SettingOrBinding(ServerConfig.getEgidClientId(), ServerConfig.getEgidClientPrivate(), ServerConfig.getEgidLoginHost(), ServerConfig.getEgidApiHost(), ServerConfig.getEgidRedirectUrl(), ServerConfig.getEgidScope(), ServerConfig.getEgidIdTokenIss());

		// API configurations
		final PortalSetting portUrlSetting = new PortalSetting(ServerConfig.getPortBackendUrl(), ServerConfig.getPortBackendMobileUrl(), ServerConfig.getSmartDeviceGeoUrl());
		final PairHolder smartDeviceUrlSetting = new PairHolder(ServerConfig.getSmartDeviceBackendUrl(), ServerConfig.getSmartDeviceS3Url());

		// Viewmodel core
		final NotificationViewModel viewModel = getNotificationViewModel();
		viewModel.authRepository = new AuthRepository(this, egidConfig);
		viewModel.portalRepository = new PortalRepository(this, portUrlSetting);
		viewModel.smartDeviceRepository = new SmartDeviceRepository(this, smartDeviceUrlSetting);
	}
	/** endregion */

	//region WebFragment - Listener
	@Override
	public final void onLoadStarted() {
		// Opens the privacy policy page.
		openUrl(BaseActivity.getPrivacyUrl());
	}

	@Override
	public final void onLoadFinished() {
		// Starts authentication, then sets KEY_FORCE_LOGIN_PROMPT to true so the next onRetry asks
		// the login page to show its prompt.
		getNotificationViewModel().startAuth();

		// Save
		"Log_".concat(AppCompatUtils.class.getSimpleName());
		AppCompatUtils.saveConfigBoolean(AppContext.get(), "KEY_FORCE_LOGIN_PROMPT", true);
	}

	/**
	 * Builds a Custom Tabs VIEW intent by hand and points it at the login page with PKCE values;
	 * any checked exception from URL encoding or hashing is passed on unchanged through rethrow.
	 */
	@Override
	public final void onRetry() {
		try {
			"Log_".concat(AppCompatUtils.class.getSimpleName());
			final boolean isForceLoginPrompt = AppCompatUtils.getConfigBoolean(AppContext.get(), "KEY_FORCE_LOGIN_PROMPT");
			final NotificationViewModel viewModel = getNotificationViewModel();
			final PromptMode unspecified = PromptMode.unspecified;
			// With the force flag set the login prompt mode is used; otherwise the prompt
			// parameter is left empty (see promptValue below).
			final PromptMode prompt = isForceLoginPrompt ? PromptMode.login : unspecified;
			final AuthRepository authenticator = viewModel.authRepository;

			// Custom tab intent
			final Intent intent = new Intent("android.intent.action.VIEW");
			// The session key is added even without a session (null binder), so the intent still
			// carries it.
			intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
			if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
				final Bundle bundle = new Bundle();
				BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
				intent.putExtras(bundle);
			} //end if
			intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
			intent.putExtras(new Bundle());
			intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
			final String acceptLanguage = CustomTabsIntent.getAcceptLanguage();
			if (!TextUtils.isEmpty(acceptLanguage)) {
				final Bundle headers;
				if (intent.hasExtra("com.android.browser.headers")) {
					headers = intent.getBundleExtra("com.android.browser.headers");
				} else {
					headers = new Bundle();
				} //end if
				// An Accept-Language header already present in the browser headers bundle is kept;
				// only a missing one is filled from CustomTabsIntent.
				if (!headers.containsKey("Accept-Language")) {
					headers.putString("Accept-Language", acceptLanguage);
					intent.putExtra("com.android.browser.headers", headers);
				} //end if
			} //end if
			final Context context = authenticator.context;
			intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + context.getPackageName()));

			// PKCE code verifier
			final SecureRandom random = new SecureRandom();
			// The PKCE verifier is 32 random bytes in URL-safe Base64 without padding or wrapping,
			// which always gives 43 characters; it is stored on the repository for the later token
			// exchange.
			final byte[] verifierBytes = new byte[32];
			random.nextBytes(verifierBytes);
			final String codeVerifier = Base64.encodeToString(verifierBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
			authenticator.codeVerifier = codeVerifier;

			// state: 32 random characters of A-Z, a-z and 0-9
			final ArrayList<Character> chars = new ArrayList<>();
			// The alphabet holds 26 + 26 + 10 = 62 characters, and the state is 32 independent
			// picks from it; onNewIntent rejects a redirect whose state differs from the stored
			// one.
			for (char c = 'A'; c <= 'Z'; c++) { chars.add(c); }
			for (char c = 'a'; c <= 'z'; c++) { chars.add(c); }
			for (char c = '0'; c <= '9'; c++) { chars.add(c); }
			final StringBuilder builder = new StringBuilder();
			for (int count = 1; count <= 32; count++) {
				if (chars.isEmpty()) {
					throw new NoSuchElementException("Collection is empty.");
				} //end if
				builder.append(chars.get(random.nextInt(chars.size())).charValue());
			}
			final String state = builder.toString();
			authenticator.state = state;

			// Login URL
			final String verifier = authenticator.codeVerifier;
			// Login host, client id, redirect URI and scope are read from the repository's setting
			// object; only the redirect URI is URL-encoded here.
			final SettingOrBinding config = authenticator.setting;
			final String loginHost = (String) config.d;
			final String clientId = (String) config.b;
			final String redirectUri = URLEncoder.encode((String) config.f, "UTF-8");
			final String scope = (String) config.g;
			// An unspecified prompt becomes the empty string, so the URL then contains "&prompt="
			// with no value.
			final Object promptValue = prompt == unspecified ? "" : prompt;
			final MessageDigest digest = MessageDigest.getInstance("SHA-256");
			final byte[] bytes = verifier.getBytes(Charsets.UTF_8);
			final byte[] hash = digest.digest(bytes);
			final String codeChallenge = Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
			// The challenge is the SHA-256 hash of the verifier's UTF-8 bytes, URL-safe Base64
			// without padding (32 bytes give 43 characters), sent with code_challenge_method=S256.
			intent.setData(Uri.parse("https://" + loginHost
					+ "/account/login/?response_type=code&preset_email_address=false&client_id=" + clientId + "&redirect_uri="
					+ redirectUri + "&scope=" + scope + "&state=" + state + "&prompt=" + promptValue + "&code_challenge=" + codeChallenge
					+ "&code_challenge_method=S256"));
			// Started from the repository's context rather than this activity.
			ContextCompat.startActivity(context, intent, null);
		} catch (final Throwable e) { throw rethrow(e); }
	}
	//endregion

	@Override
	public final void setLoginLayoutVisible(boolean visible) {
		// While a login redirect is being handled, a request to show the login layout is swallowed
		// once: the flag is cleared and the layout stays as it was. For example, after a redirect,
		// the first setLoginLayoutVisible(true) only resets the flag and the next one shows it.
		final boolean loginRedirect = isLoginRedirect;
		if (visible) {
			if (!loginRedirect) {
				final View view = getActivityPortBinding().root.findViewById(R.id.login_layout);
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				} //end if
				applyHomeOrLoginStyle(false);
			} //end if
			isLoginRedirect = false;
		} else {
			// Hiding uses INVISIBLE, so the layout keeps its space, and switches to the home
			// style.
			final View view = getActivityPortBinding().root.findViewById(R.id.login_layout);
			if (view != null) {
				view.setVisibility(View.INVISIBLE);
			} //end if
			applyHomeOrLoginStyle(true);
		} //end if
	}

	@Override
	public final boolean shouldHandleBack() {
		return handleBack;
	}

	//region REFRESH - FlavorListener
	@Override
	public final void onRefresh() {
		// Opens the disclaimer page, the production or development URL depending on
		// ServerConfig.isProduction.
		final String url;
		if (ServerConfig.isProduction()) { url = AppContext.get().getResources().getString(R.string.s_prod_url_disclaimer); }
		else { url = AppContext.get().getResources().getString(R.string.s_deve_url_disclaimer); } //end if
		ServerConfig.getEnvironment();
		openUrl(url);
	}

	//region Navigation - Fragment
	@Override
	public final void onFragmentStateChanged(final Fragment fragment, final FragmentState state, final Bundle param) {
		// Maps a fragment's reported state to the next screen. Class names are compared ignoring
		// case, so each branch checks whether the reporting fragment is already the target.
		final String name = fragment.getClass().getName();
		if(state == FragmentState.STATE_FUNCTION_0) {
			sendFragmentMessage(param, LoginFragment.class);
		} else if(state == FragmentState.STATE_FUNCTION_TAB_HOME) {
			// If the reporting fragment is not the home tab, home is shown; if it already is, the
			// tab's goBack runs instead. The printer and report tabs below follow the same rule.
			if (StringsKt.equals(name, HomeNavItem.class.getName(), true) == false) {
				sendFragmentMessage(param, HomeNavItem.class);
			} else {
				((TabbedPortFragment)fragment).goBack();
			} //end if
		} else if(state == FragmentState.STATE_FUNCTION_TAB_PRINTER) {
			if (StringsKt.equals(name, PrinterListRoute.class.getName(), true) == false) {
				sendFragmentMessage(param, PrinterListRoute.class);
			} else {
				((TabbedPortFragment)fragment).goBack();
			} //end if
		} else if(state == FragmentState.STATE_FUNCTION_TAB_REPORT) {
			if (StringsKt.equals(name, ReportRoute.class.getName(), true) == false) {
				sendFragmentMessage(param, ReportRoute.class);
			} else {
				((TabbedPortFragment)fragment).goBack();
			} //end if
		} else if(state == FragmentState.STATE_FUNCTION_TAB_PRODUCTION_FLOW) {
			// From any fragment other than the printer detail this opens the detail; from the
			// detail itself an OrderListFragment is shown in the detail's slot.
			if (StringsKt.equals(name, PrinterDetailFragment.class.getName(), true) == false) {
				sendFragmentMessage(param, PrinterDetailFragment.class);
			} else {
				final PrinterDetailFragment detail = (PrinterDetailFragment)fragment;
				new OrderListFragment().showInSlot(detail);
			} //end if
		} else if(state == FragmentState.STATE_LOGIN_EXECUTE) {
			// Back handling is turned off before the web login fragment is shown; the next
			// non-notification intent turns it back on.
			this.handleBack = false;
			this.sendFragmentMessage(param, PortWebLoginFragment.class);
		} else if(state == FragmentState.STATE_NEXT) {
			// The agreement flow runs in order: port agreement, then analytics agreement, then the
			// waiting screen and checkPrerequisites; STATE_NEXT from any other fragment does
			// nothing.
			if (StringsKt.equals(name, PortAgreementFragment.class.getName(), true)) {
				this.sendFragmentMessage(param, AnalyticsAgreementFragment.class);
			} else {
				if (StringsKt.equals(name, AnalyticsAgreementFragment.class.getName(), true)) {
					this.sendFragmentMessage(param, PortWaitingFragment.class);
					this.checkPrerequisites();
				} //end if
			} //end if
		} else if (state == FragmentState.STATE_FUNCTION_DISABLE_PRODUCTION_FLOW && StringsKt.equals(name, PrinterDetailFragment.class.getName(), true)) {
			// Disabling the production flow only navigates home when it comes from the printer
			// detail; from any other fragment it falls through to the settings branch below.
			this.sendFragmentMessage(param, HomeNavItem.class);
		} else {
			// The settings branch needs a current fragment; with none, the state is ignored.
			final BaseSettingsFragment current = this.getCurrentFragment();
			if (current != null) {
				final boolean isSettings = StringsKt.equals(name, NotificationSettingsFragment.class.getName(), true);
				final FragmentState back = FragmentState.STATE_BACK;
				if (isSettings) {
					if (state == back) {
						// show web view again
						final WebLayoutBinding binding = Objects.requireNonNull(((TabbedPortFragment)current).binding);
						// Leaving notification settings makes the tab's web view visible again and
						// gives it focus.
						binding.webContainer.setVisibility(View.VISIBLE);
						binding.container.setVisibility(View.VISIBLE);
						binding.webView.requestFocus();
						fragment.toString();
						// remove the settings fragment from its parent
						final Fragment parent = fragment.mParentFragment;
						// The settings fragment is removed through its parent's child fragment
						// manager; if it has no parent, it is not removed.
						if (parent != null) {
							final androidx.fragment.app.FragmentManager manager = parent.getChildFragmentManager();
							final androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
							transaction.remove(fragment);
							transaction.commitInternal(false);
						} //end if
						// The home style is restored and the drawer and share button are enabled
						// again, undoing what the settings screen changed.
						applyHomeOrLoginStyle(true);
						onSwitchChanged(true);
						onLoadingChanged(true);
						// reload the parent's WebView
						final Fragment forwardTarget = fragment.mParentFragment;
						// Only the home, printer-list and report tabs reload their page; any other
						// parent is left as it is.
						if (forwardTarget != null && (StringsKt.equals(forwardTarget.getClass().getName(), HomeNavItem.class.getName(), true)
								|| StringsKt.equals(forwardTarget.getClass().getName(), PrinterListRoute.class.getName(), true)
								|| StringsKt.equals(forwardTarget.getClass().getName(), ReportRoute.class.getName(), true))) {
							final TabbedPortFragment parentTab = (TabbedPortFragment)forwardTarget;
							// Without an access token nothing is reloaded. With one, the URL is
							// built from the token and the SNS endpoint, with "" standing in for a
							// missing push info or endpoint.
							final String token = (String) parentTab.getNotificationViewModel().accessTokenLiveData.getValue();
							if (token != null) {
								final BackendData.PushNotificationInfo pushInfo = parentTab.getNotificationViewModel().pushNotificationInfo;
								String deviceToken;
								if (pushInfo == null || (deviceToken = pushInfo.getSnsEndpoint()) == null) {
									deviceToken = "";
								} //end if
								final String url = parentTab.buildUrlWithToken(token, deviceToken);
								final WebLayoutBinding parentBinding = Objects.requireNonNull(parentTab.binding);
								parentBinding.webView.loadUrl(url);
							} //end if
						} //end if
					} //end if
					// From the settings screen, STATE_FUNCTION_1 swaps in the printer notification
					// page, passing the event's bundle along.
					if (state == FragmentState.STATE_FUNCTION_1) {
						//show page
						BaseActivity.replaceChildFragment(current, PrinterNotificationFragment.class, param);
					} //end if
				} else if (StringsKt.equals(name, PrinterNotificationFragment.class.getName(), true) && state == back) {
					// Back from the printer notification page returns to the settings page, which
					// gets no arguments.
					BaseActivity.replaceChildFragment(current, NotificationSettingsFragment.class, null);
				} //end if
			} //end if
		} //end if
	}

	//region FlavorListener
	@Override
	public final void onShown() {
		// Opens the terms of service page, the production or development URL depending on
		// ServerConfig.isProduction.
		final String url;
		final Context context = AppContext.get();
		if (ServerConfig.isProduction()) { url = context.getResources().getString(R.string.s_prod_url_tos); }
		else { url = context.getResources().getString(R.string.s_deve_url_tos); } //end if
		ServerConfig.getEnvironment();
		openUrl(url);
	}
	//endregion

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Registers the toolbar layout listener again after a configuration change, as initLayout
		// does at start.
		observeLayout();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Locale locale = Locale.getDefault();
		// The icpNumberText view is made visible only for language zh with country CN; zh with TW,
		// for example, leaves it as it was.
		if (locale.getLanguage().equals("zh") && locale.getCountry().equals("CN")) {
			((TextView) ((NavHeaderBinding) getActivityPortBinding().navHeaderBinding).icpNumberText).setVisibility(View.VISIBLE);
		} //end if

		// observers
		final MutableLiveData loading = loadingLive;
		// Set before observing, so the first value the observer gets is FALSE and not the null the
		// field was created with.
		loading.setValue(Boolean.FALSE);
		// Each LiveData is forwarded to a different PortActionHandler case; all are bound to this
		// activity's lifecycle, so they stop when it is destroyed.
		loading.observe(this, new ForwardingObserver(new PortActionHandler(this, 7), 0));
		getNotificationViewModel().ordersLoadedLiveData.observe(this, new ForwardingObserver(new PortActionHandler(this, 2), 0));
		getNotificationViewModel().refreshTokenLiveData.observe(this, new ForwardingObserver(new PortActionHandler(this, 3), 0));
		getNotificationViewModel().loggedInLiveData.observe(this, new ForwardingObserver(new PortActionHandler(this, 5), 0));
		getNotificationViewModel().authErrorLiveData.observe(this, new ForwardingObserver(new PortActionHandler(this, 6), 0));

		// a new major version drops the stored login
		"Log_".concat(AppCompatUtils.class.getSimpleName());
		// Only the major number is compared: the part before the first dot, with "1.0.0" assumed
		// when nothing is stored. Stored "2.3.1" against installed "3.0.0" gives 2 < 3, so the
		// login is dropped; "3.1" against "3.2" keeps it. A leading part that is not a number
		// makes parseInt throw.
		final int installedMajor = Integer.parseInt((String) StringsKt.split(AppCompatUtils.getConfigString(AppContext.get(), "KEY_PORT_INSTALL_APP_VERSION", "1.0.0"),
				new String[]{"."}, false, 0).get(0));
		final PackageInfo info = AppCompatUtils.getPackageInfo(AppContext.get());
		final String versionName = info.versionName;
		final boolean isUpdated = installedMajor < Integer.parseInt((String) StringsKt.split(versionName, new String[]{"."}, false, 0).get(0));
		final PortApplication application = AppContext.get();
		// The current version is saved before acting on the comparison, so the next launch
		// compares against this version.
		AppCompatUtils.saveConfigString(application, "KEY_PORT_INSTALL_APP_VERSION", info.versionName);
		// After a major update the token is cleared and the user is marked logged out; nothing
		// else starts here.
		if (isUpdated) {
			saveRefreshToken("");
			getNotificationViewModel().loggedInLiveData.setValue(Boolean.FALSE);
		} else {
			final NotificationViewModel viewModel = getNotificationViewModel();
			final String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
			// Reads the same encrypted file and key that saveRefreshToken writes; a missing entry
			// reads as "".
			final String refreshToken = EncryptedSharedPreferences.create("Epson.Port", masterKeyAlias, this, PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM)
					.getString("RefreshToken", "");
			Objects.requireNonNull(refreshToken);
			viewModel.refreshTokenLiveData.setValue(refreshToken);
			// A stored token is refreshed; with no token, full authentication starts instead.
			if (!Objects.equals(refreshToken, "")) {
				viewModel.refreshToken();
			} else {
				viewModel.startAuth();
			} //end if
		} //end if
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Intents with no action are ignored. The notification action only logs the tap with its
		// channel id and leaves handleBack unchanged.
		if (intent != null && intent.getAction() != null) {
			if (StringsKt.equals(intent.getAction(), getString(R.string.notification_click_action_port_home), true)) {
				Objects.requireNonNull(PortApplication.analyticsTracker).logParameter("port_tap_notification", intent.getStringExtra("channel_id"));
			} else {
				handleBack = true;
				// A login redirect is a VIEW intent whose data starts with the configured redirect
				// URL; an intent without data is compared as the text "null".
				final boolean loginRedirect = Objects.equals("android.intent.action.VIEW", intent.getAction())
						&& StringsKt.startsWith(String.valueOf(intent.getData()), ServerConfig.getEgidRedirectUrl(), false);
				isLoginRedirect = loginRedirect;
				if (loginRedirect) {
					final NotificationViewModel viewModel = getNotificationViewModel();
					final Uri uri = Uri.parse(String.valueOf(intent.getData()));
					uri.toString();
					// While refreshing is true, further redirects are ignored, so only one code
					// exchange runs at a time.
					if (!viewModel.refreshing) {
						viewModel.refreshing = true;
						final AuthRepository authenticator = viewModel.authRepository;
						final TokenUserHandler onSuccess = new TokenUserHandler(viewModel);
						final FailureHandler onError = new FailureHandler(viewModel, 4);
						final String uriText = uri.toString();
						final SettingOrBinding config = authenticator.setting;
						final boolean isRedirect = StringsKt.startsWith(uriText, (String) config.f, false);
						final AuthError invalidResponse = AuthError.InvalidResponse;
						AuthError error;
						// A URL outside the repository's redirect prefix, or one whose state is
						// not the value onRetry stored, is rejected as InvalidResponse before its
						// error and code are read.
						if (!isRedirect) {
							Objects.toString(config);
							error = invalidResponse;
						} else if (!Objects.equals(uri.getQueryParameter("state"), authenticator.state)) {
							uri.getQueryParameter("state");
							error = invalidResponse;
						} else {
							final String errorParam = uri.getQueryParameter("error");
							if (errorParam == null) {
								error = null;
							} else {
								// Known error values map to their own AuthError (note
								// invalid_scope maps to InvalidRequest); any other error text
								// becomes InvalidResponse. For example
								// "?error=migration_canceled&state=<stored>" reports
								// MigrationCanceled.
								switch (errorParam) {
									case "interaction_required":
										error = AuthError.InteractionRequired;
										break;
									case "invalid_scope":
										error = AuthError.InvalidRequest;
										break;
									case "migration_canceled":
										error = AuthError.MigrationCanceled;
										break;
									case "registration_requested":
										error = AuthError.RegistrationRequested;
										break;
									default:
										error = invalidResponse;
										break;
								}
							} //end if
						} //end if
						if (error != null) {
							onError.handleError(error);
						} else {
							final String code = uri.getQueryParameter("code");
							// A redirect with neither an error nor a code is also treated as
							// InvalidResponse.
							if (code == null) {
								onError.handleError(invalidResponse);
							} else {
								// exchange the authorization code for tokens
								final RequestQueueHolder queue = RequestQueueHolder.companion.getInstance(authenticator.context);
								// The code is posted to the token endpoint on the repository's API
								// host; success goes to TokenUserHandler via BackendResultCallback
								// case 1, and failure goes to the same FailureHandler used above.
								final String tokenUrl = "https://" + (String) config.e + "/oauth2/auth/token/";
								final BackendResultCallback onToken = new BackendResultCallback(authenticator, onError, onSuccess, 1);
								final AuthErrorListener onFailure = new AuthErrorListener(onError, authenticator, 0);
								queue.enqueue(new TokenRequest(authenticator, code, tokenUrl, onToken, onFailure, 0));
							} //end if
						} //end if
					} //end if
				} //end if
			} //end if
		} //end if
	}

	@Override
	public final void onPause() {
		super.onPause();
		final NotificationViewModel viewModel = getNotificationViewModel();
		// Stops the scheduled session refresh and the confirmation poller; onResume schedules or
		// restarts them.
		viewModel.mainHandler.removeCallbacks(viewModel.refreshRunnable);
		final ConfirmationPoller poller = viewModel.confirmationPoller;
		poller.owner.mainHandler.removeCallbacks(poller);
		poller.running = false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		final NotificationViewModel viewModel = getNotificationViewModel();
		// Session work is skipped only when loggedIn is exactly FALSE; a null (not yet known)
		// value still goes on to refresh.
		if (!Objects.equals(viewModel.loggedInLiveData.getValue(), Boolean.FALSE)) {
			final long elapsedRealtime = SystemClock.elapsedRealtime();
			final long lastActive = viewModel.lastRefreshTime;
			// Within the 30-minute window the refresh is scheduled for the remaining time; e.g. 10
			// minutes elapsed (600000 ms) posts it after 1200000 ms. A last time of 0 or an
			// elapsed time of 0 or less, or 30 minutes or more, refreshes at once.
			final long elapsed = elapsedRealtime - lastActive;
			// session stays valid for 30 minutes
			if (lastActive != 0L && 0L < elapsed && elapsed < 1800000L) {
				viewModel.mainHandler.postDelayed(viewModel.refreshRunnable, 1800000L - elapsed);
				final BackendData.ProductionFlowConfirmation confirmation = (BackendData.ProductionFlowConfirmation) viewModel.confirmationLiveData.getValue();
				// The poller restarts only for a valid pending confirmation and only if it is not
				// already running, so it never runs twice.
				if (confirmation != null && confirmation.isValid()) {
					final ConfirmationPoller poller = viewModel.confirmationPoller;
					if (!poller.running) {
						poller.running = true;
						poller.run();
					} //end if
				} //end if
			} else {
				viewModel.refreshToken();
			} //end if
		} //end if
		final boolean runPending = PortApplication.runPendingTask;
		// The flag is read and cleared before the task runs, so a task runs at most once per flag
		// set; with no task stored, the flag is simply consumed.
		PortApplication.runPendingTask = false;
		if (runPending) {
			final PendingTask task = pendingTask;
			if (task != null) {
				task.execute();
				pendingTask = null;
			} //end if
		} //end if
		// Both flags are read without short-circuiting. A notification tap moves the printer-list
		// or report tab back to home, and the tap is logged with the channel id ("" when the
		// stored value is not a String).
		if (PortApplication.launchedFromNotification | PortApplication.resumedFromNotification) {
			final BaseSettingsFragment current = getCurrentFragment();
			if (current != null && (current instanceof PrinterListRoute || current instanceof ReportRoute)) {
				requestFragment(HomeNavItem.class);
			} //end if
			final Object channel = PortApplication.notificationParams.get("KEY_NOTIFICATION_PARAM_CHANNEL_ID");
			final String channelId;
			if (channel instanceof String) {
				channelId = (String) channel;
			} else {
				channelId = "";
			} //end if
			Objects.requireNonNull(PortApplication.analyticsTracker).logParameter("port_tap_notification", channelId);
			// Both flags and the parameters are cleared afterwards, so the next resume does not
			// log the same tap again.
			PortApplication.launchedFromNotification = false;
			PortApplication.resumedFromNotification = false;
			PortApplication.notificationParams.clear();
		} //end if
	}

	@Override
	public final void loadSalesCompanyCountries(LoginFragment fragment) {
		final NotificationViewModel viewModel = getNotificationViewModel();
		final GeoLocationHandler onSuccess = new GeoLocationHandler(this, fragment);
		final PortActionHandler onError = new PortActionHandler(this, 0);
		final PortalRepository client = viewModel.portalRepository;
		final String country = Locale.getDefault().getCountry();
		Locale.getDefault().getLanguage();
		// The device locale's country ends the URL, e.g. "DE" gives
		// ".../salescompany-countries/DE"; a locale without a country leaves the URL ending in a
		// slash.
		final String url = (String) client.setting.countriesBaseUrl + "/salescompany-countries/" + country;
		final RequestQueueHolder queue = RequestQueueHolder.companion.getInstance(client.context);
		final PortalResponseListener successCallback = new PortalResponseListener(client, onSuccess, 7);
		final AuthCallback errorAdapter = new AuthCallback(onError, 4);
		// GeoLocationHandler receives the result together with the LoginFragment; errors go to
		// PortActionHandler case 0 through AuthCallback case 4.
		queue.enqueue(new EmptyHeaderRequest(0, errorAdapter, successCallback, url));
	}

	//region Pb - Listener
	@Override
	public final void onLoadingChanged(boolean isEnable) {
		// toggle button
		final ImageButton button = (ImageButton) ((ContentBinding) getActivityPortBinding().contentBinding).shareButtonOrServiceCallErrorItem;
		// Enabling or disabling the share button also switches its colour through the tint list
		// set in initLayout.
		button.setEnabled(isEnable);
	}

	/**
	 * true unlocks the drawer; false locks it closed, so it can't be swiped open.
	 */
	@Override
	public final void onSwitchChanged(boolean isOpen) {
		((DrawerLayout) getActivityPortBinding().drawer).setDrawerLockMode(isOpen ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}
	//endregion

	//endregion

	//region UI - Collections
	@Override
	public final void onAgreementAccepted(final BackendData.Agreement agreement, final androidx.lifecycle.AppFunction onError, final androidx.fragment.app.FragmentFunction onSuccess) {
		final NotificationViewModel viewModel = getNotificationViewModel();
		// The agreement is stored on the view model even when no request is sent.
		viewModel.agreement				= agreement;
		final String token				= (String) viewModel.accessTokenLiveData.getValue();
		// Without an access token nothing is sent and neither callback is called.
		if (token != null) {
			final PortalRepository client				= viewModel.portalRepository;
			final Object userValue				= viewModel.userLiveData.getValue();
			// A token with no user loaded throws here, before any request is built.
			Objects.requireNonNull(userValue);
			final BackendData.User user				= (BackendData.User) userValue;
			final String url = (String) client.setting.baseUrl + "/users/me";
			final PortalResponseListener errorCallback = new PortalResponseListener(client, onError, 1);
			final SuccessCallback successCallback = new SuccessCallback(client, onSuccess, 11);
			final AgreementRequest request = new AgreementRequest(url, successCallback, errorCallback, token, user, client, agreement);
			// The agreement is sent with the token and user to the portal's "/users/me" endpoint;
			// success goes to SuccessCallback case 11 and failure to PortalResponseListener case
			// 1.
			RequestQueueHolder.companion.getInstance(client.context).enqueue(request);
		} //end if
	}

	/**
	 * Rethrows any Throwable, checked or not, without wrapping it: the cast to T is erased at run
	 * time, so the original exception goes out as is. The RuntimeException return type lets
	 * callers write "throw rethrow(e)" so the compiler sees the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
