// Launcher, no test (surefire's patterns skip its name): runs the app in Robolectric as the README's start command does; prints and draws each screen and, with a display, shows it in a window.
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.util.DisplayMetrics;
import android.view.*;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.*;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import javax.swing.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/**
 * Drives the app's real activities, services and notifications inside Robolectric from one JUnit
 * test, standing in for the Android system around them: an activity stack, a browser, a permission
 * dialog and push delivery. Everything runs on the test thread; the Swing window, when there is
 * one, only feeds inputs in through the queue.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
   /**
    * STEP_MS is both the wait for input and how far each step advances the main looper's clock.
    */
   private static final int STEP_MS = 30, BUSY_MS = 15000;   // a screen still changing after BUSY_MS counts as settled
   /**
    * Can be set with -Dstart.quiet in milliseconds; a screen must stay unchanged this long before
    * it is reported.
    */
   private static final long QUIET_MS = Long.getLong("start.quiet", 1000);
   /**
    * Markers compared by identity, so they never equal a Character or float[] input from the same
    * queue.
    */
   private static final Object END = new Object(), BACK = new Object(), ALLOW = new Object(), DENY = new Object();

   private final Application app = RuntimeEnvironment.getApplication();
   private final List<ActivityController<?>> stack = new ArrayList<>();   // this app's task, top last
   /**
    * Decor views of activity windows. windows() leaves these out when it collects the windows over
    * the top activity, so an activity further down is never taken for a pop-up.
    */
   private final Set<View> decors = new HashSet<>();
   /**
    * The Swing thread fills this queue and the test thread drains it, so it must be thread-safe.
    */
   private final BlockingQueue<Object> inputs = new LinkedBlockingQueue<>();
   /**
    * Scripted actions from -Dstart.clicks, taken one at a time from the front whenever the screen
    * settles.
    */
   private final Deque<String> clicks = new ArrayDeque<>();
   private final List<Notification> notifications = new ArrayList<>();   // posted, in the order seen
   /**
    * Weak keys let the entry for a discarded WebView go away with it.
    */
   private final Map<WebView, String> pages = new WeakHashMap<>();        // the page each web view was last asked to load
   private Intent main;
   private ActivityController<?> asking;   // the activity whose permission request the system dialog shows, until answered
   /**
    * Whether the top activity is resumed; launch, browse, step and restore keep this in line with
    * the lifecycle calls they make.
    */
   private boolean resumed;
   /**
    * Counts reports and gives each saved PNG its two-digit prefix.
    */
   private int screens;
   /**
    * Time of the last ACTION_DOWN, reused as the down time of the events that follow it in the
    * same gesture.
    */
   private long downTime;
   /**
    * The last toast printed; step compares by identity, so each new toast is printed once.
    */
   private Toast toast;
   private JFrame frame;
   private JLabel label;
   /**
    * Window pixels per device pixel, at most 1; pointer divides by it to map clicks back to device
    * pixels.
    */
   private double scale;

   @Test
   public void run() throws Exception {
      StandInServer server = StandInServer.start();
      try {
         // Splits on commas, drops blank entries and trims the rest; for example " ok_button,
         // :back," gives ok_button and :back.
         for (String id : System.getProperty("start.clicks", "").split(",")) if (!id.isBlank()) clicks.add(id.trim());
         // Old screenshots are deleted so that numbering from 01 matches this run. listFiles
         // returns null while the folder does not exist yet.
         for (File old : Objects.requireNonNullElse(new File("target/screens").listFiles(), new File[0])) old.delete();
         // A window needs an X display and can be turned off with -Dstart.window=false.
         boolean window = System.getenv("DISPLAY") != null && !"false".equals(System.getProperty("start.window"));
         if (window) openWindow();
         // Kept in main so that a :relaunch can start the app again after it closes.
         main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
         if (main == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
         launch(main);
         loop(window);
      } finally {
         server.stop();
         if (frame != null) SwingUtilities.invokeLater(frame::dispose);
      }
   }

   // A step every STEP_MS: input, main looper, started and finished activities. A screen unchanged for QUIET_MS is
   // reported; then the next scripted click is made, or a run without window ends.
   private void loop(boolean window) throws Exception {
      String last = "", reported = "";
      long changed = SystemClock.uptimeMillis(), settled = changed;
      for (int tick = 0; ; tick++) {
         // With a window, the poll also serves as the step's wait. Without one no input can
         // arrive, so the thread just sleeps.
         Object input = window ? inputs.poll(STEP_MS, TimeUnit.MILLISECONDS) : null;
         if (!window) Thread.sleep(STEP_MS);
         if (input == END) return;
         if (input != null) handle(input);
         // timer is read before the step runs. moved is true when the step started or finished
         // something, or when a Volley request is still in flight.
         boolean timer = working("Timer-\\d+"), moved = step() | working("Volley-NetworkDispatcher");
         // :relaunch is taken only here, once the task is empty; if tap reached it, system would
         // only print it.
         if (stack.isEmpty() && ":relaunch".equals(clicks.peek())) {
            System.out.println("== the app has closed; " + clicks.poll() + " starts it again from the launcher");
            launch(main);
            continue;
         }
         if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
         }
         String screen = screen();
         long now = SystemClock.uptimeMillis();
         // Redraws on a change, on input, and every tenth tick (about 300 ms), which keeps
         // animations that leave the texts unchanged visible.
         if (window && (!screen.equals(last) || input != null || tick % 10 == 0)) show(render());
         if (moved || input != null || !screen.equals(last)) changed = now;
         last = screen;
         // settled marks the last tap. Once BUSY_MS has passed since then, a screen that keeps
         // changing or a running timer no longer holds the script back.
         boolean busy = now - settled < BUSY_MS;
         // With QUIET_MS at 1000, for example, a text change at uptime 2000 ms is reported no
         // earlier than 3000 ms.
         if (busy && now - changed < QUIET_MS) continue;
         if (!screen.equals(reported)) report(reported = screen);
         // A splash timer still counting down holds back the next click, even though the screen
         // has already been reported.
         if (busy && timer) continue;
         // Without a window and with no clicks left, the run ends after the last report; with a
         // window it continues for manual input.
         if (clicks.isEmpty() && !window) return;
         if (!clicks.isEmpty()) tap(clicks.poll());
         // Resets both clocks, so the next screen gets its own quiet and busy periods.
         changed = settled = now;
      }
   }

   private boolean step() throws Exception {
      // Runs the main looper's due tasks while moving its clock forward by one step.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
      boolean moved = false;
      // Every activity started since the last step is launched in order, and each one sets moved.
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; moved = true) launch(next);
      for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; moved = true) {   // as Android runs a started service
         System.out.println("-> service " + service.getComponent().getShortClassName() + " " + service.getAction());
         // Each service gets create, one start command with startId 1 and destroy in a single
         // pass, so it does not outlive that one command.
         Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1).destroy();
      }
      for (Notification posted : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
         // getAllNotifications lists every posted notification each time; the list makes sure each
         // one is printed once.
         if (notifications.contains(posted)) continue;
         notifications.add(posted);
         System.out.println("== notification on " + posted.getChannelId() + ": " + posted.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
      }
      // Pops finished activities from the top and destroys each one; restore then resumes the
      // activity below. Several activities can finish in one step.
      for (; !stack.isEmpty() && top().get().isFinishing(); moved = true) {
         ActivityController<?> done = stack.remove(stack.size() - 1);
         // Only the top activity can be resumed, so only the first one popped needs pause.
         if (resumed) done.pause();
         done.stop().destroy();
         resumed = false;
         restore();
      }
      // Simulates page loading for every web view in the top window and the windows over it.
      for (View window : stack.isEmpty() ? List.<View>of() : windows()) loadPages(window);
      // toast is updated only when the latest toast differs, and a line is printed only when that
      // toast is not null.
      if (ShadowToast.getLatestToast() != toast && (toast = ShadowToast.getLatestToast()) != null) {
         System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
      }
      return moved;
   }

   // Starts an activity of this app as Android would; a singleTask one that runs gets the intent in onNewIntent.
   private void launch(Intent intent) throws Exception {
      // An implicit intent is resolved through the package manager; an explicit one keeps its
      // component.
      ResolveInfo resolved = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
      ComponentName name = resolved == null ? intent.getComponent() : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
      // Anything that is not an activity of this app goes to browse, which acts for the system and
      // for other apps.
      if (name == null || !name.getPackageName().equals(app.getPackageName())) {
         browse(intent);
         return;
      }
      intent = new Intent(intent).setComponent(name);
      int mode = app.getPackageManager().getActivityInfo(name, 0).launchMode;
      ActivityController<?> top = stack.isEmpty() ? null : top(), old = null;
      // Finds the running instance of a singleTask or singleInstance activity. For other launch
      // modes old stays null, and a new instance is always pushed.
      for (ActivityController<?> c : stack) {
         boolean single = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
         if (single && c.get().getClass().getName().equals(name.getClassName())) old = c;
      }
      System.out.println("-> " + name.getClassName().replaceAll(".*\\.", "") + (old != null ? " (onNewIntent) " : " ") + Objects.toString(intent.getData(), ""));
      boolean wasResumed = resumed;
      resumed = true;
      // The running top activity is already the target, so it only gets onNewIntent, with no
      // lifecycle change.
      if (old != null && old == top && wasResumed) {
         old.newIntent(intent);
         return;
      }
      // The old top pauses before the new activity is created and stops only after it is set up,
      // in the order Android uses.
      if (wasResumed) top.pause();
      while (old != null && top() != old) {   // a singleTask activity clears those above it
         ActivityController<?> above = stack.remove(stack.size() - 1);
         // Only the old top was still started; the activities below it were already stopped and
         // only need destroy.
         if (above == top && wasResumed) above.stop();
         above.destroy();
      }
      if (old != null) {
         // The kept instance restarts, receives the intent and resumes, which makes it the top
         // again.
         old.restart().newIntent(intent).resume();
         return;
      }
      // setup runs create, start, postCreate, resume and visible, so the new activity ends up
      // resumed.
      stack.add(Robolectric.buildActivity(Class.forName(name.getClassName()).asSubclass(Activity.class), intent).setup());
      // Recorded so that windows() can tell activity windows from dialogs.
      decors.add(top().get().getWindow().getDecorView());
      if (wasResumed) top.stop();
      // An activity that finished itself while starting the next one is destroyed at once instead
      // of waiting for step.
      if (wasResumed && top.get().isFinishing()) {
         top.destroy();
         stack.remove(top);
      }
   }

   // The browser's part: GET the page; a redirect to a scheme of this app comes back to it as a VIEW intent.
   private void browse(Intent intent) throws Exception {
      String url = intent.getDataString();
      // A chooser, such as the one LayoutUtils.share starts, is only printed; nothing is handed to
      // another app.
      if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
         Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
         System.out.println("-> share sheet: " + target.getAction() + " " + target.getType() + " " + target.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
         return;
      }
      // Activity.requestPermissions starts this intent. The dialog is recorded only for a resumed
      // activity and stays up until :allow, :deny, Alt+Y or Alt+N answers it.
      if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && resumed) {
         asking = top();
         System.out.println("-> permission dialog: " + top().get().getClass().getSimpleName() + " asks for "
               + String.join(", ", shadowOf(top().get()).getLastRequestedPermission().requestedPermissions) + "; :allow or :deny answers it");
         return;
      }
      // Only VIEW intents that carry a URL are followed; anything else is printed and dropped.
      if (!Intent.ACTION_VIEW.equals(intent.getAction()) || url == null) {
         System.out.println("-> no activity for " + intent + ", ignored");
         return;
      }
      // The app goes to the background while the browser has it, so the top activity pauses and
      // stops.
      if (resumed) top().pause().stop();
      resumed = false;
      // Follows at most 5 redirects, and only while the URL is http or https; a custom scheme ends
      // the loop at once.
      for (int hop = 0; hop < 5 && url.matches("(?i)https?:.*"); hop++) {
         HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
         // Redirects are read one hop at a time so that a Location with this app's scheme can be
         // caught instead of being followed.
         http.setInstanceFollowRedirects(false);
         // Headers the app attached for the browser are sent with every hop.
         Bundle headers = intent.getBundleExtra("com.android.browser.headers");
         for (String key : headers != null ? headers.keySet() : Set.<String>of()) http.setRequestProperty(key, headers.getString(key));
         System.out.println("-> browser: GET " + url + " -> " + http.getResponseCode());
         String location = http.getResponseCode() / 100 == 3 ? http.getHeaderField("Location") : null;
         http.disconnect();
         if (location == null) break;
         // A relative Location is resolved against the current URL; for example, /next after a
         // page under /start becomes /next on the same host.
         url = URI.create(url).resolve(location).toString();
      }
      Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
      ResolveInfo handler = app.getPackageManager().resolveActivity(back, 0);
      // Only a final non-web URL that this app handles returns to the app. Otherwise the page
      // would stay in the browser, so the app is simply resumed.
      if (!url.matches("(?i)https?:.*") && handler != null && handler.activityInfo.packageName.equals(app.getPackageName())) {
         launch(back);
      } else {
         System.out.println("-> browser would open " + url + "; Back returns to the app");
         restore();
      }
   }

   // The system WebView's part: a page a web view is asked to load starts and finishes loading (its content isn't drawn).
   private void loadPages(View view) {
      String url = view instanceof WebView ? ((WebView) view).getUrl() : null;
      // pages.put returns the previous URL, so the callbacks fire once for each new URL and are
      // not repeated every step.
      if (url != null && !url.equals(pages.put((WebView) view, url))) {
         ((WebView) view).getWebViewClient().onPageStarted((WebView) view, url, null);
         ((WebView) view).getWebViewClient().onPageFinished((WebView) view, url);
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) loadPages(((ViewGroup) view).getChildAt(i));
   }

   private void restore() {
      // Does nothing when the stack is empty or the top is already resumed, so a second call has
      // no effect.
      if (stack.isEmpty() || resumed) return;
      top().restart().resume();
      resumed = true;
   }

   private ActivityController<?> top() {
      return stack.get(stack.size() - 1);
   }

   // The top activity's window and the dialogs and pop-ups shown over it, bottom first.
   private List<View> windows() {
      View decor = top().get().getWindow().getDecorView();
      // getWindowViews lists every attached window in order, and only those after the top decor
      // can lie above it.
      List<View> all = WindowManagerGlobal.getInstance().getWindowViews(), shown = new ArrayList<>(List.of(decor));
      for (View view : all.subList(all.indexOf(decor) + 1, all.size())) if (view.isShown() && !decors.contains(view)) shown.add(view);
      return shown;
   }

   // The screen's texts, one a line: [button] #id, {edit field} #id, plain text.
   private String screen() {
      // Starts with the activity's class name, so the same texts in two different activities still
      // count as different screens.
      StringBuilder out = new StringBuilder(top().get().getClass().getSimpleName());
      for (View window : windows()) texts(window, out);
      return out.toString();
   }

   private void texts(View view, StringBuilder out) {
      // An invisible or gone view hides its whole subtree from the text.
      if (view.getVisibility() != View.VISIBLE) return;
      // The top byte of an id is its package: 0x7f for the app's resources and 1 for the
      // framework's. Other ids, such as generated ones, get no name.
      int owner = view.getId() >>> 24;
      String id = owner == 0x7f || owner == 1 ? " #" + (owner == 1 ? "android:" : "") + view.getResources().getResourceEntryName(view.getId()) : "";
      if (view instanceof WebView) out.append("\n  (web page ").append(((WebView) view).getUrl()).append(')');
      if (view instanceof TextView) {
         TextView text = (TextView) view;
         // An empty field that has a hint shows the hint in parentheses instead.
         String shown = text.getText().length() > 0 || text.getHint() == null ? text.getText().toString() : "(" + text.getHint() + ")";
         // Checkables such as switches add (on) or (off).
         shown = shown.trim().replace('\n', ' ') + (view instanceof Checkable ? ((Checkable) view).isChecked() ? " (on)" : " (off)" : "");
         if (view instanceof EditText) out.append("\n  {").append(shown).append('}').append(id);
         else if (view.isClickable()) out.append("\n  [").append(shown).append(']').append(id);
         else if (!shown.isEmpty()) out.append("\n  ").append(shown);
      } else if (view.isClickable() && !id.isEmpty()) {
         // Dropping the leading space lists a clickable non-text view as [#name].
         out.append("\n  [").append(id.substring(1)).append(']');
      } else if (view.isClickable() && view.getContentDescription() != null) {
         // Without an id, the content description names the clickable view.
         out.append("\n  [").append(view.getContentDescription()).append(']');
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
   }

   private Bitmap render() {
      List<View> windows = windows();
      View decor = windows.get(0);
      DisplayMetrics size = app.getResources().getDisplayMetrics();
      if (decor.getWidth() == 0) {   // not laid out yet
         // Measures to the exact display size, so a screen can be drawn before its first layout
         // pass.
         decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
         decor.layout(0, 0, size.widthPixels, size.heightPixels);
      }
      // Sized by the activity's decor, so pop-ups are drawn within that area.
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      for (View window : windows) {
         WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
         // A dialog that dims what lies behind it gets a black wash first; for example, a
         // dimAmount of 0.6 gives alpha round(0.6*255) = 153.
         if (window != decor && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
         }
         int[] at = new int[2];
         // Each window is drawn at its own screen position, so a centred dialog appears where it
         // would on a device.
         window.getLocationOnScreen(at);
         canvas.save();
         canvas.translate(at[0], at[1]);
         window.draw(canvas);
         canvas.restore();
      }
      return bitmap;
   }

   private void report(String screen) throws Exception {
      // Named by order and activity; for example, the third screen reported in PortActivity
      // becomes 03-PortActivity.png.
      File file = new File("target/screens", String.format("%02d-%s.png", ++screens, top().get().getClass().getSimpleName()));
      file.getParentFile().mkdirs();
      try (OutputStream out = new FileOutputStream(file)) {
         // Renders again instead of reusing the window's image, so this also works without a
         // window.
         render().compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("== screen " + file + ": " + screen);
   }

   // Taps a view by its id name (android:name for the framework's) or, lacking one, its content description, as a
   // finger would, scrolled into sight first. The system's parts: ":back" presses Back, ":push=title|body[|channel]"
   // hands a push message to the app's messaging service as FCM would, ":notification" opens the last notification,
   // ":type=TEXT" types TEXT and Enter into the focused view, ":allow" and ":deny" answer the permission dialog.
   private void tap(String name) throws Exception {
      if (name.startsWith(":")) {
         system(name.substring(1));
         return;
      }
      // getIdentifier returns 0 when no id of that name exists; the name is then matched against
      // content descriptions.
      int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
      View view = null;
      // The last window that holds the id wins, so a dialog's view is chosen over the activity's.
      for (View window : windows()) if (id != 0 && window.findViewById(id) != null) view = window.findViewById(id);
      ArrayList<View> described = new ArrayList<>();
      for (View window : windows()) if (id == 0) window.findViewsWithText(described, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      if (view == null && !described.isEmpty()) view = described.get(0);
      // A missing or hidden target stops the whole script, because the later clicks were meant for
      // a different screen.
      if (view == null || !view.isShown()) {
         System.out.println("== start.clicks: no view #" + name + " on this screen, the clicks stop here");
         clicks.clear();
         return;
      }
      System.out.println("== tap #" + name);
      // Asks scrolling parents to bring the view into sight; idle lets the scroll happen before
      // the view's position is read.
      view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
      shadowOf(Looper.getMainLooper()).idle();
      int[] at = new int[2];
      view.getLocationOnScreen(at);
      // Presses and releases at the view's centre, in screen coordinates that touch maps to the
      // topmost window.
      touch(MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
      touch(MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
   }

   private void system(String action) throws Exception {
      System.out.println("== " + action);
      if (action.equals("back")) {
         // Goes through handle, so Back closes a dialog first when one is shown.
         handle(BACK);
      } else if (action.startsWith("type=")) {
         // Each character is handled as typed, followed by Enter; for example, :type=ab sends a, b
         // and a newline.
         for (char key : (action.substring(5) + "\n").toCharArray()) handle(key);
      } else if (action.equals("allow") || action.equals("deny")) {
         answer(action.equals("allow"));
      } else if (action.equals("notification") && !notifications.isEmpty()) {
         // send fires the notification's PendingIntent; if it starts an activity, the next step
         // launches it.
         notifications.get(notifications.size() - 1).contentIntent.send();
      } else if (action.startsWith("push=")) {
         // The -1 limit keeps empty parts; for example, :push=Hi| gives the title Hi and an empty
         // body.
         String[] part = action.substring(5).split("\\|", -1);
         // Takes the first service of this app that declares the messaging-event action; get(0)
         // throws if there is none.
         ServiceInfo service = app.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo;
         Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setClassName(service.packageName, service.name)
               .putExtra("gcm.notification.title", part[0]).putExtra("gcm.notification.body", part.length > 1 ? part[1] : "")
               .putExtra("gcm.notification.click_action", "PORT_HOME_FOREGROUND");   // the backend's click action (notification_click_action_port_home)
         if (part.length > 2) message.putExtra("gcm.notification.android_channel_id", part[2]);
         // Started like any other service, so the next step runs it.
         app.startService(message);
      }
   }

   // The system dialog's answer: Allow grants the permissions; either way the result goes to the activity as Android
   // hands it on (dispatchActivityResult under the permission request's key).
   private void answer(boolean allow) {
      // Ignored when no request is pending or when the asking activity is no longer on the stack.
      if (asking == null || !stack.contains(asking)) {
         System.out.println("== no permission dialog is up");
         return;
      }
      ShadowActivity.PermissionsRequest request = shadowOf(asking.get()).getLastRequestedPermission();
      int[] results = new int[request.requestedPermissions.length];
      // One result for each requested permission, all the same.
      Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
      if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
      Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
      shadowOf(asking.get()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
      // Cleared afterwards, so a second answer only prints that no dialog is up.
      asking = null;
   }

   // Screen coordinates go to the topmost window, as the window manager would send them.
   private void touch(int action, float x, float y) {
      View window = windows().get(windows().size() - 1);
      int[] at = new int[2];
      window.getLocationOnScreen(at);
      // Every event of one gesture shares this down time, from DOWN through MOVE to UP.
      if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
      // Subtracting the window's screen position makes the coordinates relative to the window.
      MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
      event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
      window.dispatchTouchEvent(event);
      event.recycle();
   }

   // Input from the window: a pointer {action, x, y}, BACK, ALLOW or DENY, or a typed character.
   private void handle(Object input) {
      List<View> windows = windows();
      if (input == ALLOW || input == DENY) {
         answer(input == ALLOW);
      } else if (input instanceof float[]) {
         touch((int) ((float[]) input)[0], ((float[]) input)[1], ((float[]) input)[2]);
      } else if (input == BACK && windows.size() == 1) {
         // Only the activity's own window is shown here. With a dialog over it, Back goes instead
         // as a key event to the topmost window.
         top().get().onBackPressed();
      } else {
         // Back, backspace and newline map to their key codes; any other character gets code 0.
         int code = input == BACK ? KeyEvent.KEYCODE_BACK : input.equals('\b') ? KeyEvent.KEYCODE_DEL : input.equals('\n') ? KeyEvent.KEYCODE_ENTER : 0;
         // The virtual keyboard map turns a character into the key events that type it, and
         // returns null for a character it cannot type.
         KeyEvent[] keys = code != 0 ? new KeyEvent[] {new KeyEvent(KeyEvent.ACTION_DOWN, code), new KeyEvent(KeyEvent.ACTION_UP, code)}
               : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(new char[] {(Character) input});
         // Sent to the topmost window, which passes keys on to its focused view.
         for (int i = 0; keys != null && i < keys.length; i++) windows.get(windows.size() - 1).dispatchKeyEvent(keys[i]);
      }
   }

   // A thread of that name at work means the screen is about to change: a java.util.Timer with a task (the splash's)
   // to run, or a Volley network thread with a request to the server not yet answered.
   private static boolean working(String name) {
      // Matches the full thread name against the regex. Such threads sit in WAITING when idle, so
      // any other state, such as RUNNABLE or TIMED_WAITING, counts as working.
      return Thread.getAllStackTraces().keySet().stream()
            .anyMatch(thread -> thread.getName().matches(name) && thread.getState() != Thread.State.WAITING);
   }

   // The window runs on Swing's thread and only queues input; the test (main) thread hands it to the app.
   private void openWindow() throws Exception {
      // Lets AWT open a window even if the test runtime defaults to headless mode.
      System.setProperty("java.awt.headless", "false");
      // Shrinks to fit the screen height minus an 80-pixel margin and never enlarges. For example,
      // a 1280-pixel screen on a 1080-pixel display gives (1080-80)/1280 = 0.78.
      scale = Math.min(1, (Toolkit.getDefaultToolkit().getScreenSize().height - 80) / (double) app.getResources().getDisplayMetrics().heightPixels);
      // Built on Swing's thread; invokeAndWait returns only once frame and label exist.
      SwingUtilities.invokeAndWait(() -> {
         frame = new JFrame("Port in Robolectric - right click or Alt+Left: Back, Alt+Y/Alt+N: allow/deny a permission, Esc: quit");
         label = new JLabel();
         // The label takes focus so that it receives key events.
         label.setFocusable(true);
         MouseAdapter mouse = new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e) { pointer(e, MotionEvent.ACTION_DOWN); }
            @Override public void mouseDragged(MouseEvent e) { pointer(e, MotionEvent.ACTION_MOVE); }
            @Override public void mouseReleased(MouseEvent e) { pointer(e, MotionEvent.ACTION_UP); }
         };
         label.addMouseListener(mouse);
         label.addMouseMotionListener(mouse);
         label.addKeyListener(new KeyAdapter() {
            @Override public void keyPressed(java.awt.event.KeyEvent e) {
               if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) inputs.add(END);
               if (e.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT && e.isAltDown()) inputs.add(BACK);
               if (e.getKeyCode() == java.awt.event.KeyEvent.VK_Y && e.isAltDown()) inputs.add(ALLOW);
               if (e.getKeyCode() == java.awt.event.KeyEvent.VK_N && e.isAltDown()) inputs.add(DENY);
            }
            @Override public void keyTyped(java.awt.event.KeyEvent e) {
               // Escape (27), Alt combinations and keys without a character are not typed.
               // Backspace arrives as the character \b and is mapped in handle.
               if (e.getKeyChar() != 27 && !e.isAltDown() && e.getKeyChar() != java.awt.event.KeyEvent.CHAR_UNDEFINED) inputs.add(e.getKeyChar());
            }
         });
         frame.addWindowListener(new WindowAdapter() {
            // Closing the window ends the loop, as Escape does.
            @Override public void windowClosing(WindowEvent e) { inputs.add(END); }
         });
         frame.add(label);
         frame.setVisible(true);
      });
   }

   private void pointer(MouseEvent e, int action) {
      // Left-button positions are divided by scale to get device pixels; a right click sends Back
      // once, on release.
      if (!SwingUtilities.isRightMouseButton(e)) inputs.add(new float[] {action, (float) (e.getX() / scale), (float) (e.getY() / scale)});
      else if (action == MotionEvent.ACTION_UP) inputs.add(BACK);
   }

   private void show(Bitmap bitmap) {
      int width = bitmap.getWidth(), height = bitmap.getHeight();
      // Copies the Android pixels into an AWT image; both use packed ARGB ints, so no conversion
      // is needed.
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      image.setRGB(0, 0, width, height, pixels, 0, width);
      // The scaled image is opaque and starts black, so translucent pixels are blended over black.
      BufferedImage scaled = new BufferedImage((int) (width * scale), (int) (height * scale), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = scaled.createGraphics();
      g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      g.drawImage(image, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
      g.dispose();
      SwingUtilities.invokeLater(() -> {
         // The frame is packed only for the first image, so its size is set once and kept for
         // later images.
         boolean first = label.getIcon() == null;
         label.setIcon(new ImageIcon(scaled));
         if (first) frame.pack();
      });
   }
}
