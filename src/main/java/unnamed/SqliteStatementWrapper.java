/*
 * Adapts an Android SQLiteStatement to CompiledStatement, forwarding insert and update/delete
 * execution to the statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends QueryCallback implements CompiledStatement {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        // This null check runs only after the superclass constructor has already received the
        // statement.
        statement.getClass();
        this.statement = statement;
    }

    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
