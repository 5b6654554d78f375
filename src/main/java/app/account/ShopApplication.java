/*
 * Sets up process-wide state when the app starts: multidex, an HTTP response cache, crash-report
 * identity and keys, a ServerConfig, the OkHttp clients and the Retrofit services handed to
 * TorlaNixApiClient, and finally the shop theme read from a raw resource. onCreate must run before
 * the static accessors are used, because they read the instance, config and theme holder that it
 * assigns. Host names and the app version come from decodeString, which rebuilds strings from the
 * encodedBytes table. Several argument triples are shared between the crash keys and the config
 * builder, so the reported values match the configured ones. A separate login client adds a login
 * interceptor on top of the shared interceptor list.
 */
package app.account;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.torlanix.data.Builder;
import com.torlanix.data.model.theme.ShopTheme;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements AppPreferencesOwner through getPreferences, which creates the preferences object
 * lazily.
 */
public class ShopApplication extends MultiDexApplication implements AppPreferencesOwner {

    /**
     * Set in onCreate and null until then. Before that, getInstance and getApplicationInstance
     * return null and the other static accessors throw NullPointerException.
     */
    private static ShopApplication instance;
    /**
     * Stays empty until onCreate fills it from DeviceInfo, after the services are initialised.
     */
    public String deviceId = "";

    /**
     * The main client, shared by the web API, API2, e-coupon, CDN and Facebook services; other
     * classes in app.account can read it because it is package-private.
     */
    OkHttpClient httpClient;
    /**
     * Built by the Builder in onCreate, published through AppGlobals.setConfig, and read back by
     * getConfig.
     */
    ServerConfig config;
    /**
     * Used only by LoginApiService; it carries the shared interceptors plus a LoginInterceptor.
     */
    private OkHttpClient loginHttpClient;

    /**
     * Created in onCreate and passed to HttpClientFactory for both clients.
     */
    private ModuleRegistry moduleRegistry;

    /**
     * HTTP client modules such as interceptors, shared by the HTTP clients created in
     * <code>{@link ShopApplication}.onCreate()</code>.
     */
    private ArrayList interceptors = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex as soon as the base context is attached lets classes from secondary
        // dex files load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Before Lollipop, the cookie sync manager must be created before WebView cookies are
        // used; later versions sync cookies without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }

        AppEventBusBuilder eventBusBuilder = AppEventBus.builder();

        // The logging flag is set on the builder before installDefault is called.
        eventBusBuilder.logging = false;
        eventBusBuilder.installDefault();

        // Assigned before the rest of startup so that later steps can reach the instance,
        // including the themeHolder assignment at the end of this method.
        instance = this;

        /**
         * 加入 http Cache 功能，這功能不用自己實現，直接開啟就有效
         */
        File httpCacheDir = new File(this.getCacheDir(), "http");
        // invoke gets null as its receiver because install is static. 52428800 is 50 × 1024 × 1024
        // bytes. Any exception, including a missing class, is swallowed, so startup carries on
        // without a response cache.
        try {
            // 50 MB cache, installed by reflection
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, 52428800L);
        } catch (Exception e) {
            // HTTP response cache not available
        }

        /**
         * crashlytics
         */
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Crash reporting is started here, before the user identifier, user name and custom keys
        // below are attached to it.
        KitInitializer.with(this,
                new Crashlytics.Builder()
                        .disabled(false)
                        .build());

        /**
         * log member info
         */
        MemberCardIdStore memberCardIdStore = new MemberCardIdStore();
        MemberInfoPreferences memberInfoPreferences = new MemberInfoPreferences(this);

        // -1 means no member card id is stored; in that case no user identifier is attached to
        // crash reports.
        if (memberCardIdStore.getMemberCardId() != -1)
            Crashlytics.setUserIdentifier("MemberCardId:" + memberCardIdStore.getMemberCardId());

        // The full name is read twice from the same preference key. An empty value, which is also
        // the default, skips setting a user name.
        if (!memberInfoPreferences.sharedPreferences.getString("com.login.member.fullname", "").equals(""))
            Crashlytics.setUserName(memberInfoPreferences.sharedPreferences
                    .getString("com.login.member.fullname", ""));

        // Custom crash keys record build values, starting with shop id 1388, the same id the
        // Builder below receives.
        Crashlytics
                .getInstance()
                .core
                .setInt("BuildConfig.SHOP_ID", 1388);

        // Uses the same decodeString arguments as webApiServer below, so the reported value
        // matches the configured web API host.
        Crashlytics
                .getInstance()
                .core
                .setString(
                        "BuildConfig.API_SERVER_HOST_NAME",
                        decodeString(
                                (byte) (encodedBytes[19] - 1),
                                (byte) -encodedBytes[61],
                                (byte) -encodedBytes[61]
                        )
                );

        // Uses the same arguments as api2Server below, so the reported API2 host matches the
        // configuration.
        Crashlytics
                .getInstance()
                .core
                .setString(
                        "BuildConfig.API2_SERVER_HOST_NAME",
                        decodeString(
                                (short) 22,
                                (byte) -encodedBytes[63],
                                (byte) -encodedBytes[67]
                        )
                );

        // Uses arguments identical to the API host key above and to cdnServer, so both keys carry
        // the same decoded string.
        Crashlytics
                .getInstance()
                .core
                .setString(
                        "BuildConfig.CDN_SERVER_HOST_NAME",
                        decodeString(
                                (byte) (encodedBytes[19] - 1),
                                (byte) -encodedBytes[61],
                                (byte) -encodedBytes[61]
                        )
                );

        // Uses the same arguments as ecouponServer below, so the reported e-coupon host matches
        // the configuration.
        Crashlytics
                .getInstance()
                .core
                .setString(
                        "BuildConfig.ECOUPON_SERVER_HOST_NAME",
                        decodeString(
                                (byte) encodedBytes[0],
                                (byte) (encodedBytes[15] - 1),
                                (short) 38
                        )
                );

        // These arguments appear nowhere else in onCreate; the website domain given to the Builder
        // comes from DomainProvider instead.
        Crashlytics
                .getInstance()
                .core
                .setString(
                        "BuildConfig.WEB_SERVER_HOST_NAME",
                        decodeString(
                                (byte) -encodedBytes[16],
                                (byte) encodedBytes[9],
                                (short) encodedBytes[46]
                        )
                );

        // The web API and CDN hosts are decoded from identical arguments and are therefore equal.
        // The app and website domains come from DomainProvider, and the cipher key, IV, mode and
        // DataDroid log flag come from AppSettings.
        Builder builder = new Builder(1388)
                .webApiServer(
                        decodeString(
                                (byte) (encodedBytes[19] - 1),
                                (byte) -encodedBytes[61],
                                (byte) -encodedBytes[61]
                        )
                )
                .appDomainServer(DomainProvider.getAppDomain())
                .api2Server(
                        decodeString(
                                (short) 22,
                                (byte) -encodedBytes[63],
                                (byte) -encodedBytes[67]
                        )
                )
                .cdnServer(
                        decodeString(
                                (byte) (encodedBytes[19] - 1),
                                (byte) -encodedBytes[61],
                                (byte) -encodedBytes[61]
                        )
                )
                .ecouponServer(
                        decodeString(
                                (byte) encodedBytes[0],
                                (byte) (encodedBytes[15] - 1),
                                (short) 38
                        )
                )
                .websiteDomain(DomainProvider.getWebsiteDomain())
                .aesCipher(
                        new AppAesCipher(
                                AppSettings.cipherKey,
                                AppSettings.cipherIv,
                                AppSettings.cipherMode
                        )
                )
                .logger(new AppLog.LevelLogger(Log.DEBUG))
                .appVer(
                        decodeString(
                                (short) 69,
                                (byte) (encodedBytes[19] - 1),
                                (byte) (encodedBytes[19] - 1 | 0x36)
                        )
                )
                .enableDataDroidLog(AppSettings.dataDroidLogEnabled);

        // SSL is on unless AppSettings.sslDisabled is set, and this flag is what the builder
        // receives below.
        boolean enableSsl = !AppSettings.sslDisabled;
        if (enableSsl) {
            // Bookkeeping counter shared with decodeString(); it does not affect any result
            decodeIndexB = (decodeIndexA + 59) % 128;
        }

        // The location member module is enabled when AppSettings.enabledModules contains the
        // decoded key; the value stored under that key is ignored.
        config = builder
                .enableSSL(enableSsl)
                .isOverrideHostNameVerify(AppSettings.overrideHostNameVerify)
                .locationMemberModule(
                        AppSettings.enabledModules.containsKey(
                                decodeString(
                                        (short) 43,
                                        (byte) -encodedBytes[63],
                                        (byte) -encodedBytes[12]
                                )
                        )
                )
                .build();

        // Published before the HTTP clients and services are built from it.
        AppGlobals.setConfig(config);

        moduleRegistry = new ModuleRegistry(this);

        LifecycleRegistrar.register(this);

        // Receives the interceptors list itself, to which nothing in this class has added anything
        // by this point.
        httpClient = HttpClientFactory.create(config, moduleRegistry, interceptors);

        AppIcon.setDefault(this, R.drawable.app_logo_40_m);

        // Each Retrofit service here uses https plus a host from config. The plain string
        // converter is registered before the JSON one, and Retrofit tries converter factories in
        // the order they were added.
        WebApiService webApiService = new Retrofit.Builder()
                .baseUrl("https://" + config.webApiHost)
                .client(httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(
                        JsonConverterFactory.create(ApiFactory.getGson())
                )
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(WebApiService.class);

        Api2Service api2Service = new Retrofit.Builder()
                .baseUrl("https://" + config.api2Host)
                .client(httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(
                        JsonConverterFactory.create(ApiFactory.getGson())
                )
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(Api2Service.class);

        ECouponService eCouponService = new Retrofit.Builder()
                .baseUrl("https://" + config.ecouponHost)
                .client(httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(
                        JsonConverterFactory.create(ApiFactory.getGson())
                )
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(ECouponService.class);

        // The CDN service is built by ApiFactory rather than inline, from the same config and main
        // client.
        CdnService cdnService =
                ApiFactory.createCdnService(config, httpClient);

        // The Graph API service has a fixed base URL instead of a host from config, but it still
        // shares the main client.
        FacebookApiService facebookApiService = new Retrofit.Builder()
                .baseUrl("https://graph.facebook.com/v2.6/")
                .client(httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(
                        JsonConverterFactory.create(ApiFactory.getGson())
                )
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(FacebookApiService.class);

        // The login client uses the shared modules plus the login interceptor
        List loginModules = new ArrayList<>();
        // Copying into a new list means adding the login interceptor leaves the list that
        // httpClient was built from unchanged.
        loginModules.addAll(interceptors);
        loginModules.add(new LoginInterceptor(this));
        loginHttpClient = HttpClientFactory.create(config, moduleRegistry, loginModules);

        // Uses the same host as WebApiService but goes through loginHttpClient, so only login
        // calls pass through LoginInterceptor.
        LoginApiService loginApiService =
                new Retrofit.Builder()
                        .baseUrl("https://" + config.webApiHost)
                        .client(loginHttpClient)
                        .addConverterFactory(new StringConverterFactory())
                        .addConverterFactory(
                                JsonConverterFactory.create(ApiFactory.getGson())
                        )
                        .addCallAdapterFactory(RxCallAdapterFactory.create())
                        .build()
                        .create(LoginApiService.class);

        // Runs only after all six services exist, because TorlaNixApiClient receives them all at
        // once.
        TorlaNixApiClient.init(
                webApiService,
                api2Service,
                eCouponService,
                cdnService,
                facebookApiService,
                loginApiService
        );

        // Created after the services are set up; getThemeHolder returns null until this point.
        themeHolder = new ThemeHolder();

        deviceId = DeviceInfo.getDeviceId(this);

        // The raw theme JSON is parsed with AppGlobals.gson; readThemeJson hands back null when
        // the resource could not be read.
        ShopTheme theme = AppGlobals.gson.fromJson(readThemeJson(), ShopTheme.class);

        // instance is this object here, so the theme is stored on this application's own holder.
        instance.themeHolder.shopTheme = theme;
    }

    /**
     * Reads the shop theme JSON from the raw resources.
     *
     * @return the JSON text, or null if it could not be read
     */
    private String readThemeJson() {
        Resources resources = getResources();
        InputStream inputStream = resources.openRawResource(R.raw.shop_theme);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;
        try {
            // The buffer is sized from available() and filled by a single read call, so the text
            // holds what the stream delivers in that one read.
            i = inputStream.available();
            byte[] buffer = new byte[i];
            inputStream.read(buffer);
            byteArrayOutputStream.write(buffer);
            byteArrayOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
            // Read failures are printed and reported to the caller as null instead of being
            // thrown.
            e.printStackTrace();
            return null;
        }

        // Bytes are turned into text with the platform default charset.
        return byteArrayOutputStream.toString();
    }

    /**
     * Return the app Application instance
     *
     * @return Application instance
     * @see #getInstance()
     */
    public static ShopApplication getApplicationInstance() {
        // Returns the same field as getInstance.
        return instance;
    }

    /**
     * Return the app Application instance
     *
     * @return Application instance
     * @see #getApplicationInstance()
     */
    public static ShopApplication getInstance() {
        // Returns the same field as getApplicationInstance.
        return instance;
    }

    /**
     * Return the resources associated with app Application
     *
     * @return Application's resource
     */
    public static Resources getAppResources() {
        return instance.getResources();
    }

    /**
     * Return the server config of the app Application
     *
     * @return the server config
     */
    public static ServerConfig getConfig() {
        // Returns null if called after instance is set but before the builder in onCreate has
        // produced the config.
        return instance.config;
    }

    private DefaultAppPreferences preferencesProvider = null;

    /**
     * Obtain the preferences of ShopApplication, created on first use.
     *
     * @return the preferences
     */
    @Override
    public final AppPreferences getPreferences() {
        // Created on the first call and the same object is returned afterwards.
        if (preferencesProvider == null) {
            preferencesProvider = new DefaultAppPreferences();
        }
        return preferencesProvider;
    }

    private ThemeHolder themeHolder;

    public static ThemeHolder getThemeHolder() {
        // Holds the ShopTheme parsed at the end of onCreate.
        return instance.themeHolder;
    }

    /**
     * Read only by decodeString and by the index expressions in onCreate that build its arguments;
     * some of those expressions negate an entry or subtract 1 from it before the cast.
     */
    private static final byte[] encodedBytes =
            {
                    (byte) 0x12,
                    (byte) 0x54,
                    (byte) 0x24,
                    (byte) 0xAD,
                    (byte) 0xF7,
                    (byte) 0x43,
                    (byte) 0xEF,
                    (byte) 0x02,
                    (byte) 0xBE,
                    (byte) 0x06,
                    (byte) 0xF2,
                    (byte) 0x35,
                    (byte) 0xC5,
                    (byte) 0xEE,
                    (byte) 0xFC,
                    (byte) 0x0C,
                    (byte) 0xFD,
                    (byte) 0xFB,
                    (byte) 0xEB,
                    (byte) 0x01,
                    (byte) 0x35,
                    (byte) 0xEF,
                    (byte) 0x02,
                    (byte) 0xBE,
                    (byte) 0x06,
                    (byte) 0xF2,
                    (byte) 0x35,
                    (byte) 0xC5,
                    (byte) 0xEE,
                    (byte) 0xFC,
                    (byte) 0xEB,
                    (byte) 0x01,
                    (byte) 0x31,
                    (byte) 0xFE,
                    (byte) 0xEF,
                    (byte) 0x02,
                    (byte) 0xBE,
                    (byte) 0x06,
                    (byte) 0xF2,
                    (byte) 0x35,
                    (byte) 0xC5,
                    (byte) 0xEE,
                    (byte) 0xFC,
                    (byte) 0xFC,
                    (byte) 0xEE,
                    (byte) 0xF4,
                    (byte) 0xFF,
                    (byte) 0xFB,
                    (byte) 0xFB,
                    (byte) 0x3A,
                    (byte) 0xEF,
                    (byte) 0x02,
                    (byte) 0xBE,
                    (byte) 0x06,
                    (byte) 0xF2,
                    (byte) 0x35,
                    (byte) 0xC5,
                    (byte) 0xEE,
                    (byte) 0xFC,
                    (byte) 0xFE,
                    (byte) 0xF7,
                    (byte) 0xF6,
                    (byte) 0x01,
                    (byte) 0xF8,
                    (byte) 0xD7,
                    (byte) 0x06,
                    (byte) 0xFC,
                    (byte) 0xE7,
                    (byte) 0x05,
                    (byte) 0xF4,
                    (byte) 0xFB,
                    (byte) 0x1B,
                    (byte) 0xE2,
                    (byte) 0xF2,
                    (byte) 0x05,
                    (byte) 0xF7,
                    (byte) 0xED,
            };

    /**
     * Each counter is only assigned from the other plus a constant modulo 128, so both stay within
     * 0 to 127. Neither one feeds any returned value.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;

    /**
     * Decodes a string from {@link #encodedBytes}: each character is the previous one minus the
     * next encoded byte minus 6.
     */
    private static String decodeString(int seedKey, short x, short x1) {
        byte[] array = encodedBytes;
        // The output length is x + 6. For example, x = 4 and x1 = 10 give a 10-byte result built
        // from encodedBytes[15] through encodedBytes[23].
        int registerB = x + 6;
        int index = 0;
        // The first byte is 119 - seedKey and is not taken from the table.
        int decoded = 119 - seedKey;
        // registerC is incremented before each read, so the first table byte used is
        // encodedBytes[x1 + 5].
        int registerC = x1 + 4;
        byte[] result = new byte[registerB];
        int i = registerB - 1;
        // x + 6 must be at least 1; otherwise the array creation or this store throws.
        result[index] = (byte) decoded;
        // Runs x + 5 times, so the window from x1 + 5 to x1 + x + 9 must lie inside encodedBytes,
        // or an ArrayIndexOutOfBoundsException is thrown.
        while (index != i) {
            index++;
            registerC++;
            // decoded keeps full int precision between steps; only the stored copy is cut to its
            // low 8 bits by the cast.
            decoded = decoded - array[registerC] - 6;
            // Bookkeeping counter; it does not affect the decoded value
            decodeIndexA = (decodeIndexB + 79) % 128;
            result[index] = (byte) decoded;
        }
        // The high-byte constructor with 0 maps each byte to a char from 0 to 255 with the same
        // unsigned value. intern means repeated calls with equal arguments return the same String
        // object.
        return new String(result, 0).intern();
    }
}
