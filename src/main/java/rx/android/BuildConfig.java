package rx.android;

public final class BuildConfig {

    public static final String APPLICATION_ID = "rx.android";
    public static final String BUILD_TYPE = null;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    private static int stateBase = 0;
    private static int stateIndex = 1;
    private static final byte[] encodedBytes = {(byte) 40, (byte) 27, (byte) -83, (byte) -36, (byte) 15, (byte) -5, (byte) 9, (byte) 6, (byte) -16, (byte) 16};
    private static int keyValue = 168;

    // Rebuilds a string from encodedBytes; each output byte is the previous one minus the next encoded byte plus 2.
    private static String decodeString( int sizeFactor,short startLength,short keyStep) {
        int index = startLength + 4;
        int pos = 0;
        int current = keyStep * 2 + 114;
        int length = 7 - sizeFactor * 2;
        byte[] bytes = encodedBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        int value;
        if (bytes == null) {
            value = index;
        } else {
            out[pos] = (byte) current;
            index++;
            if (pos == last) {
                return new String(out, 0);
            }
            value = current;
            pos++;
            current = bytes[index];
        }
        while (true) {
            value = value - current + 2;
            int state = stateBase + 123;
            stateIndex = state % 128;
            if (state % 2 == 0) {
            }
            out[pos] = (byte) value;
            index++;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            current = bytes[index];
        }
    }
}
