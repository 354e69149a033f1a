/*
 * Thin static wrapper over Bugly crash reporting: initSDK starts it for the current activity with
 * the buglyId metadata value and debug logging off, and the postException overloads forward custom
 * error reports.
 */
package org.renvora;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.xfxsdk;

public class BuglyAgent {
    public static void initSDK() {
        CrashReport.initCrashReport(
                xfxsdk.getContext(),
                SdkHelper.getMetaData("buglyId"),
                false//是否使用debug级别日志
        );
    }

    public static void postException(int category, String crashType, String errorMessage, String stack, Map<String, String> extraParams) {
        CrashReport.postException(category, crashType, errorMessage, stack, extraParams);
    }

    /**
     * Same report without extra key-value data, which is passed on as null.
     */
    public static void postException(int category, String crashType, String errorMessage, String stack) {
        CrashReport.postException(category, crashType, errorMessage, stack, null);
    }
}
