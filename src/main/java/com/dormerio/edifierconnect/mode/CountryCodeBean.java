/*
 * Mutable holder for one country-code entry: an int type plus two strings, each with a getter and
 * setter.
 */
package com.dormerio.edifierconnect.mode;

public class CountryCodeBean {
    private String codeInfo;
    private int mType;
    private String character;

    /**
     * Argument order differs from field order: id is stored as codeInfo and info as character, so
     * callers pass the type first and the two strings swapped relative to the field list.
     */
    public CountryCodeBean(int type, String id, String info) {
        this.codeInfo = id;
        this.mType = type;
        this.character = info;
    }

    public String getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo) {
        this.codeInfo = codeInfo;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }
}
