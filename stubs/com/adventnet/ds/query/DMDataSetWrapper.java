// Stand-in for the product's data set: runs a SelectQuery on the in-process H2 database and reads its rows.
package com.adventnet.ds.query;

import com.adventnet.persistence.DataAccessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DMDataSetWrapper {

    private static Connection connection;

    private final ResultSet resultSet;

    private DMDataSetWrapper(ResultSet resultSet) {
        this.resultSet = resultSet;
    }

    /** The database of the mdm.db.url setting (default: in memory, for the JVM's life), its schema made on first use. */
    public static synchronized Connection getConnection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(System.getProperty("mdm.db.url", "jdbc:h2:mem:mdm"));
            runScript("classpath:/schema.sql");
        }
        return connection;
    }

    /** Runs an SQL file (or classpath:/ resource) on the database. */
    public static void runScript(String file) throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.execute("RUNSCRIPT FROM '" + file.replace("'", "''") + "'");
        }
    }

    public static DMDataSetWrapper executeQuery(SelectQuery query) throws DataAccessException {
        return executeQuery(query.toSQL(null));
    }

    public static DMDataSetWrapper executeQuery(String sql) throws DataAccessException {
        try {
            Statement statement = getConnection().createStatement();
            statement.closeOnCompletion();
            return new DMDataSetWrapper(statement.executeQuery(sql));
        } catch (SQLException e) {
            throw new DataAccessException(sql, e);
        }
    }

    public boolean next() throws SQLException {
        if (resultSet.next()) {
            return true;
        }
        resultSet.close();
        return false;
    }

    public Object getValue(String columnAlias) throws SQLException {
        return resultSet.getObject(columnAlias);
    }

    public Object getValue(int columnIndex) throws SQLException {
        return resultSet.getObject(columnIndex);
    }
}
