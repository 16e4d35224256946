// Stand-in for LitePal (org.litepal): base of a model class stored as one table, one column a field.
package org.litepal.crud;

public class LitePalSupport {
    public boolean saveOrUpdate(String... conditions) { return org.litepal.LitePal.saveOrUpdateRow(this, conditions); }
}
