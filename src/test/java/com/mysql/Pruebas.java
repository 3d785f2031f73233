package com.mysql;

import java.awt.Window;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Ayudas de las pruebas: la conexion a la base de datos que crea crear-bd.sql, las tablas de
 * prueba y el cierre de los dialogos que muestra la libreria.
 */
public final class Pruebas {

    public interface Accion {
        void run() throws Exception;
    }

    public static DBConnection conectar() {
        DBConnection db = new DBConnection();
        db.setDatabase("test");
        db.setUser("dbbeans");
        db.setPassword("dbbeans");
        db.conectar();
        return db;
    }

    /** Crea (de nuevo) la tabla con sus columnas y le inserta las filas dadas */
    public static void crearTabla(DBConnection db, String tabla, String columnas, Object[]... filas) throws SQLException {
        db.getConnection().createStatement().execute("DROP TABLE IF EXISTS " + tabla);
        db.getConnection().createStatement().execute("CREATE TABLE " + tabla + " (" + columnas + ")");
        for (Object[] fila : filas) {
            PreparedStatement sentencia = db.getConnection().prepareStatement(
                    "INSERT INTO " + tabla + " VALUES (" + "?,".repeat(fila.length - 1) + "?)");
            for (int i = 0; i < fila.length; i++) {
                sentencia.setObject(i + 1, fila[i]);
            }
            sentencia.execute();
        }
    }

    /** Ejecuta la accion en el hilo de Swing y espera a que termine */
    public static void enEDT(Accion accion) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                accion.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Ejecuta la accion, cierra cada dialogo que se muestre mientras tanto y devuelve sus mensajes */
    public static List<String> conDialogos(Accion accion) throws Exception {
        List<String> mensajes = new CopyOnWriteArrayList<>();
        Thread cerrador = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        JOptionPane panel = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                        mensajes.add(String.valueOf(panel.getMessage()));
                        try {
                            SwingUtilities.invokeAndWait(w::dispose);
                        } catch (Exception e) {
                            return;
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        cerrador.start();
        try {
            accion.run();
        } finally {
            cerrador.interrupt();
            cerrador.join();
        }
        return mensajes;
    }
}
