package com.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class CalendarMonthListener implements ChangeListener {

    private calendar calendar;

    CalendarMonthListener(calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Forwards every change event unchanged to onMonthChanged with the calendar given at construction.
     */
    public final void stateChanged(ChangeEvent evt) {
        calendar.onMonthChanged(calendar, evt);
    }

}
