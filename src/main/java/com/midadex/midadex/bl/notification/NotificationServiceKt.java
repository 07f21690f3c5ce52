/*
 * Exposes the OneSignal user id as a stream of wrapped strings, joining change events from
 * OneSignalUserIdSource with the id read at call time.
 */
package com.midadex.midadex.bl.notification;

import com.onesignal.OSSubscriptionState;

import e.f.e.d.a;
import e.l.j1;
import e.l.x1;

import h.c.k_2;

public final class NotificationServiceKt {
   public static final k_2 oneSignalUserId() {
      return oneSignalUserIdStream();
   }

   /** Emits the current OneSignal user id first, then every distinct change. */
   public static final k_2<a<String>> oneSignalUserIdStream() {
      k_2 observable = k_2.u(OneSignalUserIdSource.INSTANCE);
      j1 subscription = x1.f0();
      OSSubscriptionState state;
      // A missing subscription or state gives a null id, which is still wrapped rather than
      // skipped.
      String userId = subscription != null && (state = subscription.a()) != null ? state.d() : null;
      observable = observable.G0(new a<>(userId)).B();
      return observable;
   }
}
