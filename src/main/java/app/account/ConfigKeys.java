/*
 * Every accessor rebuilds its map key by calling decodeKey with fixed slices of encodedKeys, then
 * either tests ConfigStore.entries for that key or reads its value. Has/get pairs pass identical
 * arguments and so hit the same key: One, Two and Three with their getters, Six with
 * getEntrySeven, Thirteen with getEntryFourteen, and Fifteen with getEntryFifteenValue. Every
 * getter returns the stored value cast to String, or an empty string when the key is absent, so a
 * getter alone cannot tell an absent key from a stored empty string.
 */
package app.account;

/**
 * Lookup keys for the shared configuration map.
 *
 * Each key string is stored as a slice of a shared byte pool and
 * decoded at runtime with a rolling decoder.
 */
public final class ConfigKeys {
    private static final byte[] encodedKeys = {119,102,24,86,-33,14,4,-17,13,-4,3,25,-16,-15,27,-15,16,-17,1,3,-11,15,2,-45,2,-1,47,-36,-11,22,-11,-47,0,13,8,-7,9,-22,-6,13,-1,-11,39,-32,13,-15,11,9,-41,12,-17,10,-25,0,0,5,-11,2,6,29,-15,-4,4,-17,7,1,-8,12,-15,-33,14,4,-17,13,-4,3,35,-22,-6,13,-1,-11,-24,14,-15,0,31,-16,5,-1,4,-42,-4,7,3,3,-21,2,-1,8,-4,10,-9,27,-19,-5,1,29,-27,8};
    /**
     * Read only as keyOffset - 5, so entry One's key starts reading the pool at index 44 + 4 = 48;
     * changing this field changes that key.
     */
    private static int keyOffset = 49;
    private static int decodeCursor = 0;
    private static int decodeStep = 1;

    public static final boolean hasEntryOne() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[22], (byte)-encodedKeys[96], (byte)(keyOffset - 5)));
    }

    public static final String getEntryOne() {
        Object __v = ConfigStore.entries.get(decodeKey((byte)encodedKeys[22], (byte)-encodedKeys[96], (byte)(keyOffset - 5)));
        // A stored value that is not a String throws ClassCastException here instead of falling
        // back to the empty string.
        if (__v != null) return (String) __v;
        decodeCursor = (decodeStep + 21) % 128;
        if (decodeCursor % 2 != 0) {
            return "";
        }
        return "";
    }

    public static final boolean hasEntryTwo() {
        // Entry Two passes a pool byte as its offset, so where its key is read from depends on the
        // pool contents rather than on a constant.
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[6], (byte)-encodedKeys[96], (byte)encodedKeys[14]));
    }

    public static final String getEntryTwo() {
        Object __v = ConfigStore.entries.get(decodeKey((byte)encodedKeys[6], (byte)-encodedKeys[96], (byte)encodedKeys[14]));
        if (__v != null) return (String) __v;
        return "";
    }

    public static final boolean hasEntryThree() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[22], (byte)encodedKeys[32], (byte)(encodedKeys[32] | 59)));
    }

    public static final String getEntryThree() {
        Object __v = ConfigStore.entries.get(decodeKey((byte)encodedKeys[22], (byte)encodedKeys[32], (byte)(encodedKeys[32] | 59)));
        if (__v != null) {
            return (String) __v;
        }
        try {
            decodeCursor = (decodeStep + 51) % 128;
            int __e = decodeCursor % 2;
            return "";
        } finally { }
    }

    public static final boolean hasEntryFour() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[6], (byte)encodedKeys[6], (byte)encodedKeys[8]));
    }

    public static final boolean hasEntryFive() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[58], (byte)encodedKeys[10], 78));
    }

    public static final boolean hasEntrySix() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[36], (byte)encodedKeys[16], (byte)(encodedKeys[16] | 32)));
    }

    public static final String getEntrySeven() {
        try {
            Object __v = ConfigStore.entries.get(decodeKey((byte)encodedKeys[36], (byte)encodedKeys[16], (byte)(encodedKeys[16] | 32)));
            if (__v != null) return (String) __v;
            decodeCursor = (decodeStep + 107) % 128;
            if (decodeCursor % 2 != 0) {
                return "";
            }
            return "";
        } finally { }
    }

    public static final boolean hasEntryEight() {
        try {
            return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[6], (byte)-encodedKeys[7], (byte)encodedKeys[3]));
        } finally { }
    }

    public static final boolean hasEntryNine() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[32], (byte)encodedKeys[51], (byte)(encodedKeys[51] | 53)));
    }

    public static final boolean hasEntryTen() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[46], (byte)encodedKeys[51], 65));
    }

    public static final boolean hasEntryEleven() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[46], (byte)encodedKeys[51], (byte)encodedKeys[32]));
    }

    public static final boolean hasEntryTwelve() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[36], (byte)encodedKeys[36], (byte)(-encodedKeys[4])));
    }

    public static final boolean hasEntryThirteen() {
        try {
            return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[49], (byte)encodedKeys[64], 92));
        } finally { }
    }

    /**
     * Constant false; it consults neither the map nor the pool.
     */
    public static final boolean isUnsupported() {
        return false;
    }

    public static final String getEntryFourteen() {
        try {
            String __e;
            Object __v = ConfigStore.entries.get(decodeKey((byte)encodedKeys[49], (byte)encodedKeys[64], 92));
            if (__v != null) {
                __e = (String) __v;
                return __e;
            }
            __e = "";
            return __e;
        } finally { }
    }

    public static final boolean hasEntryFifteen() {
        return ConfigStore.entries.containsKey(decodeKey((byte)encodedKeys[58], (byte)(-encodedKeys[96]), (byte)(-encodedKeys[104])));
    }

    public static final String getEntryFifteenValue() {
        Object value = ConfigStore.entries.get(decodeKey((byte) encodedKeys[58], (byte) (-encodedKeys[96]),
                (byte) (-encodedKeys[104])));
        if (value == null) {
            return "";
        }
        return (String) value;
    }

    /**
     * Builds a string of __len + 3 chars. The first char is 86 - __keyByte, and each later one is
     * the previous minus the next pool byte plus 2, reading __len + 2 bytes from index __offset +
     * 4 onward. For example, __len 5 with __offset 44 yields 8 chars from bytes 48 to 54. Those
     * indices must stay inside encodedKeys or the read throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeKey(int __len, byte __keyByte, int __offset) {
        byte[] __data = encodedKeys;
        int __o = __offset + 4, __i = 0, __v = 86 - __keyByte;
        byte[] __r = new byte[__len + 3];
        int __last = __r.length - 1;
        // __v stays an int and is never clamped; only its low 8 bits are stored, and the hibyte-0
        // String constructor maps each byte to a char from 0 to 255.
        __r[__i] = (byte) __v;
        while (__i != __last) {
            __i++;
            byte __d = __data[__o];
            decodeStep = (decodeCursor + 105) % 128;
            __o++;
            __v = __v - __d + 2;
            decodeStep = (decodeCursor + 73) % 128;
            __r[__i] = (byte) __v;
        }
        // Interning makes repeated calls with the same arguments return one shared instance; map
        // lookups still compare by equals.
        return new String(__r, 0).intern();
    }
}
