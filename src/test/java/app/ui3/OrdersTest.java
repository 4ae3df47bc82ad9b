/*
 * Drives the orders tab of PortActivity end to end. openOrders logs in through PortTest, gives
 * analytics consent, waits for the view model's first order poll and then opens the tab. The
 * helpers read state directly from the NotificationViewModel's live data, from the
 * OrderListFragment's ViewPager2 pages and from the pages' adapters. Tests that change the
 * server's JSON do so in one of two places: before logIn, so the first poll sees the change, or
 * after openOrders, so a later awaitPoll sees it. awaitPoll advances the looper clock, because the
 * poll is delayed main-looper work and await alone only runs work that is already due.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.printer.NotificationViewModel;

import com.epson.port.PortTest;
import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class OrdersTest extends PortTest {
   /**
    * Set by openOrders or logIn; every helper below reads through it, so one of those must run
    * first.
    */
   private ActivityController<PortActivity> port;

   // Logs in, consents, and opens the production-flow tab once the first poll has brought the orders.
   private void openOrders() throws Exception {
      port = logIn();
      click(port.get(), R.id.port_analytics_cooperate_button);
      // The tab is opened only after a poll has filled the list, so the pages are built over
      // loaded orders.
      awaitPoll(() -> !orders().isEmpty());
      click(port.get(), R.id.port_actionbar_item_order);
      // names(1) dereferences both the page and its adapter, so both must exist before a test
      // reads it.
      await(() -> page(1) != null && page(1).adapter != null);
   }

   // The poller re-posts itself every 15 s (a first run before the login is ready only re-posts), so the clock runs too.
   private void awaitPoll(BooleanSupplier done) {
      await(() -> {
         // Each turn moves the clock 300 ms, so a 15 s re-post comes due after about 50 turns
         // (15000 / 300), roughly 1 s of real time at await's 20 ms sleep, well inside its 20 s
         // limit.
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
         // loadingOrders keeps a poll that is still in flight from satisfying the condition with a
         // half-updated list.
         return !viewModel().loadingOrders && done.getAsBoolean();
      });
   }

   private NotificationViewModel viewModel() {
      return port.get().getNotificationViewModel();
   }

   @SuppressWarnings("unchecked")
   private List<BackendData.Order> orders() {
      // The live data's value is not typed as an order list here, hence the unchecked cast.
      return (List<BackendData.Order>) viewModel().ordersLiveData.getValue();
   }

   private BackendData.Order order(String id) {
      // Linear search by id; null means no poll has brought the order or the app dropped it, which
      // the tests assert on.
      for (BackendData.Order order : orders()) if (order.getId().equals(id)) return order;
      return null;
   }

   // The tab's children: the order list, then a detail opened over it.
   private <T extends Fragment> T child(Class<T> type) {
      // Only the current fragment's child manager is searched, so the list and detail are found
      // only while the orders tab is showing; the first instance of the type wins.
      for (Fragment fragment : port.get().getCurrentFragment().getChildFragmentManager().getFragments()) {
         if (type.isInstance(fragment)) return type.cast(fragment);
      }
      return null;
   }

   private OrderListTabFragment page(int position) {
      OrderListFragment list = child(OrderListFragment.class);
      // Returns null rather than throwing while the list or its binding is not yet created, so
      // await conditions can call it repeatedly.
      if (list == null || list.getBinding() == null) return null;
      // The binding's third view is the pager; position 1 is the page the finished tab selects.
      return ((FragmentPagerAdapter) ((ViewPager2) list.getBinding().third).getAdapter()).fragments[position];
   }

   // The names a page lists, in its order.
   private List<String> names(int position) {
      List<String> names = new ArrayList<>();
      // Reads the adapter's current list, so it reflects search filtering rather than every polled
      // order.
      for (Object order : page(position).adapter.orders) names.add(((BackendData.Order) order).getName());
      return names;
   }

   private static String text(View root, int id) {
      return ((TextView) root.findViewById(id)).getText().toString();
   }

   private JsonObject object(String id) {
      // Returns the live JsonObject held by the server, so edits to it change what later requests
      // receive.
      for (JsonElement object : server.data().getAsJsonArray("objects")) {
         if (object.getAsJsonObject().get("Id").getAsString().equals(id)) return object.getAsJsonObject();
      }
      // An unknown id fails the test instead of silently editing nothing.
      throw new AssertionError(id);
   }

   @Test
   public void theTabListsBothPagesAndSearchFiltersThem() throws Exception {
      openOrders();
      // The in-progress page's order is asserted exactly; the finished page is checked only as a
      // set.
      assertEquals(List.of("Trade show banners", "Spring posters"), names(0));
      assertEquals(2, names(1).size());
      assertTrue(names(1).containsAll(List.of("Menu cards", "Shop window decals")));

      OrderListFragment list = child(OrderListFragment.class);
      ViewPager2 pager = (ViewPager2) list.getBinding().third;
      ((View) list.getFinishedTab().root).performClick();
      // Lets the pager finish switching pages before visibility is checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, pager.getCurrentItem());
      assertTrue(page(1).getView().isShown() && !page(0).getView().isShown());

      ((SearchView) list.getBinding().fourth).setQuery("BANNER", true);
      assertEquals(List.of("Trade show banners"), names(0));
      assertEquals(List.of(), names(1));
      ((SearchView) list.getBinding().fourth).setQuery("", false);
      assertEquals(2, names(0).size());
      assertEquals(2, names(1).size());

      // Orders in progress start expanded; tapping a group row collapses it and tapping again expands it.
      ExpandableListView rows = (ExpandableListView) page(0).binding.second;
      // The list lays out rows only once the looper runs, so there is nothing to click until then.
      await(() -> rows.getChildCount() > 0);
      assertTrue(rows.isGroupExpanded(0));
      rows.performItemClick(rows.getChildAt(0), 0, 0);
      assertFalse(rows.isGroupExpanded(0));
      // Collapsing also clears the flag on the order object (o-102 is the first group), so the
      // state survives a rebuild of the adapter.
      assertFalse(order("o-102").isExpanded());
      rows.performItemClick(rows.getChildAt(0), 0, 0);
      assertTrue(rows.isGroupExpanded(0));

      // poster-a.pdf has items waiting, printing, none printed and some completed: the run after the gap is named.
      View posterA = page(0).adapter.getChildView(1, 0, false, null, rows);
      assertEquals("poster-a.pdf", text(posterA, R.id.order_list_filename));
      assertEquals(app.getString(R.string.completed), text(posterA, R.id.order_list_JobStatusname));
   }

   @Test
   @Config(qualifiers = "hdpi")
   public void anOrderOpensItsDetailAndBackReturns() throws Exception {
      openOrders();
      ExpandableListView rows = (ExpandableListView) page(0).binding.second;
      await(() -> rows.getChildCount() > 0);
      // The information button inside the first group row, not the row itself, opens the detail.
      rows.getChildAt(0).findViewById(R.id.order_list_information).performClick();
      await(() -> child(OrderDetailFragment.class) != null && child(OrderDetailFragment.class).getView() != null);

      View detail = child(OrderDetailFragment.class).getView();
      // The file rows are filled after the detail's view exists, so the test waits a second time.
      await(() -> detail.findViewById(R.id.port_order_detail_list_filename) != null);
      assertEquals(app.getString(R.string.order_detail), text(port.get().getWindow().getDecorView(), R.id.order_toolbar_title));
      assertEquals("Trade show banners", text(detail, R.id.port_order_detail_order_name_value));
      assertEquals("N-102", text(detail, R.id.port_order_detail_order_number_value));
      assertEquals("Fair Ltd", text(detail, R.id.port_order_detail_client_name_value));
      assertTrue(text(detail, R.id.port_order_detail_delivery_date_value).contains("2024"));
      assertEquals(app.getString(R.string.high), text(detail, R.id.port_order_detail_order_priority_value));
      assertEquals("banner.tif", text(detail, R.id.port_order_detail_list_filename));
      assertEquals("matte", text(detail, R.id.port_order_detail_list_notes_value));
      // One status box per workflow task of every group; a task the app has no text for shows its own name.
      LinearLayout boxes = detail.findViewById(R.id.port_order_detail_list_process);
      assertEquals(6, boxes.getChildCount());
      assertEquals(app.getString(R.string.print_colormatching), ((TextView) ((LinearLayout) boxes.getChildAt(4)).getChildAt(0)).getText());
      assertEquals("Cutting", ((TextView) ((LinearLayout) boxes.getChildAt(5)).getChildAt(0)).getText());
      // An empty box's icon row is 40 dp, 60 px at density 1.5.
      assertEquals(60, ((LinearLayout) boxes.getChildAt(0)).getChildAt(1).getLayoutParams().height);

      // Back pops the detail; idling runs the fragment transaction before the checks.
      port.get().onBackPressed();
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(child(OrderDetailFragment.class));
      assertEquals(app.getString(R.string.order_list), text(port.get().getWindow().getDecorView(), R.id.order_toolbar_title));
      assertTrue(page(0).getView().isShown());
   }

   // The next poll brings new orders and refetches those in progress, but not a completed one it already holds.
   @Test
   public void theNextPollBringsNewOrdersButNoCachedCompletedOne() throws Exception {
      openOrders();
      // The edits run while holding server's monitor because the app's worker threads may be
      // fetching from the server at the same time.
      synchronized (server) {
         JsonArray objects = server.data().getAsJsonArray("objects");
         // Renames one in-progress order and one completed order, so the assertions can tell which
         // orders were fetched again.
         object("o-101").addProperty("Name", "Spring posters, reprint");
         object("o-201").addProperty("Name", "Menu cards, changed");
         // Deep copies give the new ids independent objects: o-103 copies in-progress o-102 and
         // o-203 copies completed o-201.
         JsonObject fresh = object("o-102").deepCopy(), done = object("o-201").deepCopy();
         fresh.addProperty("Id", "o-103");
         fresh.addProperty("Name", "Window stickers");
         done.addProperty("Id", "o-203");
         done.addProperty("Name", "Flyers");
         objects.add(fresh);
         objects.add(done);
      }
      // o-203 appearing shows that the next poll has completed.
      awaitPoll(() -> order("o-203") != null);

      assertEquals(List.of("Trade show banners", "Window stickers", "Spring posters, reprint"), names(0));
      // "Menu cards" keeps its old name even though the server renamed it, because the completed
      // order is not fetched again.
      assertTrue(names(1).containsAll(List.of("Menu cards", "Flyers")));
   }

   @Test
   public void anUnknownPriorityDropsTheOrderAndAMalformedDeliveryTimeTakesTheFallback() throws Exception {
      synchronized (server) {
         // The edits come before logIn, so the very first poll already carries them.
         object("o-102").getAsJsonObject("Order").addProperty("Priority", 7);
         object("o-101").getAsJsonObject("Order").addProperty("DeliveryDateTime", "2099-12-31");
      }
      port = logIn();
      // o-201's arrival marks that the first poll has finished, so o-102's absence is a drop and
      // not a delay.
      awaitPoll(() -> order("o-201") != null);
      assertNull(order("o-102"));
      // A date-only string stands where a date and time is expected; the comparison is in epoch
      // milliseconds so the Date's time zone plays no part.
      assertEquals(Instant.parse("1999-01-01T14:59:59Z").toEpochMilli(), order("o-101").getDeliveryDate().getTime());
   }

   @Test
   public void anInvalidConfirmationHidesTheTabAndLoadsNoOrders() throws Exception {
      synchronized (server) {
         server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("features").getAsJsonObject("FS-0003").addProperty("IsValid", false);
      }
      port = logIn();
      click(port.get(), R.id.port_analytics_cooperate_button);
      // The test waits for both the home item and a confirmation result before checking the order
      // item's visibility.
      await(() -> view(port.get(), R.id.port_actionbar_item_home) != null && viewModel().confirmationLiveData.getValue() != null);
      assertEquals(View.GONE, view(port.get(), R.id.port_actionbar_item_order).getVisibility());
      // 30 s of looper time spans two 15 s poll periods, yet no orders are loaded.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
      assertTrue(orders().isEmpty());
   }
}
