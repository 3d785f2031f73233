package com.gui;

import com.mysql.DBConnection;
import com.mysql.table;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Componente de Base de Datos para la visualización de registros en tablas
 * @.contenido table de MySQL
 */
public class DBTable extends JTable {

    private DBConnection db                     = new DBConnection();       //Clase de Conexion
    /**
     * numRegistros and nextPage read from t, so their results depend on the last page method
     * called.
     */
    private table t                             = new table();              //Clase de Tablas
    /**
     * Null until setTabla is called. isTableAvailable passes it to existeTabla before any load.
     */
    private String table                        = null;                     //Nombre de la tabla
    /**
     * Used by nextPage and FirstPage; AllPage passes 0 instead.
     */
    private int numRegPagina                    = 10;                       //Numero de Registros por Pagina
    private String[] colName                    = null;                     //Nombre de las Columnas

    /**
     * Componente de Base de Datos para la visualización de registros en tablas
     * @.contenido table de MySQL
     */
    public DBTable(){
        super();
        setAutoCreateColumnsFromModel(true);                                //Auto-Genera las Columnas
        setAutoscrolls(true);                                               //Activa la opcion de Scroll
        setVisible(true);
    }

    /**
     * Conexion a la Base de Datos
     */
    public void setDBConnection(DBConnection db){
        this.db = db;
    }

    /**
     * Captura la conexion a la Base de Datos
     */
    public DBConnection getDBConnection(){
        return this.db;
    }

    /**
     * Asigna el nombre de la tabla para carga cada pagina del modelo de Datos
     */
    public void setTabla(String table){
        this.table = table;
    }

     /**
     * Captura el nombre de la tabla para carga cada pagina del modelo de Datos
     */
    public String getTabla(){
        return this.table;
    }

    /**
     * Asigna el numero de Registros por Pagina
     */
    public void setNumRegPagina(int numero){
        this.numRegPagina = numero;
    }

    /**
     * Captura el numero de Registros por Pagina
     */
    public int getNumRegPagina(){
        return this.numRegPagina;
    }

    /**
     * Asigna los Nombres de las Columnas
     */
    public void setColumNames(String[] colNames){
        if(colNames != null){
            this.colName = colNames;
        } else {
            this.colName = null;
        }
    }

    /**
     * Captura la lista de Nombres de las Columnas
     */
    public String[] getColumNames(){
        return this.colName;
    }

    /**
     * Devuelve el numero de Registros en la tabla
     */
    public int numRegistros(){
        return t.numReg();
    }

    /**
     * Carga el modelo de registros en la tabla
     */
    public void AllPage(){
        if(isTableAvailable(this.db, this.table)){
            t.setDBConnection(this.db);
            // This is the only loader that applies colName. The other loaders always take headers
            // from t.columnames().
            t.getRegistro(this.table,1,0);
            DefaultTableModel dtm;
            if(this.colName != null){
                // DefaultTableModel takes its column count from colName, so colName should list
                // one name for each selected column.
                dtm = new DefaultTableModel(t.data(),colName);
            } else {
                dtm = new DefaultTableModel(t.data(),t.columnames());         
            }
            setModel(dtm);
            repaint();
        }
    }

    /**
     * Carga el modelo de registros de la siguiente pagina en la tabla
     */
    public void nextPage(){
        if(isTableAvailable(this.db, this.table)){
            t.setDBConnection(this.db);
            // The page number is one past t.numPage(). If t.numPage() reports 1 after FirstPage,
            // this passes page 2 with numRegPagina rows.
            t.getRegistro(this.table,t.numPage()+1,this.numRegPagina);
            DefaultTableModel dtm = new DefaultTableModel(t.data(),t.columnames());
            setModel(dtm);
            repaint();
        }
    }

    /**
     * Carga el modelo de registros de la primera pagina en la tabla
     */
    public void FirstPage(){
        if(isTableAvailable(this.db, this.table)){
            t.setDBConnection(this.db);
            t.getRegistro(this.table,1,this.numRegPagina);
            DefaultTableModel dtm = new DefaultTableModel(t.data(),t.columnames());
            setModel(dtm);
            repaint();
        }
    }

    /**
     * Checked before every page load (and by DBNavigator before every move). A null connection
     * fails silently, while a missing table prints a message to standard output.
     */
    static boolean isTableAvailable(DBConnection db, String table){
        if(db.getConnection() == null){
            return false;
        }
        if(!db.existeTabla(table)){
            System.out.println("Error: Tabla [" + table+ "] no existe");
            return false;
        }
        return true;
    }

}
