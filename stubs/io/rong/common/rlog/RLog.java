// Stand-in for RongCloud IM (io.rong.common.rlog): the SDK logger, written to android.util.Log.
package io.rong.common.rlog;

public class RLog extends io.rong.common.RLog {
}
