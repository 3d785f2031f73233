package com.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class DBDateChooserActionListener implements ActionListener {

    private DBDateChooser dateChooser;

    DBDateChooserActionListener(DBDateChooser dateChooser) {
        this.dateChooser = dateChooser;
    }

    public final void actionPerformed(ActionEvent evt) {
        // Builds a fresh popup on each click. The synthetic event only supplies the button and the
        // offset (0, 25), which puts the popup just below the 22-pixel button.
        dateChooser.popupMenu = new JPopupMenu();
        dateChooser.popupMenu.add(dateChooser.calendar);    
        dateChooser.popupMenu.setVisible(true);
        MouseEvent evt2 = new MouseEvent(dateChooser.button, 0, evt.getWhen(), 0, 0, 25, 1, true);
        dateChooser.popupMenu.show(evt2.getComponent(), evt2.getX(), evt2.getY());
    }
}
