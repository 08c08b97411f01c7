/*
 * Collects server error messages, either in a flat map or grouped per id and field name, and picks
 * one as the representative message. getCode and getMsg resolve that message lazily through
 * getErrorMsg and keep it in msg, so messages added after the first read do not change what they
 * return. Field errors take precedence over flat messages, and when neither yields a message a
 * generic failure with code 1 is used.
 */
package cn.bratania.dentist.patient.network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ErrorInfo {
    private Map<Long, ErrorMsg> errorMsgMap;
    //value: 以字段名为key的错误信息
    private Map<Long, Map<String, ErrorMsg>> errorFieldMap;
    private ErrorMsg msg;
    private Integer status;

    public void addErrorMsg(int code, String msg) {
        if (errorMsgMap == null) {
            errorMsgMap = new HashMap<>();
        }
        // Always stores under key 0, so a second call replaces the earlier message rather than
        // adding one.
        errorMsgMap.put(0L, new ErrorMsg(code, msg));
    }

    public void addErrorMsg(ErrorMsg errorMsg) {
        if (errorMsgMap == null) {
            errorMsgMap = new HashMap<>();
        }
        errorMsgMap.put(0L, errorMsg);
    }

    public int getCode() {
        if (msg == null) {
            msg = getErrorMsg();
        }
        return msg.getCode();
    }

    public Map<Long, Map<String, ErrorMsg>> getErrorFieldMap() {
        return errorFieldMap;
    }

    public ErrorMsg getErrorMsg() {
        if (errorFieldMap != null) {
            // Takes the first message of the first inner map in HashMap order, which is
            // unspecified; if that inner map is empty, nothing is taken and the flat map is not
            // consulted.
            for (Map<String, ErrorMsg> eidFieldMap : errorFieldMap.values()) {
                for (ErrorMsg errorMsg : eidFieldMap.values()) {
                    msg = errorMsg;
                    break;
                }
                break;
            }
        } else if (errorMsgMap != null) {
            for (ErrorMsg errorMsg : errorMsgMap.values()) {
                msg = errorMsg;
                break;
            }
        }

        if (msg == null) {
            msg = new ErrorMsg(1, "请求失败!");
        }

        return msg;
    }

    public Map<Long, ErrorMsg> getErrorMsgMap() {
        return errorMsgMap;
    }

    public String getMsg() {
        if (msg == null) {
            msg = getErrorMsg();
        }
        return msg.getMsg();
    }

    public Integer getStatus() {
        return status;
    }

    public void setErrorFields(Map<Long, Map<String, ErrorMsg>> errorFields) {
        // Replaces any earlier field map with a fresh copy of the given entries.
        this.errorFieldMap = new HashMap<>();
        this.errorFieldMap.putAll(errorFields);
    }

    public void setErrorMsgs(Map<Long, ErrorMsg> errorMsgs) {
        if (errorMsgMap == null) {
            errorMsgMap = new HashMap<>();
        }
        // Merges into the existing map, so a key-0 entry here overwrites one added by addErrorMsg.
        this.errorMsgMap.putAll(errorMsgs);
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
