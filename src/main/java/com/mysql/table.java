/*
 * Reads one page of a table into a two-dimensional array of strings plus its column names.
 * getRegistro fills columnNames, data, numReg and numPage, and the four accessors only return
 * those fields, so until it runs they give null or 0. A failed read leaves empty arrays and a
 * count of 0.
 */
package com.mysql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class table {
	
	private DBConnection dbConnection = new DBConnection();
	private int numReg = 0 ;
	private int numPage = 0 ;
	private String[] columnNames ;
	private Object[][] data ;

	public table() {

	}

	public void setDBConnection( DBConnection aValue ){
		dbConnection = aValue;
	}   
	public DBConnection getDBConnection() {
		return( dbConnection );
	}

	public void getRegistro( String tabla , int numero , int porPagina ){
		
		// A page size of 0 means all rows, counted with a separate COUNT query through
		// DBConnection.
		if ( porPagina == 0 ) {
			porPagina = dbConnection.numRegistros( tabla , null ) ;
		}
		// Keeps the requested page number; the loop below uses a local counter of the same name,
		// so this field is not changed by it.
		numPage = numero ;
		
		String consultaSQL = "SELECT * FROM " + tabla ;
		ArrayList arrayResult = new ArrayList();
		Statement sentencia       = null;
		ResultSet result_set      = null;
		try{            
			sentencia = dbConnection.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY );
			
			sentencia.setFetchSize(porPagina); 
			result_set = sentencia.executeQuery( consultaSQL  );
			// consulta el numero de datos totales
			result_set.last();
			numReg = result_set.getRow();
			// consulta los datos para pasar al array de datos
			result_set.first();
			// First row of the page, counted from 1: porPagina 10 and numero 2 give 10*1+1 = 11.
			int  inicio = ( porPagina * ( numero - 1 ) ) + 1 ;
			int numPage = 1 ;
			ResultSetMetaData metaData = result_set.getMetaData();
			int numberOfColumns = metaData.getColumnCount();
			
			// copia el nombre de los campos
			columnNames = new String[numberOfColumns] ;
			for (int i = 1; i <= numberOfColumns; i++) {
				String nombre = metaData.getColumnName(i) ;
				columnNames[i-1] = nombre  ;
			}
			// Rows are sized to porPagina rather than to what remains: with 15 rows, page 2 of
			// size 10 fills data[0] to data[4] and leaves data[5] to data[9] null.
			this.data = new String[porPagina][numberOfColumns] ;
			// si se especifico el rango de registros , se posiciona en el inicial
			if ( result_set.absolute( inicio ) ) {
				if ( porPagina > 0 ) {
					int y = 0  ;
					while ( true ) {
						for (int i = 1; i <= numberOfColumns; i++) {
						      this.data[y][i-1] = result_set.getString(i);
						}
						y = y + 1 ;

						 // pasa al siguiente registro    
						numPage = numPage + 1 ;
						// Stops after porPagina rows or at the end of the result set, whichever
						// comes first.
						if ( result_set.next() && numPage <= porPagina ) {
						} 
						else {
							break;
						}

					}
				}
			}
			
			Integer reg = new Integer(0);
			if(result_set.last()){
			   reg = new Integer(result_set.getRow());
			}
			arrayResult.add(0, reg);
		} 
		catch (Exception e) {
			System.out.println(e);
			// On failure the accessors see empty arrays and a count of 0 instead of stale data.
			columnNames = new String[0] ;
			this.data = new String[0][0] ;
			numReg = 0 ;
		} 
		finally {
			if (sentencia != null)
				try {
					sentencia.close();
				} 
				catch (SQLException e) {
					;
				}
			if (result_set != null)
				try {
					result_set.close();
				} 
				catch (SQLException e) {
					;
				}
	            // Runs after cleanup so a missing connection, which makes the read above fail, is
	            // also reported on the console.
	            if ( dbConnection.getConnection() == null ) {
	                System.out.println("Error: No existe ninguna conexion activa");
	            }
		}

	}
	
	public String[] columnames(){
		return( columnNames );
	}
	
	public Object[][] data(){
		return( data );
	}
	
	public int numPage(){
		return( numPage );
	}
	
	public int numReg(){
		return( numReg );
	}
	
}
