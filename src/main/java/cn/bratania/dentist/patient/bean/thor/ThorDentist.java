/*
 * Gson-mapped dentist profile, carried inside a ThorBook and serialized with it. title and
 * graduate hold numeric dictionary indexes, while titleDict and graduateDict hold the matching
 * display text.
 */
package cn.bratania.dentist.patient.bean.thor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Must stay Serializable because ThorBook's serialization reaches it through the dentist field.
 */
public class ThorDentist implements Serializable {
    //牙医id
    @SerializedName("uid")
    public Long uid;
    //牙医姓名
    @SerializedName("realname")
    public String realname;
    //牙医头像
    @SerializedName("photo")
    public String photo;
    //牙医专长
    @SerializedName("speciality")
    public String speciality;
    //牙医职称dic索引
    @SerializedName("title")
    public Integer title;
    //牙医学历dic索引
    @SerializedName("graduate")
    public Integer graduate;
    //牙医职称dic标记
    @SerializedName("titleDict")
    public String titleDict;
    //牙医学历标记dic标记
    @SerializedName("graduateDict")
    public String graduateDict;
    //牙医简介
    @SerializedName("otherdesc")
    public String otherdesc;
    //牙医所属诊所信息
    @SerializedName("clinic")
    public ThorClinic clinic;
}
