// Ejemplo corto de la libreria: una ventana con los beans juntos sobre las tablas de ejemplo.sql.
// Argumentos: base de datos, usuario y clave (por defecto los de crear-bd.sql).

import com.gui.DBComboBox;
import com.gui.DBDateChooser;
import com.gui.DBNavigator;
import com.gui.DBTable;
import com.gui.DBTextArea;
import com.gui.DBTextField;
import com.mysql.DBConnection;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Reads the database name, user and password from the first three arguments, falling back to test,
 * dbbeans and dbbeans. It opens one DBConnection on the main thread, and the table, the combo and
 * the navigator all share it.
 */
public class Ejemplo {

    public static void main(String[] args) {
        DBConnection db = new DBConnection();
        db.setDatabase(args.length > 0 ? args[0] : "test");
        db.setUser(args.length > 1 ? args[1] : "dbbeans");
        db.setPassword(args.length > 2 ? args[2] : "dbbeans");
        db.conectar();

        // Every Swing component is built inside invokeLater, so all construction and the first
        // loads run on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            DBTable tabla = new DBTable();
            tabla.setDBConnection(db);
            tabla.setTabla("ejemplo_persona");
            // With three rows per page, FirstPage fills the table with only the first three rows
            // of ejemplo_persona.
            tabla.setNumRegPagina(3);
            tabla.FirstPage();

            DBTextField id = new DBTextField();
            id.setPrimaryKey(true);
            DBTextArea nota = new DBTextArea();
            DBDateChooser nacimiento = new DBDateChooser();
            // Dates given to setText must match this pattern, for example "2023-03-05"; text that
            // does not parse leaves the previous date in place.
            nacimiento.setSimpleDateFormat("yyyy-MM-dd");
            DBComboBox ciudad = new DBComboBox();
            ciudad.setDBConnection(db);
            ciudad.setTabla("ejemplo_ciudad");
            // Items show the nombre column, and selection works by the id column; load must come
            // after these setters because it reads them.
            ciudad.setKeyField("id");
            ciudad.setListField("nombre");
            ciudad.load();

            DBNavigator navegador = new DBNavigator();
            navegador.setDBConnection(db);
            navegador.setTabla("ejemplo_persona");
            // Every move of the navigator fires "registro" with a map of column name to text
            // value, and this listener copies each value into its widget.
            navegador.addPropertyChangeListener("registro", e -> {
                Map registro = (Map) e.getNewValue();
                id.setText((String) registro.get("id"));
                nota.setText((String) registro.get("nota"));
                nacimiento.setText((String) registro.get("nacimiento"));
                ciudad.setSelectedKey(registro.get("ciudad"));
            });
            // Called after the listener is registered, so the first record already fills the
            // fields when the window opens.
            navegador.first();

            JPanel registro = new JPanel();
            registro.add(navegador);
            registro.add(id);
            registro.add(nota);
            registro.add(nacimiento);
            registro.add(ciudad);

            JFrame ventana = new JFrame("Ejemplo de DBBeans");
            ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            ventana.add(new JScrollPane(tabla), BorderLayout.CENTER);
            ventana.add(registro, BorderLayout.SOUTH);
            ventana.setSize(1050, 340);
            ventana.setVisible(true);
        });
    }
}
