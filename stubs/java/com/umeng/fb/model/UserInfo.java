// Stand-in for the Umeng feedback SDK: the user profile sent along with feedback.
package com.umeng.fb.model;

import java.util.Map;

public class UserInfo {

    private String gender;
    private Map<String, String> remark;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Map<String, String> getRemark() {
        return remark;
    }

    public void setRemark(Map<String, String> remark) {
        this.remark = remark;
    }
}
