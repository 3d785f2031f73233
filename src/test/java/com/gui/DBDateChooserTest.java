/*
 * Checks DBDateChooser in two ways. One check converts between Date and text under the default and
 * a custom format. The other opens the popup calendar, moves its year and month spinners and reads
 * the 42 day buttons to confirm where each month starts and ends. It also clicks a day, and a
 * blank cell, to see how the text follows.
 */
package com.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mysql.Pruebas;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class DBDateChooserTest {

    /** Los 42 botones de dias del calendario, fila por fila */
    static List<JButton> dias(Container c, List<JButton> dias) {
        for (Component hijo : c.getComponents()) {
            // Day cells are recognised by an action command starting with "box_". String.valueOf
            // turns a null command into "null", so startsWith cannot throw.
            if (hijo instanceof JButton && String.valueOf(((JButton) hijo).getActionCommand()).startsWith("box_")) {
                dias.add((JButton) hijo);
            } else if (hijo instanceof Container) {
                dias((Container) hijo, dias);
            }
        }
        return dias;
    }

    @Test
    void fechaComoTexto() {
        DBDateChooser selector = new DBDateChooser();
        assertEquals("", selector.getText());
        // GregorianCalendar months are zero based, so 1 is February. The year 2024 is a leap year,
        // so the 29th exists, and the default text is day/month/year.
        selector.setFecha(new GregorianCalendar(2024, 1, 29).getTime());
        assertEquals("29/02/2024", selector.getText());
        selector.setText("05/03/2023");
        assertEquals(new GregorianCalendar(2023, 2, 5).getTime(), selector.getFecha());
        // Text that cannot be parsed leaves the stored date and its text unchanged.
        selector.setText("no es fecha");
        assertEquals("05/03/2023", selector.getText());
        selector.setSimpleDateFormat("yyyy-MM-dd");
        assertEquals("2023-03-05", selector.getText());
        selector.setFecha(null);
        assertEquals("", selector.getText());
    }

    @Test
    void calendarioEmergente() throws Exception {
        // The frame is made visible on the event thread, so isShowing can be true once the popup
        // opens.
        Pruebas.enEDT(() -> {
            JFrame marco = new JFrame();
            DBDateChooser selector = new DBDateChooser();
            marco.add(selector);
            marco.pack();
            marco.setVisible(true);
            try {
                selector.button.doClick();
                assertTrue(selector.popupMenu.isVisible());
                assertTrue(selector.calendar.isShowing());

                selector.calendar.yearSpinner.setValue(2024);
                selector.calendar.monthSpinner.setValue("Febrero");
                List<JButton> dias = dias(selector.calendar, new ArrayList<>());
                // 42 cells make six weeks of seven days.
                assertEquals(42, dias.size());
                // el 1 de febrero de 2024 fue jueves: quinta columna, empezando por domingo
                assertEquals("  ", dias.get(3).getText());
                assertEquals("1", dias.get(4).getText());
                // Index 32 is 4 + 28, which is the 29th; the cell right after it is blank.
                assertEquals("29", dias.get(32).getText());
                assertEquals("  ", dias.get(33).getText());

                // 1900 is not a leap year (divisible by 100 but not by 400), so the month ends at
                // index 31 = 4 + 27.
                selector.calendar.yearSpinner.setValue(1900);
                assertEquals("1", dias.get(4).getText());
                assertEquals("28", dias.get(31).getText());
                assertEquals("  ", dias.get(32).getText());

                // Index 10 minus the 4 leading blanks gives day 7, shown as 07/02/1900.
                dias.get(10).doClick();
                assertEquals("07/02/1900", selector.getText());
                // Clicking a blank cell clears the text.
                dias.get(0).doClick();
                assertEquals("", selector.getText());
            } finally {
                // The frame is disposed in finally, so it closes even when an assertion fails.
                marco.dispose();
            }
        });
    }
}
