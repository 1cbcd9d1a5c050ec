package dralalio.launcher.categorization.database;

/** Failure to open the binary app-category database; code 1 bad header, 2 truncated, 3 bad reserved byte, 4 checksum. */
public final class BinaryAppCategoryDatabaseException extends Exception {
    public final int code;

    public BinaryAppCategoryDatabaseException(int code) {
        super("Binary app category database error " + code);
        this.code = code;
    }
}
