/*
 * Formats a number picker value to at least two digits with a leading zero, so 5 shows as "05" and
 * 59 stays "59". TimePicker uses it for minutes.
 */
package com.midadex.midadex.use_cases.timer.widgets.time_picker;

import android.widget.NumberPicker;

import java.util.Arrays;

import kotlin.b.b.c_2;
import kotlin.b.b.g;

final class TimePicker$3 implements NumberPicker.Formatter {
   public static final TimePicker$3 INSTANCE = new TimePicker$3();

   @Override
   public final String format(int value) {
      g companion = g.a;
      Object[] args = new Object[]{Integer.valueOf(value)};
      // Values of three or more digits print in full; "%02d" only pads.
      String formatted = String.format("%02d", Arrays.copyOf(args, args.length));
      c_2.a(formatted, "java.lang.String.format(format, *args)");
      return formatted;
   }
}
