/*
 * LitePal-persisted record of one key string and one value string; extending LitePalSupport gives
 * it save and query methods, with each private field stored as a column.
 */
package io.rong.imkit.db;

import org.litepal.crud.LitePalSupport;

public class ConfigDBInfo extends LitePalSupport {

    private String keyDictionaries;

    public String getKeyDictionaries() {
        return keyDictionaries;
    }

    /**
     * LitePal uses the no-argument constructor to build instances when reading rows back.
     */
    public ConfigDBInfo() {
    }

    public ConfigDBInfo(String keyDictionaries, String valueDictionaries) {
        this.keyDictionaries = keyDictionaries;
        this.valueDictionaries = valueDictionaries;
    }

    public void setKeyDictionaries(String keyDictionaries) {
        this.keyDictionaries = keyDictionaries;
    }

    public String getValueDictionaries() {
        return valueDictionaries;
    }

    public void setValueDictionaries(String valueDictionaries) {
        this.valueDictionaries = valueDictionaries;
    }

    private String valueDictionaries;
}
