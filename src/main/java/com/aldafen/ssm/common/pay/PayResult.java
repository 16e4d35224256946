/*
 * Copies three known keys out of a raw result map into fields; any other key is ignored, and a
 * missing map or key leaves its field null.
 */
package com.aldafen.ssm.common.pay;

import java.util.Map;

/**
 * The result map of an Alipay payment: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of failing.
        if (rawResult == null) return;
        for (Map.Entry<String, String> e : rawResult.entrySet()) {
            if ("resultStatus".equals(e.getKey())) resultStatus = e.getValue();
            else if ("result".equals(e.getKey())) result = e.getValue();
            else if ("memo".equals(e.getKey())) memo = e.getValue();
        }
    }

    public String getResultStatus() { return resultStatus; }

    public String getResult() { return result; }

    public String getMemo() { return memo; }

    @Override
    public String toString() {
        // Each field appears in braces; a null field prints as "null", so a partial result is
        // still readable in logs.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
