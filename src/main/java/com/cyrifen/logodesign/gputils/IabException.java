/*
 * A checked exception that carries only a message string.
 */
package com.cyrifen.logodesign.gputils;

public class IabException extends Exception {
    public IabException(String message) {
        super(message);
    }
}
