package cn.bratania.dentist.patient.network;

/**
 * One error: its code and the message shown to the user.
 */
public class ErrorMsg {
    private Integer code;
    private String msg;

    public ErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
