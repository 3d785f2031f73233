/*
 * A text field that caps typed input at max characters and, in "numero" mode, checks the text on
 * every keystroke. When primaryKey is set, a key icon is painted at the right edge. The right
 * margin is widened by 10 pixels to leave room for that icon. setMargin adds the 10 pixels and
 * getMargin subtracts them, so callers see the margin they set.
 */
package com.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Componente de Base de Datos para Cajas de Texto
 */
public class DBTextField extends JTextField implements KeyListener{

    private int max                              = 60;                        //Cantidad maxima de caracteres del TextField
    /**
     * Loaded from the classpath when the field is constructed.
     */
    private Image keyIcon                        = new ImageIcon(getClass().getResource("/com/rec/key.png")).getImage();
    private boolean primaryKey                   = false;                     //Validacion de llave primaria
    private boolean autoIncrement                = false;                     //Validacion de autoincrement
    private boolean nullAllowed                  = false;                     //Validacion campo nulo
    /**
     * Starts as "Texto", capitalised unlike the values setTipo stores; the keystroke check
     * compares with "numero", so either spelling means no numeric check.
     */
    private String tipo                          = "Texto";                   //Tipo de Datos del Componente

    public DBTextField(){
      
        setPreferredSize(new Dimension(196, 20));
	setSize(new Dimension(196, 20));

        setVisible(true);      

        // Reads and writes through super on purpose: the overridden getMargin would subtract 10
        // and setMargin add it back, a net change of zero, leaving no room for the icon.
        super.setMargin(new Insets(super.getMargin().top,
                                   super.getMargin().left,
                                   super.getMargin().bottom,
                                   super.getMargin().right + 10));

        addKeyListener(this);
    }

    /**
   * Asigna el nuevo tamaño del Margen
   */
    @Override
    public void setMargin(Insets insets){
        super.setMargin(new Insets(insets.top,
                                   insets.left,
                                   insets.bottom,
                                   insets.right + 10));
    }

    /**
   * Devuelve el tamaño del margen sin contar el tamaño de la key.
   */    
    @Override
    public Insets getMargin() {
        try{
            return new Insets(super.getMargin().top,
                              super.getMargin().left,
                              super.getMargin().bottom,
                              super.getMargin().right - 10);
        } catch(Exception e){
            return null;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Centres the 16-pixel icon vertically: at height 20, posy is (20 - 16) / 2 = 2. At width
        // 196 the icon starts at x 176, inside the widened right margin.
        int posy = (getHeight() - 16) / 2;
        if(this.primaryKey){                      
            g.drawImage(keyIcon,getWidth() - 20 ,posy,this);
        }
    }

    /**
   * Asigna un tamaño máximo de caracteres
   */
    public void setMax(int max){
        this.max = max;
    }

    /**
   * Captura el numero máximo de caracteres
   */
    public int getMax(){
        return max;
    }

    public void keyTyped(KeyEvent evt){
        // Swing runs this listener before inserting the typed character, so consuming the event
        // drops it. For example, with max 60 and 60 characters present, the 61st keystroke is
        // discarded.
        if(getText().length() == max){
            evt.consume();
        }

        // Checks the text as it was before this keystroke, since the new character is not yet
        // inserted.
        if(tipo.equals("numero")){
            if(getText().length() > 0){
                if(!isNumeric(getText())) {
                    JOptionPane.showMessageDialog(null,"Error: No es un n\u00famero v\u00e1lido ");
                    // Invalid content is replaced wholesale by "0" after the dialog closes.
                    setText("0");
                }
            }
        }

    }

    public void keyPressed(KeyEvent keyEvent) {

    }

    public void keyReleased(KeyEvent keyEvent) {

    }

    public void setPrimaryKey(boolean bool){
        this.primaryKey = bool;
    }

    public boolean getPrimaryKey(){
        return primaryKey;
    }

    public void setAuto_increment(boolean bool){
        this.autoIncrement = bool;
    }

    public boolean getAuto_increment(){
        return this.autoIncrement;
    }

    public void setNull(boolean bool){
        this.nullAllowed = bool;
    }

    public boolean getNull(){
        return nullAllowed;
    }

    public void setTipo(String type){
        // Matching ignores case, and any unrecognised type falls back to "texto".
        if(type.toLowerCase().equals("texto")){
            this.tipo = "texto";
            return;
        }
        if(type.toLowerCase().equals("numero")){
            this.tipo = "numero";
            return;
        }
        this.tipo = "texto";

    }

    public String getTipo(){
        return this.tipo;
    }

    private static boolean isNumeric(String str) {	        
		// An optional minus, digits, then optionally a dot and more digits: "-12.5" and "3."
		// match, but ".5" and "+1" do not.
		return str.matches("-?\\d+(\\.\\d*)?");
    }
    
}
