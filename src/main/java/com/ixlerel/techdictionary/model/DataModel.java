/*
 * Holds one dictionary entry: its id, name, details and an optional image location, each with a
 * getter and setter.
 */
package com.ixlerel.techdictionary.model;

public class DataModel {
    int id;
    String Name;
    String image_loc;
    String details;

    public DataModel() {
    }
    /**
     * DatabaseHelper.getAllData builds entries with this constructor, so image_loc stays null. The
     * no-argument constructor leaves every field null or zero.
     */
    public DataModel(int id, String name, String details) {
        this.id = id;
        Name = name;
        this.details = details;
    }
    public DataModel(int id, String name, String image_loc, String details) {
        this.id = id;
        Name = name;
        this.image_loc = image_loc;
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage_loc() {
        return image_loc;
    }

    public void setImage_loc(String image_loc) {
        this.image_loc = image_loc;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
