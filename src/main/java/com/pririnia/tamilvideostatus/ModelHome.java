/*
 * Plain data holder for one home-list item, with seven string fields, an empty constructor and one
 * getter/setter pair per field. Each short accessor name maps to one field, for example getI and
 * setI to image, and getMd and setMd to md.
 */
package com.pririnia.tamilvideostatus;

public class ModelHome {

    String image;
    String video;

    String status;
    String message;
    String author;
    String name;
    String md;

    /**
     * Lets an instance be created empty and then filled through the setters.
     */
    public ModelHome() {
    }

    /**
     * Arguments are stored in the same order as the fields are declared.
     */
    public ModelHome(String image, String video, String status, String message, String author, String name, String md) {
        this.image = image;
        this.video = video;
        this.status = status;
        this.message = message;
        this.author = author;
        this.name = name;
        this.md = md;
    }

    public String getI() {
        return image;
    }

    public void setI(String image) {
        this.image = image;
    }

    public String getV() {
        return video;
    }

    public void setV(String video) {
        this.video = video;
    }

    public String getS() {
        return status;
    }

    public void setS(String status) {
        this.status = status;
    }

    public String getM() {
        return message;
    }

    public void setM(String message) {
        this.message = message;
    }

    public String getA() {
        return author;
    }

    public void setA(String author) {
        this.author = author;
    }

    public String getN() {
        return name;
    }

    public void setN(String name) {
        this.name = name;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }
}
