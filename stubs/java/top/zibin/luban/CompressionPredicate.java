// Stand-in for Luban (top.zibin.luban) 1.1.x, which no registry serves: whether the image at a path
// is to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
