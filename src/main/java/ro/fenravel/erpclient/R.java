package ro.fenravel.erpclient;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int shake = 0x7f010030;
  }

  public static final class color {
    private color() {}

    public static int colorAccent = 0x7f05002f;

    public static int colorPrimary = 0x7f050030;

    public static int colorPrimaryDark = 0x7f050031;
  }

  public static final class drawable {
    private drawable() {}

    public static int gradient = 0x7f070087;

    public static int ic_add = 0x7f070088;

    public static int ic_bulk = 0x7f07008a;

    public static int ic_delete = 0x7f070093;

    public static int ic_edit = 0x7f070094;

    public static int ic_launcher_background = 0x7f070096;

    public static int ic_launcher_foreground = 0x7f070097;
  }

  public static final class id {
    private id() {}

    public static int action_bulkAddWorkitemsFragment_to_worklog = 0x7f08003c;

    public static int action_editWorkitemFragment_to_worklog = 0x7f080040;

    public static int action_login_to_worklog = 0x7f080042;

    public static int action_worklog_to_bulkAddWorkitemsFragment = 0x7f080049;

    public static int action_worklog_to_editWorkitemFragment = 0x7f08004a;

    public static int bulkAddWorkitemsFragment = 0x7f08006b;

    public static int bulkButtonSave = 0x7f08006c;

    public static int bulkDescription = 0x7f08006d;

    public static int bulkDescriptionText = 0x7f08006e;

    public static int bulkFrom = 0x7f08006f;

    public static int bulkFromText = 0x7f080070;

    public static int bulkProjectName = 0x7f080071;

    public static int bulkProjectNameText = 0x7f080072;

    public static int bulkSpentHours = 0x7f080073;

    public static int bulkSpentHoursText = 0x7f080074;

    public static int bulkTo = 0x7f080075;

    public static int bulkToText = 0x7f080076;

    public static int button = 0x7f080077;

    public static int date = 0x7f0800a0;

    public static int description = 0x7f0800a8;

    public static int editButtonSave = 0x7f0800c4;

    public static int editCalendar = 0x7f0800c5;

    public static int editDescription = 0x7f0800c6;

    public static int editProjectName = 0x7f0800c7;

    public static int editSpentHours = 0x7f0800c8;

    public static int editWorkitemFragment = 0x7f0800c9;

    public static int fabAdd = 0x7f0800d7;

    public static int fabAddBulk = 0x7f0800d8;

    public static int login = 0x7f080114;

    public static int loginTextView = 0x7f080115;

    public static int login_fragment = 0x7f080116;

    public static int main_navigation = 0x7f080118;

    public static int navhost_fragment = 0x7f080156;

    public static int passInput = 0x7f080183;

    public static int project_name = 0x7f08018f;

    public static int recyclerView = 0x7f080193;

    public static int spent_hours = 0x7f0801c4;

    public static int textView = 0x7f0801f0;

    public static int textView2 = 0x7f0801f1;

    public static int textView3 = 0x7f0801f2;

    public static int textView4 = 0x7f0801f3;

    public static int textView6 = 0x7f0801f4;

    public static int textView7 = 0x7f0801f5;

    public static int username = 0x7f080217;

    public static int username2 = 0x7f080218;

    public static int usernameInput = 0x7f080219;

    public static int workitem = 0x7f080228;

    public static int worklog = 0x7f080229;

    public static int worklogLayout = 0x7f08022a;

    public static int worklogSummary = 0x7f08022b;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0b001c;

    public static int bulk_add_workitems_fragment = 0x7f0b001d;

    public static int edit_workitem_fragment = 0x7f0b002e;

    public static int fragment_worklog = 0x7f0b002f;

    public static int login_fragment = 0x7f0b0032;

    public static int workitem = 0x7f0b0079;
  }

  public static final class menu {
    private menu() {}

    public static int menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_background = 0x7f0e0001;

    public static int ic_launcher_foreground = 0x7f0e0002;

    public static int ic_launcher_monochrome = 0x7f0e0003;

    public static int ic_launcher_round = 0x7f0e0004;
  }

  public static final class navigation {
    private navigation() {}

    public static int main_navigation = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static int add_workitem = 0x7f11001b;

    public static int app_name = 0x7f11001d;

    public static int bulk_add = 0x7f110025;

    public static int description = 0x7f110031;

    public static int from = 0x7f110037;

    public static int project_name = 0x7f1100a6;

    public static int spent_hours = 0x7f1100ad;

    public static int to = 0x7f1100af;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000b;
  }
}
