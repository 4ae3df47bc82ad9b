package app.ui2;

import android.accounts.Account;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import transport.EncodedPayload;
import transport.TransportComponent;
import transport.TransportContext;
import transport.TransportEvent;
import transport.TransportRuntime;

import builder.EventBuilder;

import dispatch.DispatchTask;
import dispatch.Dispatcher;

import clock.MonotonicClock;

import auth.Credentials;

import identity.Identity;

import signin.Sentinel;

import events.Encoding;
import events.Event;
import events.Priority;

import transform.Transformer;

import views.ViewFinder;

import com.epson.port.R;

import java.util.HashMap;

/**
 * general-purpose holder whose five Object slots mean different things depending on kind. Callers
 * must know which constructor filled an instance before casting a slot
 */
public final class ItemBinding {
    public final int kind;
    
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    
    /**
     * only kind 7 gets a preset, Sentinel.DEFAULT in fifth. Every other kind starts with all slots
     * null
     */
    public ItemBinding(int param) {
      kind = param;
      switch (param) {
        case 7:{
          fifth = Sentinel.DEFAULT;
          break;
        }
        default: {
        }
      }
    }

    public ItemBinding(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * kind 2 layout: the next-page image goes into fifth and the switch into third
     */
    public ItemBinding(
        ConstraintLayout root,
        LinearLayout itemButton,
        ImageView itemNextPage,
        SwitchCompat itemStateSwitch,
        TextView itemTitle
    ) {
        kind = 2;
        first = root;
        second = itemButton;
        fifth = itemNextPage;
        third = itemStateSwitch;
        fourth = itemTitle;
    }

    /**
     * kind 3 swaps those two: the next-page image goes into third and the toggle into fifth. Code
     * reading these slots must branch on kind
     */
    public ItemBinding(
        ConstraintLayout root,
        LinearLayout itemButton,
        ImageView itemNextPage,
        ToggleButton itemStateSwitch,
        TextView itemTitle
    ) {
        kind = 3;
        first = root;
        second = itemButton;
        third = itemNextPage;
        fifth = itemStateSwitch;
        fourth = itemTitle;
    }

    /**
     * rootView must be a ConstraintLayout. id tracks the latest lookup, so the exception names the
     * first missing view in the order button, next page, switch, title
     */
    public static ItemBinding bind(View rootView) {
        int id = R.id.item_button;
        LinearLayout itemButton = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (itemButton != null) {
            id = R.id.item_next_page;
            ImageView itemNextPage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (itemNextPage != null) {
                id = R.id.item_state_switch;
                SwitchCompat itemStateSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
                if (itemStateSwitch != null) {
                    id = R.id.item_title;
                    TextView itemTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                    if (itemTitle != null) {
                        return new ItemBinding(
                                (ConstraintLayout) rootView, itemButton, itemNextPage, itemStateSwitch, itemTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * valid only when the slots hold an Account, an Identity, two Strings and a Sentinel, in that
     * order. An instance holding views fails with ClassCastException. Unset slots are passed on as
     * null
     */
    public final Credentials toCredentials() {
      return new Credentials(
        (Account) first,
        (Identity) second,
        (String) third,
        (String) fourth,
        (Sentinel) fifth
      );
    }
    
    /**
     * every kind returns first, so the cast fails for any instance whose first slot holds a
     * non-null value that is not a ConstraintLayout
     */
    public final ConstraintLayout getRoot() {
      switch (kind) {
        case 0:{
          return (ConstraintLayout) first;
        }
        case 2:{
          return (ConstraintLayout) first;
        }
        default:{
          return (ConstraintLayout) first;
        }
      }
    }
    
    /**
     * expects first to be a TransportContext, second the transport name, third an Encoding, fourth
     * a Transformer and fifth a TransportRuntime. The request holder uses a different layout: the
     * event goes into third and the encoding into fifth. Nulls are checked in the order context,
     * name, transformer, encoding, and only the first one found is reported
     */
    public final void send(Event event) {
      Transformer callback = new Transformer(1);
      TransportComponent transport = (TransportComponent) fifth;
      // a kind-4 instance serves as the request builder
      ItemBinding request = new ItemBinding(4);
      TransportContext transportContext = (TransportContext) first;
      if (transportContext == null) {
        throw new NullPointerException("Null transportContext");
      }
      request.first = transportContext;
      request.third = event;
      String transportName = (String) second;
      if (transportName == null) {
        throw new NullPointerException("Null transportName");
      }
      request.second = transportName;
      Transformer transformer = (Transformer) fourth;
      if (transformer == null) {
        throw new NullPointerException("Null transformer");
      }
      request.fourth = transformer;
      Encoding encoding = (Encoding) third;
      if (encoding == null) {
        throw new NullPointerException("Null encoding");
      }
      request.fifth = encoding;
      if (!"".isEmpty()) {
        throw new IllegalStateException("Missing required properties:".concat(""));
      }
      TransportContext requestContext = (TransportContext) request.first;
      String requestName = (String) request.second;
      Event requestEvent = (Event) request.third;
      Transformer requestTransformer = (Transformer) request.fourth;
      Encoding requestEncoding = (Encoding) request.fifth;
      TransportRuntime runtime = (TransportRuntime) transport;
      // the outgoing context keeps the backend name and extras but always gets Priority.DEFAULT,
      // whatever priority the stored context had
      Priority priority = Priority.DEFAULT;
      EventBuilder contextBuilder = TransportContext.builder();
      contextBuilder.setBackendName(requestContext.backendName);
      contextBuilder.setPriority(priority);
      contextBuilder.extras = requestContext.extras;
      TransportContext prioritizedContext = contextBuilder.build();
      x_2 eventBuilder = new x_2(3);
      eventBuilder.g = new HashMap<>();
      // both clock readings are taken on the calling thread, before the task is queued
      eventBuilder.e = ((MonotonicClock) runtime.eventClock).getTime();
      eventBuilder.f = ((MonotonicClock) runtime.uptimeClock).getTime();
      eventBuilder.l(requestName);
      // the transformer output is cast to byte[]. Any other result throws here, before anything is
      // dispatched
      eventBuilder.j(new EncodedPayload(requestEncoding, (byte[]) requestTransformer.apply(requestEvent.payload)));
      eventBuilder.c = null;
      TransportEvent transportEvent = eventBuilder.c();
      Dispatcher dispatcher = (Dispatcher) runtime.scheduler;
      DispatchTask task = new DispatchTask(dispatcher, prioritizedContext, callback, transportEvent);
      // delivery runs on the dispatcher's executor, so send may return before the event is handled
      dispatcher.executor.execute(task);
    }
}
