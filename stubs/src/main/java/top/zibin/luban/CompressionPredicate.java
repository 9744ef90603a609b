package top.zibin.luban;

/** Stand-in for Luban's CompressionPredicate (not served): false passes the file on as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
