package hulu.huohulu168.com.driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hulu.huohulu168.com.driver";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 135;
  public static final String VERSION_NAME = "1.3.5";
  public static final String UTSVersion = "30464341363734";
  public static final String OAK = "07326235f9e7116e27a148a63c243d691";
}
