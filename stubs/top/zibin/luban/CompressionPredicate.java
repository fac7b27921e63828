/* Stand-in for Luban's CompressionPredicate (not served for the support library): whether a file
 * is to be compressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
