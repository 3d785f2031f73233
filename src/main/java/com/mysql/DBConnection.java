package com.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class DBConnection {
    
    private String database = "test" ;
    private String user = "" ;
    private String password = "" ;
    private String url ="jdbc:mysql://localhost/" + database ;
    private Connection connection = null ;

    public void setDatabase( String aValue ){
        database = aValue;
    }
    public String getDatabase() {
        return database;
    }

    public void setUser( String aValue ){
        user = aValue;
    }
    public String getUser() {
        return user;
    }

    public void setPassword( String aValue ){
        password = aValue;
    }
    public String getPassword() {
        return password;
    }

    public void setConnection( Connection aValue ){
        connection = aValue;
    }
    public Connection getConnection() {
        return connection;
    }    

    // Se conecta a la base de datos
    // Devuelve true si se pudo conectar o false si no (el error se muestra por la salida estandar)
    public boolean conectar() {
        
        boolean correcto = false ;
        url ="jdbc:mysql://localhost/" + database ;
        
        try{

            Class.forName("com.mysql.jdbc.Driver");
            connection = DriverManager.getConnection(this.url, this.user , this.password);
            correcto = true ;
        } 
        catch (SQLException ex){
            System.out.println(ex);
        } 
        catch (ClassNotFoundException ex) {
            System.out.println(ex);
        }
        return( correcto );
    }
    
    /**
     * Prepara la consulta y le pasa en orden los valores de sus parametros ( ? )
     */
    private PreparedStatement preparar( String consulta , Object[] parametros ) throws SQLException {
        PreparedStatement sentencia = connection.prepareStatement( consulta );
        for ( int i = 0 ; i < parametros.length ; i++ ) {
            sentencia.setObject( i + 1 , parametros[i] );
        }
        return( sentencia );
    }
    
    /**
     * Realiza una consulta tipo SQL SELECT en la base de datos
     * Devuelve un array de Object[][]
     * Los valores del Where van como ? y se pasan en parametros
     */
    public Object[][] select( String tabla , String columna , String Where , Object... parametros ){
        
        int contador = 0 ;
        
        String[] columnaSpli = columna.split(",");
        String consulta = "SELECT " + columna + " FROM " + tabla ;
        String consultaCount = "SELECT count(*) as total FROM "+ tabla ;
        if ( Where != null ) {
            consulta = consulta + " WHERE "+ Where ;
            consultaCount = consultaCount + " WHERE "+ Where ;
        }
       
        try{
            PreparedStatement sentencia = null ;
            sentencia = preparar( consultaCount , parametros );
            
            ResultSet result_set = sentencia.executeQuery() ;
            result_set.next() ;
            contador = result_set.getInt("total");
            result_set.close();
            sentencia.close();
        } 
        catch (SQLException ex){
            System.out.println(ex);
        }
        
        // ahora para el array de datos
        String[][] datos = new String[contador][columna.split(",").length];
        try{
            PreparedStatement sentencia = null ;
            sentencia = preparar( consulta , parametros );
            
            ResultSet result_set = sentencia.executeQuery() ;
            int x = 0 ;
            while ( x < contador && result_set.next() ) {
            	for ( int y = 0 ; y <= columna.split(",").length - 1 ; y++ ) {
                    datos[x][y] = result_set.getString( columnaSpli[y].trim() );
                }
            	
                x = x + 1 ;
            }
            result_set.close();
            sentencia.close();
        } 
        catch (SQLException ex){
            System.out.println(ex);
        }
        return( datos );
    }

    /**
     * Realiza un conteo tipo SELECT COUNT(*) en la base de datos
     * Devuelve el numero de registros
     * Los valores del Where van como ? y se pasan en parametros
     */
    public int numRegistros( String tabla , String Where , Object... parametros ){
        
        int contador = 0 ;
        
        String consulta = "SELECT count(*) as total FROM "+ tabla ;
        if ( Where != null ) {
            consulta = consulta + " WHERE "+ Where ;
        }
       
        try{
            PreparedStatement sentencia = null ;
            sentencia = preparar( consulta , parametros );
            
            ResultSet result_set = sentencia.executeQuery() ;
            result_set.next() ;
            contador = result_set.getInt("total");
            
            result_set.close();
            sentencia.close();
        } 
        catch (SQLException ex){
            System.out.println(ex);
        }
        return( contador );
    }
    
    
    /**
     * Realiza una consulta tipo SQL INSERT INTO en la base de datos
     * Devuelve true si se pudo realizar la consulta o false si no pudo realizar una consulta
     * Los valores van como ? y se pasan en parametros
     */
    public boolean insert( String tabla , String columnas , String valores , Object... parametros ){
        
        boolean correcto = false ;
        
        String consulta = " INSERT INTO "+ tabla +" ( "+ columnas +" ) VALUES ( "+ valores +" ) ";
        try{
            PreparedStatement sentencia = null ;
            sentencia = preparar( consulta , parametros );
            
            sentencia.execute() ;
            
            sentencia.close();
            correcto = true ;

            JOptionPane.showMessageDialog(null,"Nuevo registro agregado");
        } 
        catch (SQLException ex){
            System.out.println(ex);
            JOptionPane.showMessageDialog(null, ex);
        }
        return( correcto );

    }
    

    /**
     * Realiza una consulta tipo SQL UPDATE en la base de datos
     * Devuelve true si se pudo realizar la consulta o false si no pudo realizar una consulta
     * Los valores del set y del where van como ? y se pasan en parametros
     */
    public boolean update( String tabla , String set , String where , Object... parametros ){
        
        boolean correcto = false ;
        
        String consulta = " UPDATE "+ tabla +" SET "+ set +" WHERE "+ where ;
        try{
            PreparedStatement sentencia = null ;
            sentencia = preparar( consulta , parametros );
            
            sentencia.execute() ;
            
            sentencia.close();

            correcto = true ;
        } 
        catch (SQLException ex){
            JOptionPane.showMessageDialog(null, ex);
            System.out.println(ex);
        }
        return( correcto );

    }

    /**
     * Realiza una consulta tipo SQL DELETE en la base de datos
     * Devuelve true si se pudo realizar la consulta o false si no pudo realizar una consulta
     * Los valores del where van como ? y se pasan en parametros
     */
    public boolean delete( String tabla , String where , Object... parametros ){
        
        boolean correcto = false ;
        
        String consulta = " DELETE FROM "+ tabla +" WHERE "+ where ;
        try{
            PreparedStatement sentencia = null ;
            sentencia = preparar( consulta , parametros );
            
            sentencia.execute() ;
            
            sentencia.close();

            correcto = true ;
        } 
        catch (SQLException ex){
        	JOptionPane.showMessageDialog(null, ex);
        }
        return( correcto );

    }
    
    
    /**
     * Realiza una consulta tipo SQL SELECT para determinar si existe una tabla en 
     * la base de datos
     * Devuelve true si existe la tabla en la base de datos o false en caso contrario
     */
    public boolean existeTabla( String tabla ){

        String consulta = 
        " SELECT COUNT(table_name) AS total " +
        " FROM information_schema.tables " +
        " WHERE table_schema = ? " +
        "AND table_name = ? ;" ;
        
        int contador = 0 ;

        try{
            PreparedStatement sentencia = null ;
            sentencia = connection.prepareStatement( consulta );
            sentencia.setString( 1 , database );
            sentencia.setString( 2 , tabla );
            
            ResultSet result_set = sentencia.executeQuery() ;
            result_set.next() ;
            contador = result_set.getInt("total");
            result_set.close();
            sentencia.close();
        } 
        catch (SQLException ex){
            System.out.println(ex);
        }

        if ( contador > 0 ) {
            return true ;
        }
        return false ;
    }


    /**
     * Realiza una consulta tipo SQL SELECT para determinar si existe una columna en 
     * una tabla especificada en la base de datos
     * Devuelve true si existe la columna en la tabla de la base de datos o false en caso contrario
     */
    public boolean existeColumna( String tabla , String columna ){
        
		String consulta = 
		" SELECT COUNT(column_name) AS total " +
		" FROM information_schema.columns " +
		" WHERE table_schema = ? " +
		" AND table_name = ? " +
		" AND column_name = ? " ;
		           
        int contador = 0 ;

        try{
            PreparedStatement sentencia = null ;
            sentencia = connection.prepareStatement( consulta );
            sentencia.setString( 1 , database );
            sentencia.setString( 2 , tabla );
            sentencia.setString( 3 , columna );
            
            ResultSet result_set = sentencia.executeQuery() ;
            result_set.next() ;
            contador = result_set.getInt("total");
            result_set.close();
            sentencia.close();
        } 
        catch (SQLException ex){
            System.out.println(ex);
        }

        if ( contador > 0 ) {
            return true ;
        }
        return false ;
    }

}
