/*
 * Handles clicks that move a calendar fragment's month list one page back or forward. A kind of 0
 * goes backward and any other value goes forward. The target position is read from the fragment's
 * LinearLayoutManager, minus or plus one. That position is added in months to a Calendar built
 * from the date selector, and the result is passed, wrapped in a ParcelableItem, to the fragment's
 * f0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
   public final int kind;
   public final CalendarFragment calendarFragment;
   public final com.google.android.material.datepicker.d dateSelector;

   public MonthNavigationClickListener(CalendarFragment calendarFragment, com.google.android.material.datepicker.d dateSelector, int kind) {
      this.kind = kind;
      this.calendarFragment = calendarFragment;
      this.dateSelector = dateSelector;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            CalendarFragment previousFragment = this.calendarFragment;
            int previousPosition = ((LinearLayoutManager)previousFragment.i1.getLayoutManager()).U0() - 1;
            // A negative position means there is no earlier month, so the click does nothing.
            if (previousPosition >= 0) {
               Calendar previousCalendar = yo2.c(this.dateSelector.d.d.d);
               // Field 2 is Calendar.MONTH, so a position of 5 gives the base month plus five
               // months.
               previousCalendar.add(2, previousPosition);
               previousFragment.f0(new ParcelableItem(previousCalendar));
            }
            break;
         default:
            CalendarFragment nextFragment = this.calendarFragment;
            int nextPosition = ((LinearLayoutManager)nextFragment.i1.getLayoutManager()).T0() + 1;
            // The upper bound comes from the list's adapter; at or past it, the click does
            // nothing.
            if (nextPosition < nextFragment.i1.getAdapter().a()) {
               Calendar nextCalendar = yo2.c(this.dateSelector.d.d.d);
               nextCalendar.add(2, nextPosition);
               nextFragment.f0(new ParcelableItem(nextCalendar));
            }
      }

   }
}
