package com.jaltato.customer;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.jaltato.customer_speedDirection";

  public static final String BUILD_TYPE = "release";

  public static final String base_url = "https://api.example/api/";

  public static final String country_code = "JO";

  public static final String currency = "JOD";

  public static final int company_id = 426;

  public static final String company_name = "Sample Courier";

  public static final boolean white_labeled = false;

  public static final String FLAVOR = "speedDirection";

  public static final int VERSION_CODE = 100;

  public static final String VERSION_NAME = "2.2.22";
}
