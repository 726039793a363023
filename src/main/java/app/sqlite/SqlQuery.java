/*
 * A SQL string plus a bindTo step that writes its arguments into a statement binder.
 */
package app.sqlite;

public interface SqlQuery {
    void bindTo(SqlStatementBinder sqlStatementBinder);

    String getSql();
}
