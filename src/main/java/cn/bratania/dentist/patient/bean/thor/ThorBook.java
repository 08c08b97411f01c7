/*
 * Plain record for one appointment. Gson fills it from the JSON keys named in each
 * @SerializedName, and it is passed between screens as a Serializable extra. It nests the dentist,
 * clinic and relation records, so one object carries everything a booking screen shows. Every
 * field is a boxed type or a reference, so each stays null when its JSON key is missing.
 */
package cn.bratania.dentist.patient.bean.thor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization walks the nested dentist, clinic and relation objects, so whatever is stored
 * in those fields must itself be serializable, or putting a ThorBook into an Intent fails.
 */
public class ThorBook implements Serializable {
    //预约所在牙医，tid
    @SerializedName("dentistUid")
    public Long dentistUid;
    //诊所id
    @SerializedName("clinicId")
    public Long clinicId;
    //预订id
    @SerializedName("bookId")
    public Long bookId;
    //用户id
    @SerializedName("patientId")
    public Long patientId;
    //用户关系id
    @SerializedName("relationId")
    public Long relationId;
    //预约日期
    @SerializedName("bookDate")
    public String bookDate;
    //预约时间
    @SerializedName("bookTime")
    public String bookTime;
    //用户备注说明
    @SerializedName("patientMsg")
    public String patientMsg;
    //预约类型
    @SerializedName("patientFlag")
    public Integer patientFlag;
    //预约标签
    @SerializedName("bookTags")
    public ArrayList<Integer> bookTags;
    //预约标签文字
    @SerializedName("bookTagDict")
    public ArrayList<String> bookTagDict;
    //预约状态
    /**
     * 0, 1, 2 -> 预约成功-等您到店
     * 3  -> 就诊完成-请您评价
     * 4  -> 未到店就诊
     * 5  -> 就诊完成-评价完成
     * 6  -> 预约已取消
     */
    @SerializedName("status")
    public Integer status;
    //预定预约时间偏移
    @SerializedName("offset")
    public Integer offset;
    //牙医信息
    @SerializedName("dentist")
    public ThorDentist dentist;
    //诊所信息
    @SerializedName("clinic")
    public ThorClinic clinic;
    //用户关系信息
    @SerializedName("relation")
    public ThorRelation relation;
    //预约就诊人名字
    @SerializedName("patientName")
    public String patientName;
    //预约就诊人电话
    @SerializedName("patientTel")
    public String patientTel;
}
