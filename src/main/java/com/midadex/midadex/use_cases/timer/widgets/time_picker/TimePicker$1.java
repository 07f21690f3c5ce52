/*
 * Formats a number picker value to at least two digits with a leading zero, so 7 shows as "07" and
 * 23 stays "23". TimePicker uses it for hours.
 */
package com.midadex.midadex.use_cases.timer.widgets.time_picker;

import android.widget.NumberPicker;

import java.util.Arrays;

import kotlin.b.b.c_2;
import kotlin.b.b.g;

final class TimePicker$1 implements NumberPicker.Formatter {
   public static final TimePicker$1 INSTANCE = new TimePicker$1();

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
