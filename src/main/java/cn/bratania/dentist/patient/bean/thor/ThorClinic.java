package cn.bratania.dentist.patient.bean.thor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Clinic nested in a booking or a dentist.
 */
public class ThorClinic implements Serializable {
    //诊所名称
    @SerializedName("name")
    public String name;
    //诊所地址
    @SerializedName("address")
    public String address;
    //诊所电话
    @SerializedName("telephone")
    public String telephone;
}
