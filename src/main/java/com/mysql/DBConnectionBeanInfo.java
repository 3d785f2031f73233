/*
 * Supplies bean-introspection icons for DBConnection: four image resources are loaded once per
 * instance as the fields initialize, and getIcon hands back the one matching the requested
 * BeanInfo icon kind.
 */
package com.mysql;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class DBConnectionBeanInfo extends SimpleBeanInfo {
    // Image file names to use for the component:
    private final static String colorImage16 = "/com/rec/db16.gif";
    private final static String colorImage32 = "/com/rec/db32.gif";
    private final static String monoImage16 = "/com/rec/db16mono.gif";
    private final static String monoImage32 = "/com/rec/db32mono.gif";
    
    /**
     * loadImage resolves each path as a class resource relative to this class, so a missing file
     * leaves that field null and the matching icon request returns null.
     */
    private Image image16 = loadImage( colorImage16 );
    private Image image32 = loadImage( colorImage32 );
    private Image image16Mono = loadImage( monoImage16 );
    private Image image32Mono = loadImage( monoImage32 );

    @Override
    public Image getIcon( int type ) {
        switch ( type ) {
            case BeanInfo.ICON_COLOR_16x16:
                return image16;
                
            case BeanInfo.ICON_COLOR_32x32:
                return image32;
            
            case BeanInfo.ICON_MONO_16x16:
                return image16Mono;
                
            case BeanInfo.ICON_MONO_32x32:
                return image32Mono;
        }
        
        // Any other type value gets no icon.
        return null;
    }
}
