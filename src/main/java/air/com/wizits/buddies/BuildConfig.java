package air.com.wizits.buddies;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.com.wizits.buddies";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "15.330.4";
  public static final int VERSION_CODE = 15330004;
}
