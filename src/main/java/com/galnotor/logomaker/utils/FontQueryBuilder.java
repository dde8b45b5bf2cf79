/*
 * Prefixes the stored family name with name=; for example, Lobster gives name=Lobster.
 */
package com.galnotor.logomaker.utils;

/**
 * Builds the query string of a Google-fonts FontRequest for one family, e.g. "name=Open Sans".
 */
public class FontQueryBuilder {

    private final String familyName;

    public FontQueryBuilder(String familyName) {
        this.familyName = familyName;
    }

    public String build() {
        return "name=" + familyName;
    }
}
