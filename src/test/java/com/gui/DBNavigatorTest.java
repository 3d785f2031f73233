/*
 * Walks a three-row table with DBNavigator and records every "registro" event it fires. The calls
 * check that nothing loads before a connection is set. They also check that next on the last row
 * and prev on the first row leave the record in place, and that each real move fires exactly one
 * event.
 */
package com.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mysql.DBConnection;
import com.mysql.Pruebas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DBNavigatorTest {

    @Test
    void recorreLosRegistrosSinPasarseDeLosExtremos() throws Exception {
        DBConnection db = Pruebas.conectar();
        Pruebas.crearTabla(db, "prueba_navegador", "id INT PRIMARY KEY, nombre VARCHAR(20)",
                new Object[] {1, "uno"}, new Object[] {2, "dos"}, new Object[] {3, "tres"});
        DBNavigator navegador = new DBNavigator();
        List<Object> oidos = new ArrayList<>();
        navegador.addPropertyChangeListener("registro", e -> oidos.add(e.getNewValue()));

        navegador.setTabla("prueba_navegador");
        navegador.first();
        // Without setDBConnection the navigator has a fresh, unconnected DBConnection, so first
        // loads nothing and the record stays an empty map.
        assertTrue(navegador.getRegistro().isEmpty());

        navegador.setDBConnection(db);
        navegador.first();
        assertEquals(Map.of("id", "1", "nombre", "uno"), navegador.getRegistro());
        navegador.next();
        navegador.next();
        assertEquals("3", navegador.getRegistro().get("id"));
        // At row 3 of 3, next fetches a record but does not store it, because numero is not below
        // the total.
        navegador.next();
        assertEquals("3", navegador.getRegistro().get("id"));
        navegador.prev();
        assertEquals("2", navegador.getRegistro().get("id"));
        navegador.last();
        assertEquals("3", navegador.getRegistro().get("id"));
        navegador.first();
        // prev needs numero above 1, so at the first row nothing changes and no event fires.
        navegador.prev();
        assertEquals("1", navegador.getRegistro().get("id"));
        assertEquals(Map.of("id", "1", "nombre", "uno"), oidos.get(oidos.size() - 1));
        // The six events come from first, next, next, prev, last and first; the blocked next and
        // prev add none.
        assertEquals(6, oidos.size());
    }
}
