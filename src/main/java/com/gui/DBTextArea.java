package com.gui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;

/**
 * Componente de Base de Datos para Cajas de Texto Multilineas
 */
public class DBTextArea extends JTextArea implements KeyListener{

    /**
     * The limit counts every character in the text, including line breaks.
     */
    private int max                              = 120;                  //Cantidad maxima de caracteres del TextArea
    private boolean nullAllowed                  = false;                //Validación campo nulo

    public DBTextArea(){
        setPreferredSize(new Dimension(166, 96));
        setSize(new Dimension(166, 96));
        setVisible(true);

        addKeyListener(this);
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

    /**
     * keyTyped runs before the character is inserted. A key is consumed only when the length
     * equals max exactly, so text set another way can end up longer and is not trimmed.
     */
    public void keyTyped(KeyEvent keyEvent) {
        if(getText().length() == max){
            keyEvent.consume();
        }
    }

    public void keyPressed(KeyEvent keyEvent) {
      
    }

    public void keyReleased(KeyEvent keyEvent) {
        
    }

    public void setNull(boolean bool){
        this.nullAllowed = bool;
    }

    public boolean getNull(){
        return nullAllowed;
    }
}
