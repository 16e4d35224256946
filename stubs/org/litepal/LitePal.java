// Stand-in for LitePal (org.litepal): reads model objects from SQLite, one table a class, one column a field.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    private final String where;
    private final String[] whereArgs;
    private final String orderBy;

    private LitePal(String where, String[] whereArgs, String orderBy) {
        this.where = where;
        this.whereArgs = whereArgs;
        this.orderBy = orderBy;
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static LitePal where(String... conditions) {
        String[] args = new String[Math.max(0, conditions.length - 1)];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return new LitePal(conditions.length > 0 ? conditions[0] : null, args, null);
    }

    public static LitePal order(String column) {
        return new LitePal(null, null, column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new LitePal(null, null, null).find(modelClass);
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<Field> fields = columns(modelClass);
        String table = modelClass.getSimpleName().toLowerCase();
        SQLiteDatabase db = database(table, fields);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(table, null, where, whereArgs, null, null, orderBy)) {
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName().toLowerCase());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
                    else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
                    else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Backs LitePalSupport.saveOrUpdate: updates the rows matching the conditions, else inserts one. */
    public static boolean saveOrUpdateRow(Object row, String... conditions) {
        List<Field> fields = columns(row.getClass());
        String table = row.getClass().getSimpleName().toLowerCase();
        SQLiteDatabase db = database(table, fields);
        android.content.ContentValues values = new android.content.ContentValues();
        try {
            for (Field f : fields) {
                if (f.getName().equalsIgnoreCase("id")) continue;
                Object v = f.get(row);
                if (v == null) values.putNull(f.getName().toLowerCase());
                else if (v instanceof Boolean) values.put(f.getName().toLowerCase(), (Boolean) v ? 1 : 0);
                else values.put(f.getName().toLowerCase(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String[] args = new String[Math.max(0, conditions.length - 1)];
        System.arraycopy(conditions, 1, args, 0, args.length);
        if (conditions.length > 0 && db.update(table, values, conditions[0], args) > 0) return true;
        // The new row id is not written back into the object here, unlike LitePal, whose save
        // gives the saved object its id.
        return db.insert(table, null, values) != -1;
    }

    /** The stored fields of the class and its superclasses, the row id included. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** Opens the database and creates the class's table, or adds columns it lacks. */
    private static synchronized SQLiteDatabase database(String table, List<Field> fields) {
        if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
        // The name is fixed here, while LitePal takes the database name, version and mapped
        // classes from assets/litepal.xml.
        if (database == null) database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        // Tables are made and widened from the model class on first use in this stub, whereas
        // LitePal builds them from the classes listed in litepal.xml.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        List<String> existing = new ArrayList<>();
        try (Cursor c = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(1).toLowerCase());
        }
        for (Field f : fields) {
            String name = f.getName().toLowerCase();
            if (existing.contains(name)) continue;
            Class<?> t = f.getType();
            String type = t == String.class ? "TEXT" : t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL" : "INTEGER";
            database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + name + " " + type);
        }
        return database;
    }
}
