package ro.fenravel.erpclient;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ro.fenravel.erpclient";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  public static final String API_ADD_BULK_WORK_ITEMS = "secure-api/home/create_bulk_work_items.php";
  public static final String API_ADD_WORK_ITEM = "secure-api/home/create_work_item.php";
  public static final String API_DELETE_WORK_ITEM = "secure-api/home/delete_work_item.php";
  public static final String API_LOGIN = "open-api/login.php";
  public static final String API_UPDATE_WORK_ITEM = "secure-api/home/update_work_item.php";
  public static final String API_USER_PROJECTS = "secure-api/home/user_projects.php";
  public static final String API_WORKING_DAYS = "open-api/working_days.php";
  public static final String API_WORK_ITEMS = "secure-api/home/work_items.php";
  public static final String ERP_HOST = System.getProperty("erp.host", "https://timesheet.example/");
}
