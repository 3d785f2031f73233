/*
 * A spinner model that steps through twelve Spanish month names by index and wraps at both ends.
 * Only setValue moves the index and notifies the listeners; getNextValue and getPreviousValue just
 * report neighbours.
 */
package com.gui;

import java.util.LinkedList;

import javax.swing.SpinnerModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * @.contenido gui de fecha
 */

public class SpinnerMonthModel implements SpinnerModel {

    private String[] months = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"};
    private int index = 0;
    private LinkedList listeners = new LinkedList();


    public Object getValue() {
        return months[index];
    }
    public int getintValue() {
        return index;
    }
    public void setValue(Object value) {
        if(value == null){
            return;
        }
        for(int i = 0; i < months.length; i++){
            // Case-insensitive; a name not in the list changes nothing and fires no event.
            if(months[i].equalsIgnoreCase(value.toString())){
                index = i;
                ChangeEvent changeEvent = new ChangeEvent(this);
                for (Object l : listeners) {
                    ChangeListener listener = (ChangeListener) l;
                    listener.stateChanged(changeEvent);
                }
                return;
            }
        }
    }

    public Object getNextValue() {
        // From index 11 this wraps to 0.
        return months[(index+1) % months.length];
    }

    public Object getPreviousValue() {
        // Java's % keeps the sign, so index 0 gives -1; adding 12 makes it 11, the last month.
        int i = (index-1) % months.length;
        if ( i < 0) {
            i += months.length;
        }
        return months[i];
    }

    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) {
        listeners.remove(l);
    }

}
