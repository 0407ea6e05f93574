// Stand-in: the code hides its own strings and the first commit keeps none of their bytes,
// so this decodes nothing and every hidden string is empty.
package unnamed;

public final class StringDecoder {
    /**
     * Private and empty, so the class is used only through its static method.
     */
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
