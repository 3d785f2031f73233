package com.gui;

import com.mysql.DBConnection;
import com.mysql.page;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Componente de Base de Datos para recorrer los registros de una tabla
 * @.contenido page de MySQL
 */
public class DBNavigator extends JPanel {

    private DBConnection db                     = new DBConnection();       //Clase de Conexion
    private page p                              = new page();               //Clase de Registros
    private String table                        = null;                     //Nombre de la tabla
    private int numero                          = 0;                        //Numero del registro actual
    private Map registro                        = new HashMap();            //Registro actual

    /**
     * Componente de Base de Datos para recorrer los registros de una tabla
     * @.contenido page de MySQL
     */
    public DBNavigator(){
        super();
        JButton primero   = new JButton("|<");
        JButton anterior  = new JButton("<");
        JButton siguiente = new JButton(">");
        JButton ultimo    = new JButton(">|");
        primero.addActionListener(e -> first());
        anterior.addActionListener(e -> prev());
        siguiente.addActionListener(e -> next());
        ultimo.addActionListener(e -> last());
        add(primero);
        add(anterior);
        add(siguiente);
        add(ultimo);
        setVisible(true);
    }

    /**
     * Conexion a la Base de Datos
     */
    public void setDBConnection(DBConnection db){
        this.db = db;
        p.setDBConnection(db);
    }

    /**
     * Captura la conexion a la Base de Datos
     */
    public DBConnection getDBConnection(){
        return this.db;
    }

    /**
     * Asigna el nombre de la tabla a recorrer
     */
    public void setTabla(String table){
        this.table = table;
    }

    /**
     * Captura el nombre de la tabla a recorrer
     */
    public String getTabla(){
        return this.table;
    }

    /**
     * Captura el registro actual (nombre de columna y valor)
     */
    public Map getRegistro(){
        return this.registro;
    }

    /**
     * Carga el primer registro de la tabla
     */
    public void first(){
        if(DBTable.isTableAvailable(this.db, this.table)){
            setRegistro(p.first(this.table), 1);
        }
    }

    /**
     * Carga el registro anterior; en el primero se queda en el
     */
    public void prev(){
        if(DBTable.isTableAvailable(this.db, this.table) && this.numero > 1){
            setRegistro(p.prev(this.table, this.numero - 1), this.numero - 1);
        }
    }

    /**
     * Carga el registro siguiente; en el ultimo se queda en el
     */
    public void next(){
        if(DBTable.isTableAvailable(this.db, this.table)){
            Map siguiente = p.next(this.table, this.numero + 1);
            if(this.numero < p.getTotalRegistros()){
                setRegistro(siguiente, this.numero + 1);
            }
        }
    }

    /**
     * Carga el ultimo registro de la tabla
     */
    public void last(){
        if(DBTable.isTableAvailable(this.db, this.table)){
            Map ultimo = p.last(this.table);
            setRegistro(ultimo, p.getTotalRegistros());
        }
    }

    /**
     * Guarda el registro actual y avisa a los oyentes de la propiedad "registro"
     */
    private void setRegistro(Map registro, int numero){
        Map anterior = this.registro;
        this.registro = registro;
        this.numero = numero;
        firePropertyChange("registro", anterior, registro);
    }

}
