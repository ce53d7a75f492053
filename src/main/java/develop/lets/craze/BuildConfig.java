package develop.lets.craze;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.insider.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 14;

  public static final String VERSION_NAME = "1.10.2";

  public static final String BASE_URL = "https://admin.sample-app.example/api/";

  public static final String DB_REALTIME_PATH = "https://sample-project.example/";

  public static final String OPENTOK_API_KEY = "YOUR_OPENTOK_API_KEY";

  public static final String PAYMENT_URL = "payment/v2/prod/charge/{card_digits}/{user_id}/";

  public static final String PAYMENT_FREE_URL = "payment/v1/prod/charge/mock/{user_id}/";

  public static final String DB_NAME = "com.android.insider.DB";

  public static final long VERSION_DB = 2L;
}
