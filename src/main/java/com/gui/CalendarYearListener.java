package com.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class CalendarYearListener implements ChangeListener {
    private calendar calendar;

    CalendarYearListener(calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Forwards every change event unchanged to onYearChanged with the calendar given at
     * construction.
     */
    public final void stateChanged(ChangeEvent evt) {
        calendar.onYearChanged(calendar, evt);
    }
}
