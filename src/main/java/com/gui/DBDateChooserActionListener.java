package com.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

final class DBDateChooserActionListener implements ActionListener {

    private DBDateChooser dateChooser;

    DBDateChooserActionListener(DBDateChooser dateChooser) {
        this.dateChooser = dateChooser;
    }

    public final void actionPerformed(ActionEvent evt) {
        // Builds a fresh popup on each click. The offset (0, 25) puts it just below the 22-pixel
        // button.
        dateChooser.popupMenu = new JPopupMenu();
        dateChooser.popupMenu.add(dateChooser.calendar);    
        dateChooser.popupMenu.setVisible(true);
        dateChooser.popupMenu.show(dateChooser.button, 0, 25);
    }
}
