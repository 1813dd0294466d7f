package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A city of the city picker: first letter of its pinyin, name and id. first marks the first city
 * under its letter, where the list shows the letter header. Also the data of getCityForIP.
 */
public class City {

    @JSONField(name = "first")
    private boolean first;
    @JSONField(name = "firstLetter")
    private String firstLetter;
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;

    public City(String firstLetter, String name, int id) {
        this.firstLetter = firstLetter;
        this.name = name;
        this.id = id;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new City with the same letter, name, id and first flag, so the copy can be changed
     * without touching the original.
     */
    public static City copy(City city) {
        City copy = new City(city.firstLetter, city.name, city.id);
        copy.first = city.first;
        return copy;
    }
}
