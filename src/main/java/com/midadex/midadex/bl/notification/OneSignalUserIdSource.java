/*
 * Turns OneSignal subscription-change callbacks into wrapped user-id emissions, registering a
 * separate observer for each subscriber.
 */
package com.midadex.midadex.bl.notification;

import com.onesignal.OSSubscriptionState;

import e.f.e.d.a;
import e.l.p1;
import e.l.q1;
import e.l.x1;

import h.c.l_2;
import h.c.m_2;
import h.c.y.d_2;

public final class OneSignalUserIdSource<T> implements m_2<a<String>> {
   /**
    * Holds no state, so one shared instance serves every subscriber; each call to a makes its own
    * observer.
    */
   public static final OneSignalUserIdSource INSTANCE = new OneSignalUserIdSource<>();

   @Override
   public final void a(final l_2<a<String>> emitter) {
      final p1 observer = new p1() {
         public final void onOSSubscriptionChanged(q1 changes) {
            OSSubscriptionState state;
            String userId;
            // A null change or state emits a wrapped null instead of skipping the event.
            if (changes != null && (state = changes.a()) != null) {
               userId = state.d();
            } else {
               userId = null;
            }
            emitter.c(new a<>(userId));
         }
      };
      x1.B(observer);
      // Unregister the observer when the subscription is disposed.
      emitter.d(new d_2() {
         @Override
         public final void cancel() {
            x1.a1(observer);
         }
      });
   }
}
