/*
 * Reads a table through a scrollable result set and returns one page of its rows as a map, keeping
 * the total row count from the latest read. The navigation methods all funnel into getRegistro
 * with different page numbers and page sizes, and each stores its result in registro. Without a
 * connected DBConnection the read fails and an empty map comes back.
 */
package com.mysql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class page {
	
	private DBConnection dbConnection = new DBConnection();
	private Map registro = new HashMap();
	private int totalRegistros = 0 ;

	public page() {
	}

	public void setDBConnection( DBConnection aValue ){
		dbConnection = aValue;
	}   
	public DBConnection getDBConnection() {
		return( dbConnection );
	}

	public Map getRegistro( String tabla , int numero , int porPagina ){
		Map mapa = new HashMap();
		
		String consultaSQL = "SELECT * FROM " + tabla ;
		ArrayList arrayResult = new ArrayList();
		Statement sentencia       = null;
		ResultSet result_set    = null;
		try{            
			sentencia = dbConnection.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY );
			
			sentencia.setFetchSize(porPagina); 
			result_set = sentencia.executeQuery( consultaSQL  );
			// consulta el numero de datos totales
			result_set.last();
			// The row number of the last row equals the row count; an empty table gives 0.
			totalRegistros = result_set.getRow();

			// consulta los datos para pasar al Map
			result_set.first();
			// Page number 0 means the last record: numero becomes the row count, so with one row
			// per page it points at the final row.
			if ( numero == 0 ) {
				result_set.last();
				numero =  result_set.getRow() ;
			}
			// First row of the requested page, counted from 1: porPagina 5 and numero 3 give 5*2+1
			// = 11, so rows 11 to 15 are read.
			int  inicio = ( porPagina * ( numero - 1 ) ) + 1 ;
			int numPage = 1 ;
			ResultSetMetaData metaData = result_set.getMetaData();
			int numberOfColumns = metaData.getColumnCount();
			
			// si se especifico el rango de registros , se posiciona en el inicial
			if ( result_set.absolute( inicio ) ) {
				if ( porPagina > 0 ) {
					while ( true ) {
						// con mas de un registro por pagina, cada registro va en su propio Map bajo su numero
						Map fila = mapa ;
						// With one row per page the column values go straight into the returned
						// map; with more, each row gets its own map keyed by its Integer row
						// number, such as 11 to 15 in the example above.
						if ( porPagina > 1 ) {
							fila = new HashMap();
							mapa.put(result_set.getRow(), fila);
						}
						for (int i = 1; i <= numberOfColumns; i++) {
							fila.put(metaData.getColumnName(i), result_set.getString(i));
							   }

					 // pasa al siguiente registro    
					numPage = numPage + 1 ;
					// numPage counts rows taken, so the loop stops once porPagina rows are copied
					// or the result set runs out.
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
			// Any failure returns an empty map and resets the total to 0.
			mapa.clear();
			totalRegistros = 0 ;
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
		}

		return( mapa );
	}
	
	public Map data( String tabla , int numero ){
		// Loads the first page with numero rows per page, so each row sits in its own map when
		// numero exceeds 1.
		registro = getRegistro( tabla , 1 , numero );
		return( registro );
	}
	
	public Map first( String tabla ){
		registro = getRegistro( tabla , 1 , 1 );
		return( registro );
	}

	/**
	 * Both prev and next read the single record at position numero; the caller passes the position
	 * already moved.
	 */
	public Map prev( String tabla , int numero ){
		registro = getRegistro( tabla , numero , 1 );
		return( registro );
	}

	public Map next( String tabla , int numero ){
		registro = getRegistro( tabla , numero , 1 );
		return( registro );
	}
	
	public Map last( String tabla ){
		// Page number 0 makes getRegistro jump to the final record.
		registro = getRegistro( tabla , 0 , 1 );
		return( registro );
	}
	
	public int getTotalRegistros(){
		return( totalRegistros );
	}

	
}
