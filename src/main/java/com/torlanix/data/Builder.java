/*
 * Holds the settings for a DataConfig: a shop id, several server host and domain names, an SSL
 * flag, an AES cipher, a logger and a few feature flags. The constructor fills six host and domain
 * fields with defaults built by decodeHost from a static byte table. Each fluent setter overwrites
 * one field and returns the same builder, so calls chain in any order and the last call for a
 * field wins. build() passes the builder itself to the DataConfig constructor.
 */
package com.torlanix.data;

import app.account.AesCipher;
import app.account.DataConfig;
import app.account.DataLog;

public class Builder {

    /**
     * Shop Id
     */
    private int shopId;

    /**
     * 後台網址
     */
    private String apiServerHostName;

    /**
     * API2 網址
     */
    private String api2ServerHostName;

    /**
     * Cdn網址
     */
    private String cdnServerHostName;

    /**
     * E-Coupon網址
     */
    private String ecouponServerHostName;

    /**
     * Website網址
     */
    private String websiteDomainName;

    /**
     * 是否使用HTTPS
     */

    private boolean isSslEnabled;

    /**
     * AES cipher
     */
    private AesCipher aesCipher;

    /**
     * Logger
     */
    private DataLog.Logger logger;

    /**
     * debug
     */
    private boolean isLoggable;

    /**
     * App ver
     */
    private String appVer;

    /**
     * APP domain name
     */
    private String appDomainName;

    /**
     * Like hasLocationMemberModule below, this stays false unless its setter is called; the
     * constructor never sets either flag.
     */
    private boolean isOverrideHostNameVerify;

    private boolean hasLocationMemberModule;

    public int getShopId() {
        return shopId;
    }

    public String getApiServerHostName() {
        return apiServerHostName;
    }

    public String getApi2ServerHostName() {
        return api2ServerHostName;
    }

    public String getCdnServerHostName() {
        return cdnServerHostName;
    }

    public String getEcouponServerHostName() {
        return ecouponServerHostName;
    }

    public String getWebsiteDomainName() {
        return websiteDomainName;
    }

    public boolean isSslEnabled() {
        return isSslEnabled;
    }

    public AesCipher getAesCipher() {
        return aesCipher;
    }

    public DataLog.Logger getLogger() {
        return logger;
    }

    public boolean isLoggable() {
        return isLoggable;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getAppDomainName() {
        return appDomainName;
    }

    public boolean isOverrideHostNameVerify() {
        return isOverrideHostNameVerify;
    }

    public boolean hasLocationMemberModule() {
        return hasLocationMemberModule;
    }

    /**
     * Only shopId and the six host and domain fields are set here, so isSslEnabled and isLoggable
     * start false, and aesCipher, logger and appVer start null until their setters run.
     */
    public Builder(int shopId) {
        // apiServerHostName and cdnServerHostName get identical decodeHost arguments, so they
        // share the same default text; intern() makes both refer to one String instance.
        this.apiServerHostName = decodeHost((byte) (keyMask & 95), lookupTable[46], (byte) (lookupTable[46] | 10)).intern();

        this.api2ServerHostName = decodeHost((byte) (lookupTable[46] - 1), lookupTable[16], (byte) 26).intern();

        this.cdnServerHostName = decodeHost((byte) (keyMask & 95), lookupTable[46], (byte) (lookupTable[46] | 10)).intern();

        this.ecouponServerHostName = decodeHost(lookupTable[14], (byte) (lookupTable[14] - 4), (byte) (lookupTable[14] - 4 | 39)).intern();

        // websiteDomainName and appDomainName also share one argument set and so one interned
        // default.
        this.websiteDomainName = decodeHost((byte) (lookupTable[13] + 1), lookupTable[17], (byte) (lookupTable[17] - 5)).intern();

        this.appDomainName = decodeHost((byte) (lookupTable[13] + 1), lookupTable[17], (byte) (lookupTable[17] - 5)).intern();

        // No range check is made, so zero and negative ids are kept as given.
        this.shopId = shopId;
    }

    /**
     * Like every setter below, this stores the argument unchecked, null included, and replaces any
     * decoded default.
     */
    public Builder webApiServer(String apiServer){
        this.apiServerHostName = apiServer;
        return this;
    }

    public Builder api2Server(String api2ServerHostName){
        this.api2ServerHostName = api2ServerHostName;
        return this;
    }

    public Builder cdnServer(String cdnServer){
        this.cdnServerHostName = cdnServer;
        return this;
    }

    public Builder ecouponServer(String ecouponServer){
        this.ecouponServerHostName = ecouponServer;
        return this;
    }

    public Builder websiteDomain(String websiteDomain){
        this.websiteDomainName = websiteDomain;
        return this;
    }

    public Builder enableSSL(boolean sslEnabled){
        this.isSslEnabled = sslEnabled;
        return this;
    }

    public Builder aesCipher(AesCipher aesCipher){
        this.aesCipher = aesCipher;
        return this;
    }

    public Builder logger(DataLog.Logger logger){
        this.logger = logger;
        return this;
    }

    public Builder enableDataDroidLog(boolean loggable){
        this.isLoggable = loggable;
        return this;
    }

    public Builder appVer(String appVer){
        this.appVer = appVer;
        return this;
    }

    public Builder appDomainServer(String appDomainServer){
        this.appDomainName = appDomainServer;
        return this;
    }

    public Builder isOverrideHostNameVerify(boolean isOverrideHostNameVerify) {
        this.isOverrideHostNameVerify = isOverrideHostNameVerify;
        return this;
    }

    public Builder locationMemberModule(boolean locationMemberModule) {
        this.hasLocationMemberModule = locationMemberModule;
        return this;
    }

    /**
     * Nothing is validated here; each call creates a new DataConfig from the fields as they are at
     * that moment.
     */
    public DataConfig build(){
        return new DataConfig(this);
    }

    /**
     * These counters are static, so every decodeHost call from every Builder updates the same two
     * values; they do not change the returned string.
     */
    private static int decodeStateA = 0;

    private static int decodeStateB = 1;

    private static final byte[] lookupTable = {100, 80, 9, 15, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4, -12, 3, 5, 21, -1, -53, 17, -2, 66, -6, 14, -53, 59, 18, 4, 21, -1, -49, 2, 17, -2, 66, -6, 14, -53, 59, 18, 4, 4, 18, 12, 1, 5, 5, -58, 17, -2, 66, -6, 14, -53, 59, 18, 4};

    /**
     * Read only during construction, where it is masked with 95 to form a first-byte argument.
     */
    private static int keyMask = 54;

    // Decodes a string from the lookup table; the state counters change as a side effect.
    private static String decodeHost(byte first, byte length, byte start) {
        // The first step value is read from the table 4 positions past start.
        int index = start + 4;
        // The first output byte comes from the argument, not from the table; for example, a first
        // of 3 gives 100.
        int value = first + 97;
        // The output is 17 minus length bytes long, so length must be below 17: at 17 the empty
        // buffer makes the store at position 0 throw, and above 17 the allocation throws
        // NegativeArraySizeException.
        int size = 17 - length;
        int position = 0;
        byte[] table = lookupTable;
        byte[] buffer = new byte[size];
        int last = size - 1;
        int step = 0;
        boolean skipFirstStore = false;

        // The table is never null; this branch only mirrors the original control flow.
        if (table == null) {
            value = index;
            step = last;
            int counter = decodeStateB + 27;
            decodeStateA = counter % 128;
            if (counter % 2 != 0) {
                value = value + step - 6;
                index++;
            } else {
                skipFirstStore = true;
            }
        }

        if (!skipFirstStore) {
            // A one-byte result returns here without reading the table at all.
            buffer[position] = (byte) value;
            if (position == last) {
                return new String(buffer, 0);
            }
            position++;
            step = table[index];
        }

        while (true) {
            // Each later byte is the previous value plus the table entry minus 6, so an entry of 6
            // repeats a byte. Following the example above, an entry of 8 turns 100 into 102. The
            // (byte) cast below keeps only the low 8 bits.
            value = value + step - 6;
            index++;
            int counter = decodeStateA + 123;
            decodeStateB = counter % 128;
            buffer[position] = (byte) value;
            if (position == last) {
                break;
            }
            position++;
            // The table entries read run from start+4 onward, one per extra byte, so they must all
            // lie inside lookupTable or the read throws ArrayIndexOutOfBoundsException.
            step = table[index];
        }
        // The two-argument String(byte[], int) constructor makes each char the byte's unsigned
        // value with a zero high byte, so no charset decoding takes place.
        return new String(buffer, 0);
    }
}
