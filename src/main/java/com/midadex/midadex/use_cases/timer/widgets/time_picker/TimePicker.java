/*
 * A two-wheel time picker: hours run from 0 to 23 and minutes from 0 to 59, each shown
 * zero-padded. Each wheel's change listener pushes its new value into its own subject. getChanged
 * combines the latest value of each subject into a TimeValue. The subjects are seeded with the
 * pickers' starting values, 0 hours and 1 minute, so both have a value before the user touches
 * either wheel.
 */
package com.midadex.midadex.use_cases.timer.widgets.time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midadex.midadex.AppIds;
import com.midadex.midadex.R;
import com.midadex.midadex.use_cases.timer.TimeValue;

import io.reactivex.c.b_2;
import io.reactivex.e_2;
import io.reactivex.f_2;

import java.util.HashMap;

import kotlin.b.b.c_2;

public final class TimePicker extends ConstraintLayout implements c.a.a.a_2 {
   /**
    * Latest hour. It is written only by the hours picker's listener and read through getChanged.
    */
   private final io.reactivex.h.a_2<Integer> hoursSubject;
   private final io.reactivex.h.a_2<Integer> minutesSubject;
   private HashMap viewCache;

   public static final io.reactivex.h.a_2 getHoursSubject(TimePicker picker) {
      return picker.hoursSubject;
   }

   public static final io.reactivex.h.a_2 getMinutesSubject(TimePicker picker) {
      return picker.minutesSubject;
   }

   public TimePicker(Context context, AttributeSet set) {
      super(context, set);
      c_2.b(context, "context");
      // The seeds must match the starting values of the pickers, which are hours at its minimum of
      // 0 and minutes set to 1 below. If they differ, getChanged reports a time that is not on
      // screen.
      io.reactivex.h.a_2 subject = io.reactivex.h.a_2.b(Integer.valueOf(0));
      c_2.a(subject, "BehaviorSubject.createDefault(0)");
      this.hoursSubject = subject;
      subject = io.reactivex.h.a_2.b(Integer.valueOf(1));
      c_2.a(subject, "BehaviorSubject.createDefault(1)");
      this.minutesSubject = subject;
      inflate(context, R.layout.control_time_picker, (ViewGroup) this);
      NumberPicker picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.hours);
      c_2.a(picker, "hours");
      picker.setMinValue(0);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.hours);
      c_2.a(picker, "hours");
      picker.setMaxValue(23);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.hours);
      c_2.a(picker, "hours");
      // Hours stop at 0 and 23 instead of wrapping around. The minutes picker never calls this, so
      // it keeps the platform default.
      picker.setWrapSelectorWheel(false);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.hours);
      NumberPicker.Formatter formatter = (NumberPicker.Formatter)TimePicker$1.INSTANCE;
      picker.setFormatter(formatter);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.hours);
      picker.setOnValueChangedListener((NumberPicker.OnValueChangeListener) new NumberPicker.OnValueChangeListener() {
         @Override
         public final void onValueChange(NumberPicker changed, int oldValue, int newValue) {
            TimePicker.getHoursSubject(TimePicker.this).a_(Integer.valueOf(newValue));
         }
      });
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.minutes);
      c_2.a(picker, "minutes");
      picker.setMinValue(0);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.minutes);
      c_2.a(picker, "minutes");
      picker.setMaxValue(59);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.minutes);
      c_2.a(picker, "minutes");
      // This is set before the listener is attached, so no value is pushed; the seed of 1 already
      // matches it.
      picker.setValue(1);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.minutes);
      picker.setFormatter((NumberPicker.Formatter)TimePicker$3.INSTANCE);
      picker = (NumberPicker)this.getCachedView(AppIds.ResourceIds.minutes);
      picker.setOnValueChangedListener((NumberPicker.OnValueChangeListener) new NumberPicker.OnValueChangeListener() {
         @Override
         public final void onValueChange(NumberPicker changed, int oldValue, int newValue) {
            TimePicker.getMinutesSubject(TimePicker.this).a_(Integer.valueOf(newValue));
         }
      });
   }

   @Override
   public final View getContainerView() {
      return (View)this;
   }

   public final e_2<TimeValue> getChanged() {
      // Emits whenever either wheel changes, paired with the other wheel's latest value. For
      // example, moving hours to 2 while minutes is 1 gives TimeValue(2, 1).
      e_2 changed = e_2.a((f_2)this.hoursSubject, (f_2)this.minutesSubject, (b_2)TimeValueCombiner.INSTANCE);
      c_2.a(changed, "Observable.combineLatest…, m -> TimeValue(h, m) })");
      return changed;
   }

   // Caches view lookups by id
   private View getCachedView(int id) {
      // A lazy id-to-view cache. A null result is stored but reads back as null, so a missing id
      // is looked up again.
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
