/*
 * A saved picture's path and name, set once by the constructor; pages read the path to load the
 * file.
 */
package com.syneno.pip.camera.models;

/**
 * One saved picture: its file path and its file name.
 */
public class ImageShow {
    private String pathImage;
    private String nameImage;

    public ImageShow(String pathImage, String nameImage) {
        this.pathImage = pathImage;
        this.nameImage = nameImage;
    }

    public String getPathImage() {
        return pathImage;
    }
}
