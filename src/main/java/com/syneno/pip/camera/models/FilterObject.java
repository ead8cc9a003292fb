/*
 * Holds four mutable fields for one filter entry: an int imgFilter, a String nameFilter, a
 * GPUImageFilterTools.FilterType and an int values. The constructor sets all four, and each field
 * has a plain getter and setter, so callers can change any of them after the object is built.
 */
package com.syneno.pip.camera.models;

import com.syneno.pip.camera.ultils.GPUImageFilterTools;

public class FilterObject {
    private int imgFilter;
    private String nameFilter;
    private GPUImageFilterTools.FilterType filter;
    /**
     * A single int despite its plural name; nothing in this class checks or bounds its range.
     */
    private int values;


    public FilterObject(int imgFilter, String nameFilter, GPUImageFilterTools.FilterType filter, int values) {
        this.imgFilter = imgFilter;
        this.nameFilter = nameFilter;
        this.filter = filter;
        this.values = values;
    }

    public int getImgFilter() {
        return imgFilter;
    }

    public void setImgFilter(int imgFilter) {
        this.imgFilter = imgFilter;
    }

    public String getNameFilter() {
        return nameFilter;
    }

    public void setNameFilter(String nameFilter) {
        this.nameFilter = nameFilter;
    }

    public GPUImageFilterTools.FilterType getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilterTools.FilterType filter) {
        this.filter = filter;

    }

    public int getValues() {
        return values;
    }

    public void setValues(int values) {
        this.values = values;
    }


}
