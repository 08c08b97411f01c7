/*
 * Gson-mapped link between one dentist and one patient, reached through ThorBook.relation and
 * serialized along with it.
 */
package cn.bratania.dentist.patient.bean.thor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThorRelation implements Serializable {
    //主键
    @SerializedName("id")
    public Long id;
    //关联的牙医id
    @SerializedName("dentistId")
    public Long dentistId;
    //是否会员
    @SerializedName("isvip")
    public Boolean isvip;
    //关联的患者id
    @SerializedName("patientId")
    public Long patientId;
    //患者昵称
    @SerializedName("nickname")
    public String nickname;
    //患者头像
    @SerializedName("avatar")
    public String avatar;
    //患者电话
    @SerializedName("patientTel")
    public String patientTel;
    //患者姓名拼音
    @SerializedName("pinyin")
    public String pinyin;
    //添加时间
    @SerializedName("addTime")
    public String addTime;
    /**
     * Read from the JSON key of the same name and kept as the raw string.
     */
    @SerializedName("openid")
    public String openid;
}
