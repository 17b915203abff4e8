package com.fenvador.watchfaces;

/** Auto-generated resource references. Do not edit manually. */
public final class R {

  private R() {}

  public static final class integer {
    private integer() {}
    public static int react_native_dev_server_port = 0x7f090005;
  }

  public static final class drawable {
    private drawable() {}
    public static int ic_launcher = 0x7f07006d;
    public static int images_logo = 0x7f07006f;
    public static int images_m = 0x7f070070;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backicon = 0x7f070071;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backiconmask = 0x7f070072;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_clearicon = 0x7f070073;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_closeicon = 0x7f070074;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_searchicon = 0x7f070075;
  }

  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher = 0x7f0c0000;
  }

  public static final class string {
    private string() {}
    public static int app_name = 0x7f0e001d;
    public static int gcm_defaultSenderId = 0x7f0e004c;
    public static int google_api_key = 0x7f0e004d;
    public static int google_app_id = 0x7f0e004e;
    public static int google_crash_reporting_api_key = 0x7f0e004f;
    public static int google_storage_bucket = 0x7f0e0050;
    public static int project_id = 0x7f0e0059;
  }

  public static final class style {
    private style() {}
    public static int AppTheme = 0x7f0f0007;
  }
}
