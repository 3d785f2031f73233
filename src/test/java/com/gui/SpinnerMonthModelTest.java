/*
 * Checks that SpinnerMonthModel finds Spanish month names in any case, keeps a zero-based index
 * and wraps between December and January.
 */
package com.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;

import org.junit.jupiter.api.Test;

class SpinnerMonthModelTest {

    @Test
    void valorPorNombreYVueltaEntreDiciembreYEnero() {
        SpinnerMonthModel modelo = new SpinnerMonthModel();
        List<ChangeEvent> eventos = new ArrayList<>();
        modelo.addChangeListener(eventos::add);

        // "diciembre" is matched ignoring case and stored as "Diciembre", with index 11.
        modelo.setValue("diciembre");
        assertEquals("Diciembre", modelo.getValue());
        assertEquals(11, modelo.getintValue());
        assertEquals("Enero", modelo.getNextValue());
        // getNextValue only reads the next month, so one event is still the only one.
        assertEquals(1, eventos.size());

        modelo.setValue("ENERO");
        assertEquals("Diciembre", modelo.getPreviousValue());
        assertEquals("Febrero", modelo.getNextValue());

        // An unknown name yields "Enero", the value already held, and the event count stays at two
        // after three setValue calls.
        modelo.setValue("Brumario");
        assertEquals("Enero", modelo.getValue());
        assertEquals(2, eventos.size());
    }
}
