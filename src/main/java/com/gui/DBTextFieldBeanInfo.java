package com.gui;

import java.awt.Image;
import java.beans.SimpleBeanInfo;

public class DBTextFieldBeanInfo extends SimpleBeanInfo {
    /**
     * Icons that GUI builders show for DBTextField. Each image is loaded once per instance and is
     * null if its resource cannot be read.
     */
    private Image icon16        = loadImage("/com/rec/txt16.gif");
    private Image icon32        = loadImage("/com/rec/txt32.gif");
    private Image icon16Mono    = loadImage("/com/rec/txt16mono.gif");
    private Image icon32Mono    = loadImage("/com/rec/txt32mono.gif");

    @Override
    public Image getIcon(int type){
        // Any type other than the four ICON_ constants gets null, meaning no icon.
        switch(type){
            case ICON_COLOR_16x16:
                return icon16;
            case ICON_COLOR_32x32:
                return icon32;
            case ICON_MONO_16x16:
                return icon16Mono;
            case ICON_MONO_32x32:
                return icon32Mono;
            default:
                return null;
        }
    }
    
}
