package com.gui;

import com.mysql.DBConnection;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 *Componente de Base de Datos para Listas Desplegables
 */

public class DBComboBox extends JComboBox{

    /**
     * Replaced through setDBConnection; load() returns without changes while this connection's
     * getConnection() is null.
     */
    private DBConnection    db              = new DBConnection();                   //Clase de Conexion

    private String          table           = "";                                   //Nombre de la tabla
    private String          keyField        = "";                                   //Campo de acceso al registro
    private String          listField       = "";                                   //Campo a mostrar en el ComboBox
    private boolean         nullOption      = false;                                //Opcion de campo nulo
    private DefaultComboBoxModel dcbm;                                              //Modelo
    private DefaultComboBoxModel keyModel;                                          //Modelo de llaves
    /**
     * Maps each key to its shown text. The selection methods search it by text, so when two keys
     * share a text, whichever the map yields first wins.
     */
    private Map             keyList         = new HashMap();                        //Lista de llaves
    private String          nullString      = "- Ninguno -";                        //Nombre de opcion nulo
    private String          nullKey         = "-1";                                 //Valor de la clave NULL
    private boolean         foreignKey      = false;                                //Validador de ForeignKey

    public DBComboBox() { 

		dcbm     = new DefaultComboBoxModel();
		keyModel = new DefaultComboBoxModel();
		
		// Three placeholder items show until load() runs. keyList stays empty until then, so
		// setSelectedKey does nothing.
		dcbm.addElement("Item 1");
		keyModel.addElement("0");
		
		dcbm.addElement("Item 2");
		keyModel.addElement("1");
		
		dcbm.addElement("Item 3");
		keyModel.addElement("2");
		
		setModel(dcbm);
		
		setPreferredSize(new Dimension(196, 20));
		setSize(new Dimension(196, 20));

		setVisible(true);
		
    }

    /**
     * Asigna la Clase de conexion MySQL
     */
    public void setDBConnection(DBConnection db){
        this.db = db;
    }

    public DBConnection getDBConnection(){
        return this.db;
    }

    /**
     * Check State de Campo ForeignKey
     */
    public void setForeignKey(boolean foreignKey) {
        this.foreignKey = foreignKey;
    }

    public boolean getForeignKey() {
        return this.foreignKey;
    }

    /**
     * Asigna el nombre de la tabla
     */
    public void setTabla(String table){
        this.table = table;
    }

    public String getTabla(){
        return this.table;
    }

    /**
     * Asigna el nombre del Campo Propietario del Listado
     */
    public void setKeyField(String keyField){
        this.keyField = keyField;
    }

    public String getKeyField(){
        return this.keyField;
    }

    /**
     * Asigna el Campo que se mostrará en los elementos de la opción
     */
    public void setListField(String listField){
        this.listField = listField;
    }

    public String getListField(){
        return this.listField;
    }

    /**
     * Captura el Key Y Valor para el KeyList
     */

    public void setKeyList(String I, String V) {

       	keyList.put(I, V);

    }

    public Map   getKeyList() {

	return keyList;
    }

    /**
     * Activa la opcion nulo
     */
    public void setNull(boolean Nopt){
        this.nullOption = Nopt;
    }

    public boolean getNull(){
        return nullOption;
    }

    /**
     * Selecciona la opcion que posee dicho key
     */
    public void setSelectedKey(Object key){
  
	if ( keyList == null || keyList.isEmpty()) {
			return;
	}

	Map.Entry m;
	Iterator it = keyList.entrySet().iterator();
	// The null option's text is selected first, so a key with no match leaves that text
	// selected (a choice of the list only with setNull(true)).
	dcbm.setSelectedItem(this.nullString);
	while(it.hasNext()) {
		m = (Map.Entry)it.next();
		// Keys are compared through toString, so an Integer 5 matches a stored "5". The key must
		// not be null.
		if ( m.getKey().toString().equals(key.toString()) ) {
			dcbm.setSelectedItem(m.getValue());
			break;
		}
	}    
    }
    
    public Object getSelectedKey(){
	// Returns "-1", the same value as nullKey, when nothing is selected (an empty list without
	// the null option) or no entry's text matches.
	String val = String.valueOf(getSelectedItem());      
	for(Map.Entry m : (Set<Map.Entry>) keyList.entrySet()) {
		if ( m.getValue().toString().equals(val)) {
			return m.getKey();
		}
	}
        return "-1";
    }

    /**
     * Carga el listado de la tabla
     */

    public void load(){

        if(db.getConnection() == null){
           return;
        }

        if(!db.existeTabla(this.table)) {
            System.out.println("ERROR: No existe tabla [" + this.table+ "] en la base de datos ");
            return;
        }

        if(!db.existeColumna(this.table,this.keyField)){
            System.out.println("ERROR: No existe KeyField ["+ this.keyField +"] en la tabla ["+ this.table +"] ");
            return;
        }

        if(!db.existeColumna(this.table,this.listField)){
            System.out.println("ERROR: No existe KeyField ["+ this.listField +"] en la tabla ["+ this.table +"] ");
            return;
        }

        // Column order follows the select list: index 0 is keyField and index 1 is listField.
        Object[][] keysEL = db.select(this.table, (this.keyField + "," + this.listField), null);

        // The map is cleared before the null check, so a null result leaves the map and both
        // models empty.
        keyList.clear();

        if(keysEL != null) {
		
		dcbm.removeAllElements();
		keyModel.removeAllElements();

		// With setNull(true), index 0 holds the null option in both models, so dcbm and keyModel
		// stay aligned by index.
		if(this.nullOption) {
			dcbm.addElement(this.nullString);
			keyModel.addElement(this.nullKey);
			keyList.put(this.nullKey, this.nullString);
		}
			
		for(int i=0; i<keysEL.length; i++) {	

			// A repeated key overwrites its earlier map entry, but both models keep every row.
			dcbm.addElement(keysEL[i][1]);		
			keyModel.addElement(keysEL[i][0]);
			keyList.put(keysEL[i][0], keysEL[i][1]);		
		}	

        } else {
		
		dcbm.removeAllElements();
		keyModel.removeAllElements();
        }		

    }
}
