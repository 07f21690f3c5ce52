/*
 * Pairs an hours Integer and a minutes Integer into a TimeValue. TimePicker.getChanged passes the
 * shared INSTANCE to combineLatest as its combiner.
 */
package com.midadex.midadex.use_cases.timer.widgets.time_picker;

import com.midadex.midadex.use_cases.timer.TimeValue;

import io.reactivex.c.b_2;

import kotlin.b.b.c_2;

final class TimeValueCombiner<T1, T2, R> implements b_2 {
   public static final TimeValueCombiner INSTANCE = new TimeValueCombiner<>();

   @Override
   public final Object a(Object first, Object second) {
      // The first argument is hours and the second is minutes, matching the order in which
      // getChanged passes its subjects.
      Integer hours = (Integer) first;
      Integer minutes = (Integer) second;
      c_2.b(hours, "h");
      c_2.b(minutes, "m");
      return new TimeValue(hours.intValue(), minutes.intValue());
   }
}
