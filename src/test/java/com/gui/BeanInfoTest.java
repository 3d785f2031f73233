/*
 * Checks that Introspector finds all four icon kinds (color and mono, 16 and 32 pixels) for each
 * of the seven beans.
 */
package com.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mysql.DBConnection;

import java.beans.BeanInfo;
import java.beans.Introspector;

import org.junit.jupiter.api.Test;

class BeanInfoTest {

    @Test
    void cadaBeanTieneSusCuatroIconos() throws Exception {
        Class<?>[] beans = {DBConnection.class, DBTable.class, DBComboBox.class, DBTextField.class,
                DBTextArea.class, DBDateChooser.class, DBNavigator.class};
        int[] tipos = {BeanInfo.ICON_COLOR_16x16, BeanInfo.ICON_COLOR_32x32, BeanInfo.ICON_MONO_16x16, BeanInfo.ICON_MONO_32x32};
        for (Class<?> bean : beans) {
            for (int tipo : tipos) {
                // The message names the bean and the icon constant, so a failure points to one
                // pair among the 7 by 4 = 28 checked.
                assertNotNull(Introspector.getBeanInfo(bean).getIcon(tipo), bean.getSimpleName() + " " + tipo);
            }
        }
    }
}
