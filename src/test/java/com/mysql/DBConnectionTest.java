/*
 * Runs DBConnection against a real MySQL database. It checks login with a good and a bad password,
 * select and count with and without conditions, and parameterised insert, update and delete with
 * their dialogs. It also checks that failing statements return false and show the error, and it
 * looks up tables and columns.
 */
package com.mysql;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DBConnectionTest {

    static DBConnection db;

    @BeforeAll
    static void preparar() throws Exception {
        db = Pruebas.conectar();
        Pruebas.crearTabla(db, "prueba_conexion", "id INT PRIMARY KEY, nombre VARCHAR(20), edad INT",
                new Object[] {1, "uno", 10}, new Object[] {2, "dos", 20}, new Object[] {3, "tres", 30});
    }

    @Test
    void conectarConYSinLaClaveCorrecta() throws Exception {
        assertFalse(db.getConnection().isClosed());

        DBConnection mala = new DBConnection();
        mala.setDatabase("test");
        mala.setUser("dbbeans");
        mala.setPassword("mala");
        // With a wrong password conectar returns false and leaves no connection.
        assertFalse(mala.conectar());
        assertNull(mala.getConnection());
    }

    @Test
    void selectYNumRegistros() {
        // Rows come back as arrays of strings, even for INT columns, and a null condition means no
        // filter.
        assertArrayEquals(new Object[][] {{"1", "uno"}, {"2", "dos"}, {"3", "tres"}},
                db.select("prueba_conexion", "id, nombre", null));
        assertArrayEquals(new Object[][] {{"dos", "20"}, {"tres", "30"}},
                db.select("prueba_conexion", "nombre, edad", "edad > 15"));
        assertEquals(3, db.numRegistros("prueba_conexion", null));
        assertEquals(2, db.numRegistros("prueba_conexion", "edad > 15"));
    }

    @Test
    void insertUpdateDelete() throws Exception {
        Pruebas.crearTabla(db, "prueba_escritura", "id INT PRIMARY KEY, nombre VARCHAR(20)");

        // los valores van como parametros, asi una comilla en ellos es solo texto
        List<String> mensajes = Pruebas.conDialogos(() -> assertTrue(db.insert("prueba_escritura", "id, nombre", "?, ?", 4, "d'Arco")));
        // A successful insert shows one confirmation dialog, which conDialogos catches and closes.
        assertEquals(List.of("Nuevo registro agregado"), mensajes);
        // Values after the condition fill its ? marks, so the quote in d'Arco is matched as plain
        // text.
        assertArrayEquals(new Object[][] {{"4", "d'Arco"}}, db.select("prueba_escritura", "id, nombre", "nombre = ?", "d'Arco"));

        // Parameters bind in order across both clauses: "CUATRO" goes to the set, and 4 goes to
        // the where.
        assertTrue(db.update("prueba_escritura", "nombre = ?", "id = ?", "CUATRO", 4));
        assertArrayEquals(new Object[][] {{"CUATRO"}}, db.select("prueba_escritura", "nombre", "id = ?", 4));
        assertEquals(1, db.numRegistros("prueba_escritura", "nombre = ?", "CUATRO"));

        assertTrue(db.delete("prueba_escritura", "id = ?", 4));
        assertEquals(0, db.numRegistros("prueba_escritura", null));
    }

    @Test
    void sentenciasQueFallanDevuelvenFalseYMuestranElError() throws Exception {
        // Each of the three failing statements returns false and shows one dialog, and every
        // message names the missing table.
        List<String> mensajes = Pruebas.conDialogos(() -> {
            assertFalse(db.insert("no_existe", "id", "1"));
            assertFalse(db.update("no_existe", "id = 2", "id = 1"));
            assertFalse(db.delete("no_existe", "id = 1"));
        });
        assertEquals(3, mensajes.size());
        for (String mensaje : mensajes) {
            assertTrue(mensaje.contains("no_existe"), mensaje);
        }
    }

    @Test
    void existeTablaYExisteColumna() {
        assertTrue(db.existeTabla("prueba_conexion"));
        assertFalse(db.existeTabla("no_existe"));
        assertTrue(db.existeColumna("prueba_conexion", "nombre"));
        assertFalse(db.existeColumna("prueba_conexion", "apellido"));
    }
}
