// Stand-in for JPush (cn.jpush.android): the result of an SDK command.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public Bundle extra;
}
