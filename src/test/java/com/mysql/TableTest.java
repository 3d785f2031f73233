/*
 * Reads pages of a five-row table through table and page. It checks column names, rows, totals,
 * the size-zero case that returns every row, and how both types clear themselves for a missing
 * table.
 */
package com.mysql;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TableTest {

    static DBConnection db;

    @BeforeAll
    static void preparar() throws Exception {
        db = Pruebas.conectar();
        Pruebas.crearTabla(db, "prueba_tabla", "id INT PRIMARY KEY, nombre VARCHAR(20)",
                new Object[] {1, "uno"}, new Object[] {2, "dos"}, new Object[] {3, "tres"},
                new Object[] {4, "cuatro"}, new Object[] {5, "cinco"});
    }

    @Test
    void getRegistroDaLaPaginaPedidaOTodas() {
        table t = new table();
        t.setDBConnection(db);
        // Asking for page 2 with two rows per page returns rows 3 and 4, while numReg still counts
        // all five.
        t.getRegistro("prueba_tabla", 2, 2);
        assertArrayEquals(new String[] {"id", "nombre"}, t.columnames());
        assertArrayEquals(new Object[][] {{"3", "tres"}, {"4", "cuatro"}}, t.data());
        assertEquals(5, t.numReg());
        assertEquals(2, t.numPage());

        // A page size of 0 returns all five rows, the last one being "5", "cinco".
        t.getRegistro("prueba_tabla", 1, 0);
        assertEquals(5, t.data().length);
        assertArrayEquals(new Object[] {"5", "cinco"}, t.data()[4]);

        // For a missing table, columns, data and count all drop to zero, so no data is left over
        // from the earlier call.
        t.getRegistro("no_existe", 1, 2);
        assertEquals(0, t.columnames().length);
        assertEquals(0, t.data().length);
        assertEquals(0, t.numReg());
    }

    @Test
    void pageDataDaCadaRegistroDeLaPagina() {
        page p = new page();
        p.setDBConnection(db);
        // data keys each row by its one-based position on the page, and each row is a map of
        // column name to text.
        assertEquals(Map.of(1, Map.of("id", "1", "nombre", "uno"), 2, Map.of("id", "2", "nombre", "dos")),
                p.data("prueba_tabla", 2));
        assertEquals(5, p.getTotalRegistros());

        // first on a missing table returns an empty map and resets the total to 0.
        assertEquals(Map.of(), p.first("no_existe"));
        assertEquals(0, p.getTotalRegistros());
    }
}
