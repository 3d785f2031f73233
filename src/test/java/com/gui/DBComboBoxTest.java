/*
 * Runs DBComboBox against a real table and checks four behaviours: loading items from the list
 * column, an optional leading "none" entry, selection by key, and what load keeps when the column
 * or the table is missing.
 */
package com.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mysql.DBConnection;
import com.mysql.Pruebas;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DBComboBoxTest {

    /**
     * Collects the entries in index order, so the whole list can be compared with List.of.
     */
    static List<Object> items(DBComboBox combo) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        return items;
    }

    @Test
    void loadYSeleccionPorClave() throws Exception {
        DBConnection db = Pruebas.conectar();
        Pruebas.crearTabla(db, "prueba_combo", "id INT PRIMARY KEY, nombre VARCHAR(20)",
                new Object[] {1, "uno"}, new Object[] {2, "dos"});
        DBComboBox combo = new DBComboBox();
        combo.setDBConnection(db);
        combo.setTabla("prueba_combo");
        combo.setKeyField("id");
        combo.setListField("nombre");
        combo.load();
        assertEquals(List.of("uno", "dos"), items(combo));
        // With setNull(true), load puts "- Ninguno -" before the rows, which gives three items
        // instead of two.
        combo.setNull(true);
        combo.load();
        assertEquals(List.of("- Ninguno -", "uno", "dos"), items(combo));

        // The key is passed as the int 2, yet getSelectedKey gives back the text "2".
        combo.setSelectedKey(2);
        assertEquals("dos", combo.getSelectedItem());
        assertEquals("2", combo.getSelectedKey());

        // First a missing column and then a missing table: neither load changes the three items
        // already shown.
        combo.setListField("apellido");
        combo.load();
        combo.setTabla("no_existe");
        combo.load();
        assertEquals(List.of("- Ninguno -", "uno", "dos"), items(combo));

        // The table is recreated with no rows, and with no null entry either, the combo reports
        // "-1" as its key.
        Pruebas.crearTabla(db, "prueba_combo", "id INT PRIMARY KEY, nombre VARCHAR(20)");
        combo.setTabla("prueba_combo");
        combo.setListField("nombre");
        combo.setNull(false);
        combo.load();
        assertEquals("-1", combo.getSelectedKey());
    }
}
