/*
 * Wraps one mutable String, nameTypeLeft, which the constructor sets and the getter and setter
 * read or replace.
 */
package com.syneno.pip.camera.models;

public class FontObject {
    private String nameTypeLeft;

    public FontObject(String nameTypeLeft) {
        this.nameTypeLeft = nameTypeLeft;
    }

    public String getNameTypeLeft() {
        return nameTypeLeft;
    }

    public void setNameTypeLeft(String nameTypeLeft) {
        this.nameTypeLeft = nameTypeLeft;
    }
}
