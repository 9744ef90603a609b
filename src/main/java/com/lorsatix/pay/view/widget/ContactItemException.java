/*
 * Checked exception that carries an optional message and no other state.
 */
package com.lorsatix.pay.view.widget;

public class ContactItemException extends Exception {

    public ContactItemException() {
    }

    public ContactItemException(String message) {
        super(message);
    }

}
