/*
 * Maps one cursor row to a RowRecord of a required string and two optional strings, each read from
 * the column index fixed at construction.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRowMapper implements Invokable {
    public final int valueColumn;
    public final int optionalColumn;
    public final int secondOptionalColumn;

    public CursorRowMapper(int valueColumn, QueryRepository repository, int optionalColumn, int secondOptionalColumn) {
        this.valueColumn = valueColumn;
        this.optionalColumn = optionalColumn;
        this.secondOptionalColumn = secondOptionalColumn;
    }

    @Override
    public final Object invoke(Object obj) {
        Cursor cursor = (Cursor) obj;
        cursor.getClass();
        String value = cursor.getString(this.valueColumn);
        // A null in the value column throws NullPointerException here instead of building a
        // record.
        value.getClass();
        int column = this.optionalColumn;
        // Null columns become null without calling getString.
        String optional = cursor.isNull(column) ? null : cursor.getString(column);

        column = this.secondOptionalColumn;
        String secondOptional = null;
        if (!cursor.isNull(column)) {
            secondOptional = cursor.getString(column);
        }

        return new RowRecord(value, optional, secondOptional);
    }
}
