/*
 * A date picker panel: a read-only text field shows fecha in the current pattern, and the button
 * opens a popup holding the calendar. setFecha and setText keep fecha and the field in step. An
 * empty field stands for "no date", even though fecha still holds some date.
 */
package com.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

public class DBDateChooser extends JPanel {

    /**
     * popupMenu, calendar and button are package-private because DBDateChooserActionListener reads
     * and replaces them on each click.
     */
    JPopupMenu popupMenu;
    calendar calendar;
    private Date fecha                          = new Date();
    private SimpleDateFormat format             = new SimpleDateFormat("dd/MM/yyyy");
    private boolean nullAllowed                 = false;
    JButton button;
    private JTextField textField;


    public DBDateChooser() {

	button 	  = new JButton();
        textField = new JTextField();

        setLayout(new GridBagLayout());

        textField.setBackground(new Color(255, 255, 255));
        // Not editable by the user, so the text changes only through setFecha and setText.
        textField.setEditable(false);
        textField.setPreferredSize(new Dimension(120, 22));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(textField, gridBagConstraints);

        button.setIcon(new ImageIcon(this.getClass().getResource("/com/rec/date.png")));
        button.setPreferredSize(new Dimension(24, 22));
        button.addActionListener(new DBDateChooserActionListener(this));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(button, gridBagConstraints);

	// Built once and reused: every popup the listener creates adds this same calendar.
	calendar = new calendar(this);
        textField.setText("");       
    }

    public void setFecha(Date fecha) {
        if (fecha!=null) {
            this.fecha = fecha;
            textField.setText(this.format.format(this.fecha));
        } else {
            // A null date blanks the field but resets fecha to now, so getText returns "" while
            // getFecha still returns a date.
            this.fecha = new Date();
            textField.setText("");
        }
    }

    public java.util.Date getFecha() {
        return this.fecha;
    }

    public void setText(String value){
        if(value != null){
            try {
                // If parsing fails, fecha keeps its previous value and setFecha below shows that
                // old date again.
                fecha = this.format.parse(value);
            }
            catch (ParseException e) {
            }
            setFecha(fecha);
        } else {
            textField.setText("");
        }
    }

    public String getText(){
        // Tests the field rather than fecha, since fecha is never null.
        if(textField.getText().equals("")){
            return "";
        } else {
            return this.format.format(this.fecha);
        }
    }

    public void setSimpleDateFormat(String value){
        // The field is not reformatted here; the new pattern applies from the next setFecha,
        // setText or getText.
        this.format = new SimpleDateFormat(value);
    }

    public SimpleDateFormat getSimpleDateFormat(){
        return this.format;
    }

    public void setNull(boolean bool){
        // Only stored and returned; nothing in this class reads it.
        this.nullAllowed = bool;
    }

    public boolean getNull(){
        return this.nullAllowed;
    }

}
