/*
 * Pages a five-row table two rows at a time through DBTable and reads its table model. The calls
 * check the column names and the page contents, the total count, headers renamed with AllPage, and
 * that a missing table leaves the current model alone.
 */
package com.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mysql.DBConnection;
import com.mysql.Pruebas;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

class DBTableTest {

    /**
     * Copies the model into an array row by row, so a whole page can be compared with
     * assertArrayEquals.
     */
    static Object[][] filas(TableModel modelo) {
        Object[][] filas = new Object[modelo.getRowCount()][modelo.getColumnCount()];
        for (int y = 0; y < filas.length; y++) {
            for (int x = 0; x < filas[y].length; x++) {
                filas[y][x] = modelo.getValueAt(y, x);
            }
        }
        return filas;
    }

    @Test
    void paginasYTodosLosRegistros() throws Exception {
        DBConnection db = Pruebas.conectar();
        Pruebas.crearTabla(db, "prueba_dbtable", "id INT PRIMARY KEY, nombre VARCHAR(20)",
                new Object[] {1, "uno"}, new Object[] {2, "dos"}, new Object[] {3, "tres"},
                new Object[] {4, "cuatro"}, new Object[] {5, "cinco"});
        DBTable tabla = new DBTable();
        tabla.setDBConnection(db);
        tabla.setTabla("prueba_dbtable");
        // With five rows and two per page, the pages hold 2, 2 and 1 rows.
        tabla.setNumRegPagina(2);

        tabla.FirstPage();
        assertEquals("id", tabla.getModel().getColumnName(0));
        assertEquals("nombre", tabla.getModel().getColumnName(1));
        assertArrayEquals(new Object[][] {{"1", "uno"}, {"2", "dos"}}, filas(tabla.getModel()));

        tabla.nextPage();
        assertArrayEquals(new Object[][] {{"3", "tres"}, {"4", "cuatro"}}, filas(tabla.getModel()));
        // numRegistros counts the whole table, not just the page on screen.
        assertEquals(5, tabla.numRegistros());

        // The new headers appear once AllPage reloads the model, and that reload holds all five
        // rows at once.
        tabla.setColumNames(new String[] {"Codigo", "Nombre"});
        tabla.AllPage();
        assertEquals("Codigo", tabla.getModel().getColumnName(0));
        assertEquals("Nombre", tabla.getModel().getColumnName(1));
        assertEquals(5, tabla.getModel().getRowCount());

        // For a missing table, FirstPage keeps the same model instance, so the rows loaded earlier
        // stay visible.
        TableModel antes = tabla.getModel();
        tabla.setTabla("no_existe");
        tabla.FirstPage();
        assertSame(antes, tabla.getModel());
    }
}
