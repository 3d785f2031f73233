/*
 * Types characters into DBTextField and DBTextArea as real key events in order to check three
 * things: the max length limit, the numeric type that rejects bad input with a dialog, and the key
 * icon drawn for a primary-key field.
 */
package com.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mysql.Pruebas;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class DBTextFieldTest {

    /** Teclea el texto en el componente, dentro de una ventana visible, como lo haria el teclado */
    static void teclear(Component c, String texto) throws Exception {
        // The component is put in a frame only if it is not already showing, so a second call
        // reuses the same window.
        if (!c.isShowing()) {
            JFrame marco = new JFrame();
            marco.add(c);
            marco.pack();
            marco.setVisible(true);
        }
        for (char tecla : texto.toCharArray()) {
            // Each character goes as its own KEY_TYPED event on the event thread, with
            // VK_UNDEFINED as the key code, as typed events need.
            Pruebas.enEDT(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, tecla)));
        }
    }

    @Test
    void textFieldSeDetieneEnMax() throws Exception {
        DBTextField campo = new DBTextField();
        // With max 3, the fourth key is dropped, so "abcd" leaves "abc".
        campo.setMax(3);
        teclear(campo, "abcd");
        assertEquals("abc", campo.getText());
    }

    @Test
    void textAreaSeDetieneEnMax() throws Exception {
        DBTextArea area = new DBTextArea();
        area.setMax(3);
        teclear(area, "abcd");
        assertEquals("abc", area.getText());
    }

    @Test
    void campoNumericoRechazaLoQueNoEsNumero() throws Exception {
        DBTextField campo = new DBTextField();
        campo.setTipo("numero");
        // "4.56" is accepted as a number: no dialog appears and the text is kept.
        assertEquals(List.of(), Pruebas.conDialogos(() -> teclear(campo, "4.56")));
        assertEquals("4.56", campo.getText());

        // The text is cleared on the event thread before the second run.
        Pruebas.enEDT(() -> campo.setText(""));
        // Only the "a" is rejected, so exactly one error dialog appears; the accents are written
        // as unicode escapes.
        assertEquals(List.of("Error: No es un n\u00famero v\u00e1lido "), Pruebas.conDialogos(() -> teclear(campo, "12a7")));
        // el texto pasa a "0" y la tecla se escribe detras
        assertEquals("07", campo.getText());
    }

    @Test
    void llavePrimariaPintaSuIcono() {
        List<Image> pintadas = new ArrayList<>();
        // This DebugGraphics subclass records every image drawn onto a 196 by 20 buffer.
        DebugGraphics g = new DebugGraphics(new BufferedImage(196, 20, BufferedImage.TYPE_INT_RGB).createGraphics()) {
            @Override
            public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
                pintadas.add(img);
                return super.drawImage(img, x, y, observer);
            }
        };
        DBTextField campo = new DBTextField();
        campo.setSize(196, 20);
        campo.paintComponent(g);
        // A field that is not a key draws no image at all.
        assertEquals(0, pintadas.size());
        campo.setPrimaryKey(true);
        campo.paintComponent(g);
        assertEquals(1, pintadas.size());
        // Once marked as a primary key, the field draws exactly one image, 16 pixels wide.
        assertEquals(16, pintadas.get(0).getWidth(null));
    }
}
